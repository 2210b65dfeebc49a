// Stand-in for CameraX's capture request submitter (still capture): keeps the capture callbacks submitted to it.
package G;

import java.util.ArrayList;

public final class O_2 {
    public final ArrayList V = new ArrayList();

    public void b(u.I_2 callback) {
        V.add(callback);
    }
}
