package com.veldavan.face.config;

/** Body of the protocol: client config, OSS config, document config and the behaviour token. */
public class ProtocolContent {
    public AndroidClientConfig androidClientConfig;
    public OSSConfig dtOSSConfig;
    public DocConfig docConfig;
    public String token;
    public int sampleMode;
    public String type;

    /** How the document is collected. */
    public static class DocConfig {
        public Coll coll;

        public Coll getColl() {
            return coll;
        }
    }

    /** Collection settings of the document; opType is e.g. "NFC". */
    public static class Coll {
        public String opType;
    }
}
