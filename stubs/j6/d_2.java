// Stand-in for Kotlin's Pair (kotlin.Pair): first V, second W.
package j6;

public final class d_2 {
    public final Object V;
    public final Object W;

    public d_2(Object first, Object second) {
        this.V = first;
        this.W = second;
    }
}
