// Stand-in for media3's TrackGroupArray (androidx.media3.exoplayer.source): b is the immutable list of track groups.
package l1;

import java.util.Arrays;

public final class e0_2 {
    public final Z4.K_2 b;

    public e0_2(O0.S_2... trackGroups) {
        this.b = Z4.K_2.m(Arrays.asList(trackGroups));
    }
}
