package com.veldavan.face.log;

import android.util.Log;

import java.util.ArrayList;

/** Event recorder of the run: keeps every entry and writes the pending ones to the log on flush. */
public class RecordService {
    /** On: entries go to a log file that flushes itself. Off: callers flush at the moments that matter. */
    public static boolean NEED_FILE_LOG = false;
    private static final RecordService INSTANCE = new RecordService();
    /** Each entry as "level event param,param,...", in recording order. */
    public final ArrayList<String> records = new ArrayList<>();
    private int flushed;

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public static String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public synchronized void recordEvent(int level, String event, String... params) {
        records.add(level + " " + event + " " + String.join(",", params));
    }

    public void recordException(Throwable throwable) {
        recordEvent(4, "exception", "msg", getStackTraceString(throwable));
    }

    /** Writes the entries recorded since the last flush. */
    public synchronized void flush(boolean now) {
        for (; flushed < records.size(); flushed++) {
            Log.i("RecordService", records.get(flushed));
        }
    }
}
