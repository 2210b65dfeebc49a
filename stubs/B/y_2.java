// Stand-in for a media3 analytics event: event time V, decoder counters W, kind X.
package B;

public final class y_2 {
    public final Object V;
    public final Object W;
    public final int X;

    public y_2(Object eventTime, Object counters, int kind) {
        this.V = eventTime;
        this.W = counters;
        this.X = kind;
    }
}
