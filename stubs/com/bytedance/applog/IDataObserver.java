// Stand-in for the ByteDance AppLog SDK's IDataObserver: told the device ids once loaded.
package com.bytedance.applog;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);
}
