// Stand-in for media3's RtspClient keep-alive monitor: sends OPTIONS every interval once started.
package h1;

import android.os.Handler;
import android.os.Looper;

import Z4.i0_2;

public final class l_2 implements Runnable {
    public final Handler V = new Handler(Looper.myLooper());
    private final m_2 W;
    private final long Y;
    public boolean X;

    public l_2(m_2 client, long intervalMs) {
        this.W = client;
        this.Y = intervalMs;
    }

    @Override
    public void run() {
        W.b0.m(W.b0.i(4, W.f0, i0_2.b(0, new Object[0], null), W.c0));
        V.postDelayed(this, Y);
    }
}
