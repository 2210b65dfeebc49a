// Stand-in for media3's DefaultAnalyticsCollector: makes event times and keeps each event sent (time, flag, event) in V.
package W0;

import android.os.SystemClock;

import java.util.ArrayList;

public final class d_2 {
    public final c_2 d = new c_2();
    public final ArrayList V = new ArrayList();

    public a_2 G(l1.A_2 mediaPeriodId) {
        return new a_2(SystemClock.elapsedRealtime(), mediaPeriodId);
    }

    public a_2 I() {
        return G((l1.A_2) d.f);
    }

    public void J(a_2 eventTime, int eventFlag, Object event) {
        V.add(new Object[]{eventTime, eventFlag, event});
    }
}
