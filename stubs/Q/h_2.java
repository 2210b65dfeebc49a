// Stand-in for CameraX's VideoEncoderSession: state c (1 NOT_INITIALIZED .. 5 RELEASED), surface b, executor e, encoder g, update listener j with executor i_2.
package Q;

import android.view.Surface;

public final class h_2 {
    public Surface b;
    public int c = 1;
    public Object e;
    public Object g;
    public Object j;
    public Object i_2;

    // Terminates now: the session is released.
    public void a() {
        c = 5;
        b = null;
    }
}
