// Stand-in for the ByteDance ad conversion SDK's BDConvert: keeps what init is given.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

public final class BDConvert {
    public static Context context;
    public static BDConvertConfig config;

    public static void init(Context ctx, BDConvertConfig convertConfig, Activity activity) {
        context = ctx;
        config = convertConfig;
    }
}
