// Stand-in for CameraX's SurfaceRequest: a() tells whether a surface was already provided; b provides one.
package B;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class K0_2 {
    public Surface V;
    public Executor W;
    public G.G0_2 X; // told the result once the surface is no longer used

    public boolean a() {
        return V != null;
    }

    public void b(Surface surface, Executor executor, G.G0_2 resultListener) {
        V = surface;
        W = executor;
        X = resultListener;
    }
}
