/*
 * Passes a session verification reply to a ZimValidateCallback. That callback's onError takes no
 * detail argument, so the Replies helpers are used one by one instead of toApi. A delivered reply
 * succeeds only when its Code is "200". Otherwise both paths report the reply's Code and Message,
 * falling back to the HTTP status and the raw body.
 */
package app.zim;

import app.callback.ZimValidateCallback;
import app.json.JsonMap;
import app.params.ValidateParams;

import facadeverify.ResponseListener;

/* Hands the server's reply to a session verification to the ZimValidateCallback. */
public final class VerifySessionCallback implements ResponseListener {
    public final long startTime;
    public final ValidateParams params;
    public final String action;
    public final ZimValidateCallback callback;

    public VerifySessionCallback(long startTime, ValidateParams params, String action, ZimValidateCallback callback) {
        this.startTime = startTime;
        this.params = params;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object extra, String error) {
        // The raw body is logged before parsing, so a reply that is not JSON is still recorded.
        Replies.log(params.certifyId, action, startTime, body);
        JsonMap reply = Replies.parse(body);
        if (Replies.ok(reply)) {
            callback.onSuccess(reply);
        } else {
            callback.onError(Replies.code(status, reply), Replies.message(body, reply));
        }
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {
        Replies.log(params.certifyId, action, startTime, status + " " + body);
        JsonMap reply = Replies.parse(body);
        // A failed request always ends in onError, even when its body carries Code "200".
        callback.onError(Replies.code(status, reply), Replies.message(body, reply));
    }
}
