// Stand-in for a merged three-value holder (datatransport HttpRequest: api key, url, batch; CameraX ZSL writer holder).
package Y4;

public final class e_2 {
    public final Object W;
    public final Object X;
    public final Object Y;

    public e_2(Object W, Object X, Object Y) {
        this.W = W;
        this.X = X;
        this.Y = Y;
    }
}
