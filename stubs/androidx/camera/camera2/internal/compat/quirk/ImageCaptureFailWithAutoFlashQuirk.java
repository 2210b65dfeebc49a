// Stand-in for CameraX's internal quirk class (androidx.camera): only the members this project calls (none: its presence is the quirk).
package androidx.camera.camera2.internal.compat.quirk;

public class ImageCaptureFailWithAutoFlashQuirk {
}
