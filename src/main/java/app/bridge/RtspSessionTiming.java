package app.bridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import O0.G_2;

/** RTSP session timing from a Range header: start a and duration b, in ms; c starts at 0 with no duration. */
public final class RtspSessionTiming {
    public static final RtspSessionTiming c = new RtspSessionTiming(0L, -9223372036854775807L);
    private static final Pattern NPT = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");
    public final long a;
    public final long b;

    RtspSessionTiming(long startMs, long durationMs) {
        this.a = startMs;
        this.b = durationMs;
    }

    public static RtspSessionTiming a(String range) throws G_2 {
        Matcher matcher = NPT.matcher(range);
        if (!matcher.matches()) {
            throw G_2.b(range, null);
        }
        try {
            String start = matcher.group(1);
            long startMs = start.equals("now") ? 0L : (long) (Float.parseFloat(start) * 1000f);
            String stop = matcher.group(2);
            long durationMs = stop == null ? -9223372036854775807L : (long) (Float.parseFloat(stop) * 1000f) - startMs;
            return new RtspSessionTiming(startMs, durationMs);
        } catch (NumberFormatException e) {
            throw G_2.b(range, e);
        }
    }
}
