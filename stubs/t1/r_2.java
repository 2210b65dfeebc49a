// Stand-in for media3's FlacStreamMetadata: sample rate e, total samples j.
package t1;

public final class r_2 {
    public final int e;
    public final long j;

    public r_2(int sampleRate, long totalSamples) {
        this.e = sampleRate;
        this.j = totalSamples;
    }
}
