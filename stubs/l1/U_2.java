// Stand-in for a media3 source class (androidx.media3.exoplayer.source): only its field b is read.
package l1;

public final class U_2 {
    public final Object b;

    public U_2(Object b) {
        this.b = b;
    }
}
