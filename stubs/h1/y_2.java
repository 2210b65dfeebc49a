// Stand-in for media3's RtspMessageChannel.Sender: writes each message on its sender thread.
package h1;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import app.dispatch2.DispatchRunnable;

public final class y_2 {
    public final OutputStream V;
    public final o_2 Y;
    private final Executor W;

    public y_2(OutputStream output, o_2 channel, Executor senderThread) {
        this.V = output;
        this.Y = channel;
        this.W = senderThread;
    }

    public void a(byte[] data) {
        W.execute(new DispatchRunnable(this, data, 4));
    }
}
