// Stand-in for CameraX's Encoder.SurfaceInput.OnSurfaceUpdateListener.
package W;

import android.view.Surface;

public interface t_2 {
    void a(Surface surface);
}
