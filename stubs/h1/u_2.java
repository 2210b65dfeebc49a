// Stand-in for media3's RtspUdpUnsupportedTransportException (androidx.media3.exoplayer.rtsp).
package h1;

public final class u_2 extends R2.c_2 {
    public u_2(String message) {
        super(message);
    }
}
