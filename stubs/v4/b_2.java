// Stand-in for datatransport's CctTransportBackend: data encoder a, read timeout g in ms.
package v4;

public final class b_2 {
    public final g5.c_2 a;
    public final int g;

    public b_2(g5.c_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }
}
