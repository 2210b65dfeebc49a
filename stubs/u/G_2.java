// Stand-in for CameraX's 3A result checker: kind 0 accepts a result whose AE state is converged, locked or flash required.
package u;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.function.Predicate;

public final class G_2 implements Predicate<TotalCaptureResult> {
    private final int V;

    public G_2(int kind) {
        this.V = kind;
    }

    @Override
    public boolean test(TotalCaptureResult result) {
        Integer state = result.get(CaptureResult.CONTROL_AE_STATE);
        return state == null || state == 2 || state == 3 || state == 4;
    }
}
