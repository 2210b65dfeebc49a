package app.zim;

import app.json.JsonCodec;
import app.json.JsonMap;

import com.veldavan.face.network.APICallback;

import com.veldavan.face.utils.LogUtils;

/* Shared reply handling of the zim callbacks: a reply is good when its Code is "200". */
final class Replies {

    static void log(String certifyId, String action, long startTime, String text) {
        try {
            if (LogUtils.needLog()) {
                String cost = startTime > 0 ? " cost=" + (System.currentTimeMillis() - startTime) : "";
                LogUtils.save(certifyId, action + "Response", text + cost);
            }
        } catch (Throwable ignored) {
        }
    }

    /* The parsed reply, or null when the body is not a JSON object. */
    static JsonMap parse(String body) {
        try {
            return JsonCodec.parseObject(body);
        } catch (Throwable e) {
            return null;
        }
    }

    static boolean ok(JsonMap reply) {
        return reply != null && "200".equals(reply.getString("Code"));
    }

    static String code(int status, JsonMap reply) {
        return reply != null && reply.getString("Code") != null ? reply.getString("Code") : String.valueOf(status);
    }

    static String message(String body, JsonMap reply) {
        return reply != null && reply.getString("Message") != null ? reply.getString("Message") : body;
    }

    /* Logs the reply and hands it on: the parsed reply when it was sent back with Code "200", else its code and message. */
    static void toApi(String id, String action, long startTime, int status, String body, String detail, boolean sent, APICallback callback) {
        log(id, action, startTime, sent ? body : status + " " + body);
        JsonMap reply = parse(body);
        if (sent && ok(reply)) {
            callback.onSuccess(reply);
        } else {
            callback.onError(code(status, reply), message(body, reply), detail);
        }
    }
}
