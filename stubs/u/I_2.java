// Stand-in for CameraX's still capture callback: kind V, completer W finished by the capture.
package u;

public final class I_2 {
    public final int V;
    public final i0.i W;

    public I_2(int kind, i0.i completer) {
        this.V = kind;
        this.W = completer;
    }
}
