// Stand-in for CameraX's Camera2CameraControlImpl.CaptureResultListener: true once it is done and may be removed.
package u;

import android.hardware.camera2.TotalCaptureResult;

public interface k_2 {
    boolean b(TotalCaptureResult result);
}
