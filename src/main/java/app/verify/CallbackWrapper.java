/*
 * Pairs a FrameRecorder with an APICallback as a ResponseHandler, keeping only the two final
 * references its constructor receives.
 */
package app.verify;

import com.veldavan.face.network.APICallback;

import faceverify.ResponseHandler;

public final class CallbackWrapper implements ResponseHandler {
    public final FrameRecorder owner;
    public final APICallback callback;

    public CallbackWrapper(FrameRecorder owner, APICallback callback) {
        this.owner = owner;
        this.callback = callback;
    }
}
