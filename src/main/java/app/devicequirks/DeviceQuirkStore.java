/*
 * Builds the device-wide QuirkSet from the manufacturer, model and SDK level, adding each camera
 * quirk whose device list matches. load can be called again, but quirks changes only when a caller
 * assigns the new result.
 */
package app.devicequirks;

import android.os.Build;

import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.RepeatingStreamConstraintForVideoRecordingQuirk;

import app.quirk.QuirkSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* The device-wide camera quirks, worked out from the device's make and model. */
public final class DeviceQuirkStore {

    /**
     * Computed once, when the class is first initialized.
     */
    public static QuirkSet quirks = load();

    /* Reads Build again; a caller may assign the result to quirks. */
    public static QuirkSet load() {
        // The make is lowercased and the model uppercased, so the comparisons below ignore case; a
        // null field becomes empty and matches nothing.
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL == null ? "" : Build.MODEL.toUpperCase();
        List<Object> found = new ArrayList<>();
        if (maker.equals("samsung") && Arrays.asList("SM-J700F", "SM-J710F", "SM-A300F").contains(model)) {
            found.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }
        // The cropping quirk also requires API level 26 or lower.
        if (maker.equals("samsung") && Build.VERSION.SDK_INT <= 26
                && Arrays.asList("SM-T580", "SM-J710MN", "SM-A320FL", "SM-G570M", "SM-G610F", "SM-G610M").contains(model)) {
            found.add(new ExtraCroppingQuirk());
        }
        if (maker.equals("huawei") && model.equals("HUAWEI MNA-AL00")) {
            found.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }
        return new QuirkSet(found);
    }
}
