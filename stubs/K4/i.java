// Stand-in for Play services' sign-out notice (package K4): W is the connection (K4.j_2) it concerns.
package K4;

public final class i {
    public final Object W;

    public i(Object connection) {
        this.W = connection;
    }
}
