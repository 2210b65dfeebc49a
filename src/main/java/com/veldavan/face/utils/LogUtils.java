package com.veldavan.face.utils;

import android.util.Log;

/** Debug log of the network calls, on only when NEED_LOG is set. */
public class LogUtils {
    public static boolean NEED_LOG = false;

    public static boolean needLog() {
        return NEED_LOG;
    }

    public static void save(String certifyId, String action, String content) {
        Log.d("LogUtils", certifyId + " " + action + " " + content);
    }
}
