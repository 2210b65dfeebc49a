// Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog.AppLog): keeps what it is given.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public final class AppLog {
    public static final ArrayList<Object[]> events = new ArrayList<>(); // {event, params or null}
    public static final ArrayList<IDataObserver> dataObservers = new ArrayList<>();
    public static final HashMap<String, Object> headers = new HashMap<>();
    public static boolean encryptAndCompress;
    public static IALinkListener aLinkListener;
    public static IOaidObserver oaidObserver;
    public static InitConfig config;
    public static Context context;

    public static void onEventV3(String event) {
        events.add(new Object[]{event, null});
    }

    public static void onEventV3(String event, JSONObject params) {
        events.add(new Object[]{event, params});
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
    }

    public static void setOaidObserver(IOaidObserver observer) {
        oaidObserver = observer;
    }

    public static void addDataObserver(IDataObserver observer) {
        dataObservers.add(observer);
    }

    /**
     * Only keeps its arguments in this stub; unlike AppLog, init starts nothing and never calls
     * the observers or listeners set above.
     */
    public static void init(Context ctx, InitConfig initConfig, Activity activity) {
        context = ctx;
        config = initConfig;
    }

    public static void setHeaderInfo(String key, Object value) {
        headers.put(key, value);
    }
}
