// Stand-in for the ByteDance AppLog SDK's InitConfig: keeps the settings it is given.
package com.bytedance.applog;

public final class InitConfig {
    public final String appId;
    public final String channel;
    public int uriConfig;
    public boolean logEnable;
    public boolean autoStart;
    public boolean autoTrackEnabled;
    public boolean deferredALink;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int config) {
        uriConfig = config;
    }

    public void setLogEnable(boolean enable) {
        logEnable = enable;
    }

    public void setAutoStart(boolean enable) {
        autoStart = enable;
    }

    public void setAutoTrackEnabled(boolean enable) {
        autoTrackEnabled = enable;
    }

    public void enableDeferredALink() {
        deferredALink = true;
    }
}
