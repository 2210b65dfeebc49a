// Stand-in for CameraX's VideoEncoderSession surface result listener: releases a stale surface or ends the session.
package I5;

import G.I0_2;

public final class w_2 implements G.G0_2 {
    private final Q.h_2 V;

    public w_2(Q.h_2 session, int kind) {
        this.V = session;
    }

    @Override
    public void a(I0_2 result) {
        if (result.b != V.b) {
            result.b.release();
            return;
        }
        V.a();
    }
}
