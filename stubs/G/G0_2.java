// Stand-in for CameraX's Consumer of a SurfaceRequest.Result.
package G;

public interface G0_2 {
    void a(I0_2 result);
}
