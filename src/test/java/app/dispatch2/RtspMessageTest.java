package app.dispatch2;

import static org.junit.Assert.*;

import android.net.Uri;

import Z4.K_2;
import Z4.L_2;
import Z4.i0_2;
import h1.G_2;
import h1.m_2;
import h1.o_2;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtspMessageTest {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    L_2 events = new L_2(0);
    m_2 client = new m_2(events, "ua", Uri.parse("rtsp://u:p@host/s"), new o_2(null, out, Runnable::run));
    V2.j_2 listener = new V2.j_2(client);

    String receive(String... lines) {
        out.reset();
        new DispatchRunnable(listener, K_2.m(Arrays.asList(lines)), 3).run();
        return out.toString();
    }

    @Test
    public void repliesDriveTheSession() {
        client.b0.m(client.b0.i(4, null, i0_2.b(0, new Object[0], null), client.c0));
        assertTrue(out.toString().startsWith("OPTIONS rtsp://host/s RTSP/1.0\r\nUser-Agent: ua\r\nCSeq: 0\r\n"));
        String retry = receive("RTSP/1.0 401 Unauthorized", "CSeq: 0", "WWW-Authenticate: Digest realm=\"r\", nonce=\"n\"", "", "");
        assertTrue(retry, retry.startsWith("OPTIONS") && retry.contains("CSeq: 1\r\nAuthorization: Digest username=\"u\""));
        assertTrue(client.z0);
        String describe = receive("RTSP/1.0 200 OK", "CSeq: 1", "Public: OPTIONS, DESCRIBE", "", "");
        assertTrue(describe, describe.startsWith("DESCRIBE rtsp://host/s") && describe.contains("Accept: application/sdp"));
        String moved = receive("RTSP/1.0 302 Moved", "CSeq: 2", "Location: rtsp://other/t", "", "");
        assertTrue(moved, moved.startsWith("DESCRIBE rtsp://other/t RTSP/1.0") && moved.contains("CSeq: 3"));
        receive("RTSP/1.0 200 OK", "CSeq: 3", "", "v=0", "s=x");
        assertEquals(Arrays.asList("v=0", "s=x"), ((G_2) listener.Y.Y).V);
        assertEquals("", receive("RTSP/1.0 200 OK", "CSeq: 3", "", ""));
        client.b0.m(client.b0.i(5, "id", i0_2.b(0, new Object[0], null), client.c0));
        receive("RTSP/1.0 404 Not Found", "CSeq: 4", "", "");
        assertEquals("PAUSE 404", events.W);
        assertEquals("RTSP/1.0 405 Method Not Allowed\r\nUser-Agent: ua\r\nCSeq: 7\r\n\r\n",
                receive("OPTIONS rtsp://host/s RTSP/1.0", "CSeq: 7", "", ""));
        assertEquals(8, client.b0.W);
    }
}
