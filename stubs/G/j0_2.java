// Stand-in for CameraX's ImageReaderProxy: the newest image, or null when none is ready.
package G;

public interface j0_2 {
    Object acquireLatestImage();
}
