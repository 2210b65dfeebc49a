// Stand-in for CameraX's video encoder session request holder (androidx.camera.video): only the members this project calls.
package C4;

public final class b_2 {
    public final Object W; // surface request
    public final Object X; // completer
    public final Object Y; // encoder session

    public b_2(Object W, Object X, Object Y) {
        this.W = W;
        this.X = X;
        this.Y = Y;
    }
}
