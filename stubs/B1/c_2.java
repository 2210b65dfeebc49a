// Stand-in for media3's RtspMessageUtil.RtspSessionHeader: session id X and timeout W in ms.
package B1;

public final class c_2 {
    public final long W;
    public final Object X;

    public c_2(Object sessionId, long timeoutMs) {
        this.X = sessionId;
        this.W = timeoutMs;
    }
}
