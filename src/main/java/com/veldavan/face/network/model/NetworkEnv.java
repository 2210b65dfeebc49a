package com.veldavan.face.network.model;

/** Where requests go: safHost is the server's base address, appKey and appSecret sign them. */
public class NetworkEnv {
    public String safHost;
    public String appKey;
    public String appSecret;
}
