// Stand-in for media3's ProgressiveMediaPeriod: C sets the seek map found by the extractor.
package l1;

public final class P_2 {
    public t1.y_2 V;

    public void C(t1.y_2 seekMap) {
        V = seekMap;
    }
}
