package app.bridge;

import android.net.Uri;

import h1.n_2;

/** An RTSP request: URI, method number, headers and body. */
public final class RtspRequest {
    public final Uri uri;
    public final int method;
    public final n_2 headers;
    public final String messageBody;

    public RtspRequest(Uri uri, int method, n_2 headers, String body) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.messageBody = body;
    }
}
