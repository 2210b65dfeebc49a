// Stand-in for CameraX's UseCaseAttachState: use case id to its attach info.
package G;

import java.util.LinkedHashMap;

public final class S0_2 {
    public final Object X = new LinkedHashMap();
}
