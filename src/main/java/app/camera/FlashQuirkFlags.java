/*
 * Turns camera quirk lookups into two boolean flags at construction, and the variant number picks
 * which quirks feed them. Variant 1 reads only the supplied QuirkSet. Variant 2 also reads only
 * the supplied QuirkSet, and it asks each preview quirk for its own answer. The default branch
 * mixes the supplied set with the global DeviceQuirkStore.
 */
package app.camera;

import app.devicequirks.DeviceQuirkStore;
import app.quirk.QuirkSet;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.internal.compat.quirk.CrashWhenTakingPhotoWithAutoFlashAEModeQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

public final class FlashQuirkFlags {

    public final boolean autoFlashWorkaround;
    public boolean captureWorkaround;

    public FlashQuirkFlags(QuirkSet quirks, int variant) {
        switch (variant) {
            case 1:
                captureWorkaround = false;
                autoFlashWorkaround = quirks.get(AutoFlashUnderExposedQuirk.class) != null;
                break;
            case 2:
                boolean preview = false;
                // autoFlashWorkaround becomes true as soon as one CaptureIntentPreviewQuirk
                // returns true from c(). With quirks answering false and then true, the loop stops
                // at the second one. An empty list leaves the flag false.
                for (Object quirk : quirks.getAll(CaptureIntentPreviewQuirk.class)) {
                    if (((CaptureIntentPreviewQuirk) quirk).c()) {
                        preview = true;
                        break;
                    }
                }
                autoFlashWorkaround = preview;
                captureWorkaround = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
                break;
            default:
                autoFlashWorkaround = quirks.contains(ImageCaptureFailWithAutoFlashQuirk.class);
                // This lookup goes to the global DeviceQuirkStore, not to the quirks argument, so
                // a test that passes its own QuirkSet does not control this flag.
                captureWorkaround = DeviceQuirkStore.quirks.get(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class) != null;
                break;
        }
    }
}
