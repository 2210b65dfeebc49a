// Stand-in for CameraX's Camera2CameraControlImpl.CameraControlSessionCallback: the result listeners b; c is a request completer.
package u;

import java.util.HashSet;

public final class j_2 {
    public final Object b = new HashSet();
    public i0.i c;
}
