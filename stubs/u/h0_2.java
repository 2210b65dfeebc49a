// Stand-in for CameraX's FocusMeteringControl: e starts the AE precapture, c ends it and completes its completer.
package u;

public final class h0_2 {
    public i0.i V;

    public void e(i0.i completer) {
        V = completer;
    }

    public void c() {
        if (V != null) {
            V.b(null);
            V = null;
        }
    }
}
