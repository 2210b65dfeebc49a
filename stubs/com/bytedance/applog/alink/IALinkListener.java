// Stand-in for the ByteDance AppLog SDK's IALinkListener: deep-link and attribution data, or the error that stopped it.
package com.bytedance.applog.alink;

import java.util.Map;

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception error);

    void onAttributionData(Map<String, String> data, Exception error);
}
