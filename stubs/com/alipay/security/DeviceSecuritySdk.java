// Stand-in for the device security SDK that security.SecurityBridge finds by reflection: only the members the bridge calls.
package com.alipay.security;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceSecuritySdk {
    private static final DeviceSecuritySdk INSTANCE = new DeviceSecuritySdk();
    /** How many times the device data was collected. */
    public int collectCount;
    /** Set by a test for a device whose collection failed: the result then has no token. */
    public boolean failing;

    public static DeviceSecuritySdk getInstance() {
        return INSTANCE;
    }

    /** Code 10000 and a token derived from the certify id, or while failing code 0 and no token. */
    public TokenResult getDeviceToken(String certifyId) {
        TokenResult result = new TokenResult();
        if (!failing) {
            result.code = 10000;
            result.token = UUID.nameUUIDFromBytes(certifyId.getBytes(StandardCharsets.UTF_8)).toString();
        }
        return result;
    }

    public synchronized void collect() {
        collectCount++;
    }

    public static class TokenResult {
        public int code;
        public String token;
    }
}
