// Stand-in for media3's ExoPlayerImpl (androidx.media3.exoplayer): a checks the calling thread, R0_3 holds the current track groups.
package b1;

import android.os.Looper;

public final class q_2 {
    private final Looper applicationLooper = Looper.myLooper();
    public l1.e0_2 R0_3;

    public q_2(l1.e0_2 trackGroups) {
        this.R0_3 = trackGroups;
    }

    public void a() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }
}
