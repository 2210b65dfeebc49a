// Stand-in for media3's RtspMessageChannel: joins message lines with CRLF and hands the bytes to its sender.
package h1;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;

import app.bridge.RtspMessageUtil;

public final class o_2 {
    public final V2.j_2 V;
    public final y_2 W;
    public boolean a0; // closed

    public o_2(V2.j_2 listener, OutputStream output, Executor senderThread) {
        this.V = listener;
        this.W = new y_2(output, this, senderThread);
    }

    public void b(List lines) {
        W.a(new K6.u_2(RtspMessageUtil.CRLF).b(lines).getBytes(StandardCharsets.UTF_8));
    }
}
