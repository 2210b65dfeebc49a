/*
 * Parses an RTP-Info header into one timing per comma-separated track, each made of
 * semicolon-separated url, seq and rtptime pairs. Each entry is passed to timings.a, and the
 * result of timings.f is returned. A malformed pair or track fails the whole header with the G_2
 * from G_2.b.
 */
package app.bridge;

import android.net.Uri;

import O0.G_2;
import Z4.H_2;
import Z4.d0_2;

/** One track's RTP-Info entry: RTP time, sequence number, track URI (unset values: -9223372036854775807, -1). */
public final class RtspTrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    RtspTrackTiming(long rtpTime, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTime;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    /** Parses an RTP-Info header; relative track URLs resolve against the session URI. */
    public static d0_2 parseTrackTiming(Uri sessionUri, String rtpInfo) throws G_2 {
        H_2 timings = new H_2(4);
        for (String track : rtpInfo.split(",")) {
            long rtpTime = -9223372036854775807L;
            int sequenceNumber = -1;
            Uri uri = null;
            // Only the whole track is trimmed, so a space after a semicolon makes the next key
            // unknown and fails it.
            for (String pair : track.trim().split(";")) {
                try {
                    String[] parts = pair.split("=", 2);
                    switch (parts[0]) {
                        case "url":
                            uri = parts[1].contains("://") ? Uri.parse(parts[1])
                                    : sessionUri.buildUpon().appendEncodedPath(parts[1]).build();
                            break;
                        case "seq":
                            sequenceNumber = Integer.parseInt(parts[1]);
                            break;
                        case "rtptime":
                            rtpTime = Long.parseLong(parts[1]);
                            break;
                        default:
                            throw G_2.b(parts[0], null);
                    }
                } catch (Exception e) {
                    // Also catches a pair with no "=", where parts[1] is out of bounds, and the
                    // unknown-key exception thrown just above, wrapping both with the pair's text.
                    throw G_2.b(pair, e);
                }
            }
            // A track needs a URI with a scheme and at least one of seq or rtptime.
            if (uri == null || uri.getScheme() == null || (sequenceNumber == -1 && rtpTime == -9223372036854775807L)) {
                throw G_2.b(track, null);
            }
            timings.a(new RtspTrackTiming(rtpTime, sequenceNumber, uri));
        }
        return timings.f();
    }
}
