// Stand-in for Kotlin's Intrinsics.checkNotNull.
package w6;

public final class h_2 {
    public static void c(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
