// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker: f is the reading period's id.
package W0;

public final class c_2 {
    public Object f;
}
