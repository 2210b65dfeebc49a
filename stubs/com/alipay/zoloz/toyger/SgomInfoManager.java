// Stand-in for the face SDK's security-info manager (com.alipay.zoloz.toyger): only the members this project calls.
package com.alipay.zoloz.toyger;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class SgomInfoManager {
    /** Where security errors are reported; none by default. */
    public static IReport sReportCrash;
    public static boolean simpleFlagsDetect = true;

    public interface IReport {
        void onReport(String event, String errMsg, Throwable error);

        void onReport(String event, String errMsg, Throwable error, String... params);
    }

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }

    /** Numbered info request; answers with the number's hex text. */
    public static String updateSgomInfo(int id, Object arg) {
        return Integer.toHexString(id);
    }

    /** Token for a key, derived from the key; null key gives null. */
    public static String getTokenResult(String key) {
        return key == null ? null : UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }
}
