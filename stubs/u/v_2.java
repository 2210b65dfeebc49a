// Stand-in for an R8 enum switch helper: ordinal of a 1-based enum value.
package u;

public final class v_2 {
    public static int k(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
