/*
 * Reads the device's RepeatingStreamConstraintForVideoRecordingQuirk from the global
 * DeviceQuirkStore at construction. It also exposes two shared static values that are built once
 * per class load: a 320x240 Size and a FlagConfig constructed with false.
 */
package app.camera;

import android.util.Size;

import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import app.core.FlagConfig;
import app.devicequirks.DeviceQuirkStore;

public final class RecordingSizeConfig {

    public final RepeatingStreamConstraintForVideoRecordingQuirk repeatingStreamQuirk;

    public static final Size previewSize = new Size(320, 240);
    public static final FlagConfig fallbackConfig = new FlagConfig(false);

    public RecordingSizeConfig() {
        repeatingStreamQuirk = (RepeatingStreamConstraintForVideoRecordingQuirk) DeviceQuirkStore.quirks.get(RepeatingStreamConstraintForVideoRecordingQuirk.class);
    }
}
