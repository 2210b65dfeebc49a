/*
 * Looks up the device's ExtraCroppingQuirk in the shared DeviceQuirkStore once, at construction,
 * and keeps it in a final field so callers read the lookup result without querying the store
 * again.
 */
package app.camera;

import app.devicequirks.DeviceQuirkStore;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;

public final class CropQuirkHolder {

    public final ExtraCroppingQuirk extraCroppingQuirk;

    public CropQuirkHolder(int variant) {
        switch (variant) {
            case 1:
                extraCroppingQuirk = (ExtraCroppingQuirk) DeviceQuirkStore.quirks.get(ExtraCroppingQuirk.class);
                break;
            default:
                extraCroppingQuirk = (ExtraCroppingQuirk) DeviceQuirkStore.quirks.get(ExtraCroppingQuirk.class);
                break;
        }
    }
}
