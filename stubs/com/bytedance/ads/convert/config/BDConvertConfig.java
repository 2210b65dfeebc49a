// Stand-in for the ByteDance ad conversion SDK's BDConvertConfig.
package com.bytedance.ads.convert.config;

public final class BDConvertConfig {
    public boolean playSessionEnable;
}
