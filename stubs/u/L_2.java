// Stand-in for CameraX's Camera2CapturePipeline.ResultListener: completes b with the first result the checker accepts.
package u;

import android.hardware.camera2.TotalCaptureResult;

import java.util.function.Predicate;

public final class L_2 implements k_2 {
    private final Object V; // checker, a Predicate of the capture result; null accepts any
    public i0.i a;
    public final i0.k_2 b;

    public L_2(Object checker) {
        this.V = checker;
        this.b = (i0.k_2) J2.e_2.l(completer -> {
            a = completer;
            return "waitFor3AResult";
        });
    }

    @Override
    public boolean b(TotalCaptureResult result) {
        if (V != null && !((Predicate) V).test(result)) {
            return false;
        }
        a.b(result);
        return true;
    }
}
