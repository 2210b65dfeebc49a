// Stand-in for media3's AnalyticsListener.EventTime: realtime and media period.
package W0;

public final class a_2 {
    public final long a;
    public final l1.A_2 b;

    public a_2(long realtimeMs, l1.A_2 mediaPeriodId) {
        this.a = realtimeMs;
        this.b = mediaPeriodId;
    }
}
