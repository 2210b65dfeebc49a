// Stand-in for media3's RtspClient.MessageListener: X is its client; keeps the last DESCRIBE reply.
package V2;

public final class j_2 {
    public final Object X;
    public d_2 Y;

    public j_2(h1.m_2 client) {
        this.X = client;
    }

    public void G(d_2 describeResponse) {
        Y = describeResponse;
    }

    // A PAUSE reply moves a playing session back to ready.
    public void I() {
        ((h1.m_2) X).x0 = 1;
    }
}
