/*
 * Holds a video encoder with a lock object and a set for pending items; the constructor leaves the
 * surface, session bridge and executor fields null.
 */
package app.dispatch2;

import android.view.Surface;

import java.util.HashSet;

public final class VideoEncoderController implements SurfaceInput {
    public Surface surface;
    public C4.b_2 sessionBridge;
    public J.j_2 executor;
    public final VideoEncoder encoder;
    public final Object lock;
    public final HashSet pending;

    public VideoEncoderController(VideoEncoder encoder) {
        this.encoder = encoder;
        this.lock = new Object();
        this.pending = new HashSet<>();
    }

}
