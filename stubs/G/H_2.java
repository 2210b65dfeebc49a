// Stand-in for datatransport's CctTransportBackend.HttpResponse: status a, redirect b, next request wait c.
package G;

import java.net.URL;

public final class H_2 {
    public final int a;
    public final URL b;
    public final long c;

    public H_2(int code, URL redirect, long nextRequestMillis) {
        this.a = code;
        this.b = redirect;
        this.c = nextRequestMillis;
    }
}
