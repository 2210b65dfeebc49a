// Stand-in for CameraX's Camera2CameraImpl: use case attach state V and the session's active use cases W.
package u;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public final class y_2 {
    public final G.S0_2 V = new G.S0_2();
    public final ArrayList W = new ArrayList();

    public void u(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    // Rebuilds the session from the use cases that are attached and active.
    public void L() {
        W.clear();
        for (Object entry : ((Map) V.X).entrySet()) {
            G.Q0_2 info = (G.Q0_2) ((Map.Entry) entry).getValue();
            if (info.e && info.f) {
                W.add(((Map.Entry) entry).getKey());
            }
        }
    }
}
