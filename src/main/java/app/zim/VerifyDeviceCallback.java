package app.zim;

import app.params.ValidateParams;
import app.json.JsonMap;

import com.veldavan.face.network.APICallback;

import facadeverify.ResponseListener;

/* Hands the server's reply to VerifyDevice to the APICallback: the parsed reply on success, else the error code. */
public final class VerifyDeviceCallback implements ResponseListener {
    public final long startTime;
    public final ValidateParams params;
    public final String action;
    public final APICallback callback;

    public VerifyDeviceCallback(long startTime, ValidateParams params, String action, APICallback callback) {
        this.startTime = startTime;
        this.params = params;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object extra, String error) {
        Replies.log(params.certifyId, action, startTime, body);
        JsonMap reply = Replies.parse(body);
        if (Replies.ok(reply)) {
            callback.onSuccess(reply);
        } else {
            callback.onError(Replies.code(status, reply), Replies.message(body, reply), body);
        }
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {
        Replies.log(params.certifyId, action, startTime, status + " " + body);
        JsonMap reply = Replies.parse(body);
        callback.onError(Replies.code(status, reply), Replies.message(body, reply), error);
    }
}
