// Stand-in for the ByteDance AppLog SDK's AttributionHelper: records that it was initialised.
package com.bytedance.applog.attribution;

public final class AttributionHelper {
    public static boolean initialized;

    public static void init() {
        initialized = true;
    }
}
