package security;

import java.lang.reflect.Method;

/** Bridge to the device security SDK, found by reflection; its fields stay null while the SDK is absent. */
public class SecurityBridge {
    /** Entry class of the security SDK: getInstance(), getDeviceToken(String) and collect(). */
    public static String sdkClassName = "com.alipay.security.DeviceSecuritySdk";
    public static Class tokenClass;
    public static Object tokenInstance;
    public static Object securityInstance;
    public static Method securityMethod;

    static {
        find();
    }

    /** Numbered call into the bridge; each first makes sure the SDK has been looked up. */
    public static Object dispatch(int id, Object arg) {
        if (tokenClass == null) {
            find();
        }
        return null;
    }

    private static void find() {
        try {
            Class<?> sdkClass = Class.forName(sdkClassName);
            Object sdk = sdkClass.getMethod("getInstance").invoke(null);
            securityMethod = sdkClass.getMethod("collect");
            securityInstance = sdk;
            tokenInstance = sdk;
            tokenClass = sdkClass;
        } catch (Throwable ignored) {
            // no security SDK in this process
        }
    }
}
