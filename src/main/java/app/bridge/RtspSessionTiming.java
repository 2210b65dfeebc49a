/*
 * Parses the npt form of an RTSP Range header into a start time and a duration, both in ms; "now"
 * starts at 0, and a range with no end leaves the duration at the unset value DEFAULT_TIMING also
 * uses.
 */
package app.bridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import O0.G_2;

/** RTSP session timing from a Range header: start and duration, in ms; DEFAULT_TIMING starts at 0 with no duration. */
public final class RtspSessionTiming {
    public static final RtspSessionTiming DEFAULT_TIMING = new RtspSessionTiming(0L, -9223372036854775807L);
    /**
     * Group 1 is the start in seconds or "now", group 2 the optional end; e.g. "npt=10.5-20" gives
     * 10.5 and 20.
     */
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long startTimeMs;
    public final long durationMs;

    RtspSessionTiming(long startMs, long durationMs) {
        this.startTimeMs = startMs;
        this.durationMs = durationMs;
    }

    public static RtspSessionTiming parseTiming(String range) throws G_2 {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw G_2.b(range, null);
        }
        try {
            String start = matcher.group(1);
            // A start such as "1.2.3" passes the pattern but fails parseFloat, which the catch
            // below rethrows.
            long startMs = start.equals("now") ? 0L : (long) (Float.parseFloat(start) * 1000f);
            String stop = matcher.group(2);
            // The duration is the end minus the start, e.g. npt=10.5-20 gives 20000 - 10500 = 9500
            // ms.
            long durationMs = stop == null ? -9223372036854775807L : (long) (Float.parseFloat(stop) * 1000f) - startMs;
            return new RtspSessionTiming(startMs, durationMs);
        } catch (NumberFormatException e) {
            throw G_2.b(range, e);
        }
    }
}
