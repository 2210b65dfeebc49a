// Stand-in for a merged media3 RTSP class: RtspHeaders.Builder and the media period's session and playback listener.
package Z4;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class L_2 {
    public final LinkedHashMap V = new LinkedHashMap(); // header name to list of values
    public String W; // last failure message
    public Throwable X; // last failure cause
    public long Y = -9223372036854775807L; // playback start, in us
    public K_2 Z; // track timings of the playback start

    public L_2(int expectedSize) {
    }

    public L_2(String userAgent, String sessionId, int cseq) {
        a("User-Agent", userAgent);
        a("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            a("Session", sessionId);
        }
    }

    public L_2 a(String name, String value) {
        ((ArrayList) V.computeIfAbsent(h1.n_2.a(name.trim()), key -> new ArrayList())).add(value.trim());
        return this;
    }

    // Each "Name: value" line; lines without a colon are skipped.
    public L_2 l(List lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":\\s?", 2);
            if (parts.length == 2) {
                a(parts[0], parts[1]);
            }
        }
        return this;
    }

    public void B(String message, Throwable cause) {
        W = message;
        X = cause;
    }

    public void y(long startPositionUs, K_2 trackTimings) {
        Y = startPositionUs;
        Z = trackTimings;
    }
}
