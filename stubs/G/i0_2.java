// Stand-in for CameraX's ImageReaderProxy.OnImageAvailableListener.
package G;

public interface i0_2 {
    void a(j0_2 imageReader);
}
