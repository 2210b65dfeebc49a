// Stand-in for Guava's RegularImmutableList (com.google.common.collect); Z is the empty list.
package Z4;

public final class d0_2 extends K_2 {
    public static final d0_2 Z = new d0_2(new Object[0]);

    d0_2(Object[] items) {
        super(items);
    }
}
