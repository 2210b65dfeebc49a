// Stand-in for a media3 track selection value (androidx.media3.exoplayer.trackselection): only its field V is read.
package m1;

public final class h_2 {
    public final Object V;

    public h_2(Object V) {
        this.V = V;
    }
}
