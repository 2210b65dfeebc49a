// Stand-in for media3's RtspClient (androidx.media3.exoplayer.rtsp): session state the message handler reads and sets.
package h1;

import android.net.Uri;
import android.util.SparseArray;

import B5.k_2;
import Z4.L_2;
import Z4.i0_2;
import app.bridge.RtspMessageUtil;

public final class m_2 {
    public final L_2 V; // session info listener
    public final L_2 W; // playback listener
    public final String X; // user agent
    public final SparseArray a0 = new SparseArray(); // pending requests by CSeq
    public final k_2 b0 = new k_2(this);
    public Uri c0;
    public final o_2 d0;
    public String e0; // user info of the URI, or null
    public String f0; // session id
    public long g0 = 60000L; // session timeout, ms
    public l_2 v0; // keep-alive
    public RtspMessageUtil w0; // authentication challenge
    public int x0 = -1; // -1 unset, 0 init, 1 ready, 2 playing
    public boolean z0;
    public long B0 = -9223372036854775807L;

    public m_2(L_2 listener, String userAgent, Uri uri, o_2 channel) {
        this.V = listener;
        this.W = listener;
        this.X = userAgent;
        this.c0 = RtspMessageUtil.removeUserInfo(uri);
        this.e0 = RtspMessageUtil.getUserInfo(uri);
        this.d0 = channel;
    }

    public static void a(m_2 client, R2.c_2 error) {
        String message = error.getMessage();
        client.V.B(message == null ? "" : message, error);
    }

    // Set up: asks the server to play.
    public void b() {
        b0.m(b0.i(6, f0, i0_2.b(0, new Object[0], null), c0));
    }
}
