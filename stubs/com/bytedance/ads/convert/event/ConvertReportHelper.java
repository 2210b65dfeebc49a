// Stand-in for the ByteDance ad conversion SDK's ConvertReportHelper: keeps each reported event as {name, details...}.
package com.bytedance.ads.convert.event;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ConvertReportHelper {
    /**
     * Events are only kept in this list here, unlike the SDK, which sends them on to be reported.
     */
    public static final ArrayList<Object[]> events = new ArrayList<>();

    public static void onEventRegister(String method, boolean isSuccess) {
        events.add(new Object[]{"register", method, isSuccess});
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(new Object[]{event, params});
    }

    public static void onEventPurchase(String contentType, String contentName, String contentId, int contentNumber,
            String paymentChannel, String currency, boolean isSuccess, int currencyAmount) {
        events.add(new Object[]{"purchase", contentType, contentName, contentId, contentNumber, paymentChannel,
                currency, isSuccess, currencyAmount});
    }

    public static void onLoginEvent(String method, boolean isSuccess) {
        events.add(new Object[]{"login", method, isSuccess});
    }
}
