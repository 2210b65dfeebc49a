/*
 * Receives the VerifyDevice response and passes it to Replies.toApi the same way as the other zim
 * callbacks, logging under params.certifyId. A delivered reply is an error unless its Code is
 * "200", and a failure carries the listener's error text as detail. params is read on every reply.
 */
package app.zim;

import app.params.ValidateParams;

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
        // On success the body itself is passed as the detail.
        Replies.toApi(params.certifyId, action, startTime, status, body, body, true, callback);
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {
        Replies.toApi(params.certifyId, action, startTime, status, body, error, false, callback);
    }
}
