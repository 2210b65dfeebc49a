// Stand-in for a media3 analytics event that carries only its kind.
package W0;

public final class b_2 {
    public final int V;

    public b_2(int kind) {
        this.V = kind;
    }
}
