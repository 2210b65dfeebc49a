// Stand-in for CameraX's wait-for-session-update resolver: completes once a capture result carries the update id.
package E4;

import android.hardware.camera2.TotalCaptureResult;

public final class f_2 implements i0.j_2, u.k_2 {
    private final u.l_2 V;
    private final long W;
    private i0.i X;

    public f_2(u.l_2 camera, long sessionUpdateId, int kind) {
        this.V = camera;
        this.W = sessionUpdateId;
    }

    @Override
    public Object k(i0.i completer) {
        X = completer;
        V.r(this);
        return "waitForSessionUpdateId:" + W;
    }

    // The request tag carries the session update id the result belongs to.
    @Override
    public boolean b(TotalCaptureResult result) {
        Object tag = result.getRequest().getTag();
        if (tag instanceof Long && (Long) tag >= W) {
            X.b(null);
            return true;
        }
        return false;
    }
}
