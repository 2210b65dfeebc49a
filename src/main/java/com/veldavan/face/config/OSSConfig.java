package com.veldavan.face.config;

/** Where and how files go to the OSS file store. */
public class OSSConfig {
    public String OssEndPoint;
    public String AccessKeyId;
    public String AccessKeySecret;
    public String SecurityToken;
    public String BucketName;
    public String chameleonFileNamePrefix;
    public boolean useOSSAsPossible;
}
