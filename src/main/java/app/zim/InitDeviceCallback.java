/*
 * Receives the InitDevice response and passes both outcomes to Replies.toApi, with the zim id as
 * log id and the start time for the cost entry. A delivered reply is still reported as an error
 * when its JSON Code is not "200". A failure passes the listener's error text as the detail.
 */
package app.zim;


import com.veldavan.face.network.APICallback;

import facadeverify.ResponseListener;

/* Hands the server's reply to InitDevice to the APICallback: the parsed reply on success, else the error code. */
public final class InitDeviceCallback implements ResponseListener {
    public final String zimId;
    public final long startTime;
    public final String action;
    public final APICallback callback;

    public InitDeviceCallback(String zimId, long startTime, String action, APICallback callback) {
        this.zimId = zimId;
        this.startTime = startTime;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object extra, String error) {
        // On success the body itself is passed as the detail.
        Replies.toApi(zimId, action, startTime, status, body, body, true, callback);
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {
        Replies.toApi(zimId, action, startTime, status, body, error, false, callback);
    }
}
