// Stand-in for CameraX's internal quirk interface (androidx.camera): only the members this project calls.
package androidx.camera.camera2.internal.compat.quirk;

public interface CaptureIntentPreviewQuirk {
    /* Whether the capture-intent-preview workaround applies. */
    boolean c();
}
