// Stand-in for a component singleton (m7): V is the one instance a component factory hands out.
package m7;

public final class a_2 {
    public static final a_2 V = new a_2();
}
