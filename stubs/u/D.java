// Stand-in for CameraX's Camera2CapturePipeline.AePreCaptureTask: camera control a, pipeline b.
package u;

public final class D {
    public final l_2 a;
    public final J_2 b;

    public D(l_2 cameraControl, J_2 pipeline) {
        this.a = cameraControl;
        this.b = pipeline;
    }
}
