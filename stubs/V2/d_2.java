// Stand-in for a merged media3 class: an RTSP reply (status, headers, session description) or a player listener holding its player (X).
package V2;

public final class d_2 {
    public final int W;
    public final Object X;
    public final Object Y;
    public final boolean Z;

    public d_2(int W, Object X, Object Y, boolean Z) {
        this.W = W;
        this.X = X;
        this.Y = Y;
        this.Z = Z;
    }
}
