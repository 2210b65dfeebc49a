package app.control;

import android.hardware.camera2.CameraCharacteristics;

public final class CameraControlUtil {

    /* The requested AE mode when the camera lists it, else ON (1) when listed, else OFF (0). */
    public static int getSupportedAeMode(CameraCharacteristics characteristics, int mode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES);
        if (modes == null) {
            return 0;
        }
        boolean on = false;
        for (int m : modes) {
            if (m == mode) {
                return mode;
            }
            on |= m == 1;
        }
        return on ? 1 : 0;
    }
}
