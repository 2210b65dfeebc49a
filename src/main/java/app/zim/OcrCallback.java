package app.zim;


import com.veldavan.face.network.APICallback;

import facadeverify.ResponseListener;

/* Hands the server's reply to Ocr to the APICallback: the parsed reply on success, else the error code. */
public final class OcrCallback implements ResponseListener {
    public final String zimId;
    public final String action;
    public final APICallback callback;

    public OcrCallback(String zimId, String action, APICallback callback) {
        this.zimId = zimId;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int status, String body, Object extra, String error) {
        Replies.toApi(zimId, action, 0, status, body, body, true, callback);
    }

    @Override
    public void onError(int status, String body, Object extra, String error) {
        Replies.toApi(zimId, action, 0, status, body, error, false, callback);
    }
}
