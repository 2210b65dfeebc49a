// Stand-in for media3's TrackGroup (androidx.media3.common): track count a, track type c.
package O0;

public final class S_2 {
    public final int a;
    public final int c;

    public S_2(int type, p_2... formats) {
        this.a = formats.length;
        this.c = type;
    }
}
