// Stand-in for media3's DefaultTrackSelector track info: group index a, group b, track c, parameters d, support e.
package o1;

public final class g_2 {
    public final int a;
    public final O0.S_2 b;
    public final int c;
    public final j_2 d;
    public final int e;

    public g_2(int groupIndex, O0.S_2 group, int trackIndex, j_2 parameters, int support) {
        this.a = groupIndex;
        this.b = group;
        this.c = trackIndex;
        this.d = parameters;
        this.e = support;
    }
}
