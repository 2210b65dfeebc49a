// Stand-in for media3's SessionDescription parser (androidx.media3.exoplayer.rtsp): keeps the SDP "x=value" lines.
package h1;

import Z4.H_2;
import Z4.d0_2;

public final class G_2 {
    public final d0_2 V;

    G_2(d0_2 lines) {
        this.V = lines;
    }

    public static h1.G_2 a(String sdp) throws O0.G_2 {
        H_2 lines = new H_2(4);
        for (String line : sdp.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (!line.matches("[a-z]=.*")) {
                throw O0.G_2.b("Malformed SDP line: " + line, null);
            }
            lines.a(line);
        }
        // Keeps raw lines only; media3 builds a parsed description instead.
        return new h1.G_2(lines.f());
    }
}
