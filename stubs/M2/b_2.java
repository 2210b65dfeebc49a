// Stand-in for Play Billing's client: connection state a (0 disconnected, 1 connecting, 2 connected), service g, logger f.
package M2;

public final class b_2 {
    public int a;
    public Object g;
    public final B.H0_2 f = new B.H0_2();
}
