// Stand-in for media3's Util (androidx.media3.common.util): SDK level, ms to us, clamp.
package R0;

import android.os.Build;

public final class y_2 {
    public static final int a_5 = Build.VERSION.SDK_INT;

    // Unset and end-of-source values pass through unchanged.
    public static long J(long timeMs) {
        return timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000L;
    }

    public static long j(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
