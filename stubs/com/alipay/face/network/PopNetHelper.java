// Stand-in for the face SDK's network helper (com.alipay.face.network): sends an action with its parameters as JSON over HTTP to the configured host.
package com.alipay.face.network;

import com.veldavan.face.network.model.NetworkEnv;

import facadeverify.ResponseListener;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public final class PopNetHelper {
    public static String a; // app key
    public static String b; // app secret
    public static String c; // host

    /* True (plain action) when the app key and secret are set for the call; false picks the Security action. */
    public static boolean d(String certifyId) {
        return a != null && !a.isEmpty() && b != null && !b.isEmpty();
    }

    /* Posts {Action, Version, AppKey, params...} to host c on a new thread; 2xx replies go to onSuccess, others and failures to onError. */
    public static void e(NetworkEnv env, String action, String version, HashMap<String, String> params, ResponseListener listener) {
        String host = c;
        String appKey = a;
        new Thread(() -> {
            try {
                JSONObject body = new JSONObject(params);
                body.put("Action", action).put("Version", version);
                if (appKey != null) {
                    body.put("AppKey", appKey);
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(host).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = conn.getResponseCode();
                InputStream in = status / 100 == 2 ? conn.getInputStream() : conn.getErrorStream();
                String reply = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (status / 100 == 2) {
                    listener.onSuccess(status, reply, null, null);
                } else {
                    listener.onError(status, reply, null, "HTTP " + status);
                }
            } catch (Exception ex) {
                listener.onError(-1, ex.toString(), null, ex.toString());
            }
        }).start();
    }
}
