// Stand-in for media3's RtspHeaders (androidx.media3.exoplayer.rtsp): header multimap with standard-cased names.
package h1;

import Z4.K_2;
import Z4.L_2;
import Z4.M_2;

public final class n_2 {
    private static final String[] STANDARD = {"Accept", "Authorization", "Content-Length", "Content-Type", "CSeq",
            "Location", "Public", "Range", "RTP-Info", "Session", "Transport", "User-Agent", "WWW-Authenticate"};
    public final M_2 a_5;

    public n_2(L_2 builder) {
        this.a_5 = new M_2(builder.V);
    }

    public static String a(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    // The last value of the header, or null.
    public String b(String name) {
        K_2 values = a_5.e(a(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
