// Stand-in for CameraX's surface update task: tells the session's listener j about the new surface.
package R;

import android.view.Surface;

public final class d_2 implements Runnable {
    private final Q.h_2 V;
    private final Surface W;

    public d_2(Q.h_2 session, Surface surface, int kind) {
        this.V = session;
        this.W = surface;
    }

    @Override
    public void run() {
        ((W.t_2) V.j).a(W);
    }
}
