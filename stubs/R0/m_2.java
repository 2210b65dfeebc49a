// Stand-in for media3's ListenerSet (androidx.media3.common.util): keeps each event sent, with its flag.
package R0;

import java.util.ArrayList;

public final class m_2 {
    public final ArrayList V = new ArrayList();

    public void e(int eventFlag, Object event) {
        V.add(new Object[]{eventFlag, event});
    }
}
