package app.bridge;

import android.net.Uri;

import h1.n_2;

/** An RTSP request: URI a, method b, headers c, body d. */
public final class RtspRequest {
    public final Uri a;
    public final int b;
    public final n_2 c;
    public final String d;

    public RtspRequest(Uri uri, int method, n_2 headers, String body) {
        this.a = uri;
        this.b = method;
        this.c = headers;
        this.d = body;
    }
}
