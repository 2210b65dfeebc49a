// Stand-in for media3's RtspPlaybackException (androidx.media3.exoplayer.rtsp).
package R2;

import java.io.IOException;

public class c_2 extends IOException {
    public c_2(String message) {
        super(message);
    }

    public c_2(Throwable cause) {
        super(cause);
    }
}
