// Stand-in for merged logging helpers: datatransport's Logging and OkHttp's TaskLogger (log line, duration format).
package F2;

import android.util.Log;

import java.util.logging.Logger;

public final class j_2 {
    public static String k(String tag) {
        String full = "TRuntime." + tag;
        // This always cuts the tag to 23 characters, whereas datatransport's Logging does so only
        // below API 26.
        return full.length() > 23 ? full.substring(0, 23) : full;
    }

    public static void i(Throwable error, String tag, String message) {
        String logTag = k(tag);
        if (Log.isLoggable(logTag, 6)) {
            Log.e(logTag, message, error);
        }
    }

    public static void h(String tag, String format, Object arg) {
        String logTag = k(tag);
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, String.format(format, arg));
        }
    }

    // Task and queue print as their names.
    public static void a(Logger logger, Object task, Object queue, String message) {
        logger.fine(queue + " " + String.format("%-22s", message) + ": " + task);
    }

    public static String j(long ns) {
        String s;
        if (ns <= -999500000L) {
            s = (ns - 500000000L) / 1000000000L + " s ";
        } else if (ns <= -999500L) {
            s = (ns - 500000L) / 1000000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1000L + " µs";
        } else if (ns < 999500L) {
            s = (ns + 500L) / 1000L + " µs";
        } else if (ns < 999500000L) {
            s = (ns + 500000L) / 1000000L + " ms";
        } else {
            s = (ns + 500000000L) / 1000000000L + " s ";
        }
        return String.format("%6s", s);
    }
}
