// Stand-in for CameraX's SurfaceRequest.Result: result code a, surface b.
package G;

import android.view.Surface;

public final class I0_2 {
    public final int a;
    public final Surface b;

    public I0_2(int code, Surface surface) {
        this.a = code;
        this.b = surface;
    }
}
