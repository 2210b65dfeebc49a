// Stand-in for CameraX's internal quirk class (androidx.camera): only the members this project calls.
package androidx.camera.camera2.internal.compat.quirk;

import android.hardware.camera2.CameraCharacteristics;

public class TorchFlashRequiredFor3aUpdateQuirk {
    /* The camera's characteristics. */
    public final CameraCharacteristics a;

    public TorchFlashRequiredFor3aUpdateQuirk(CameraCharacteristics a) {
        this.a = a;
    }
}
