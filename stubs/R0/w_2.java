// Stand-in for media3's TimestampAdjuster (androidx.media3.common.util): keeps the first sample timestamp.
package R0;

public final class w_2 {
    public final long a;

    public w_2(long firstSampleTimestampUs) {
        this.a = firstSampleTimestampUs;
    }
}
