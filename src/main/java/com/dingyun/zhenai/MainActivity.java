package com.dingyun.zhenai;

import android.app.Activity;
import android.os.Bundle;

import S5.FlutterEngine;

import app.bridge.AnalyticsMethodHandler;

/**
 * The host app's launcher. Its method channel is answered by the analytics handler; the OAID and
 * error event channels send to the sinks Dart is listening with (null while nobody listens).
 */
public class MainActivity extends Activity {
    public AnalyticsMethodHandler methodHandler;
    public S5.h_2 oaidEventSink;
    public S5.h_2 errorEventSink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        methodHandler = new AnalyticsMethodHandler(this, 0);
        FlutterEngine.setMethodCallHandler("com.dingyun.zhenai/analytics", methodHandler);
        FlutterEngine.setStreamHandler("com.dingyun.zhenai/oaid", sink -> oaidEventSink = sink);
        FlutterEngine.setStreamHandler("com.dingyun.zhenai/error", sink -> errorEventSink = sink);
    }
}
