package utils;

import android.content.Context;

import com.veldavan.face.log.RecordService;

/** Records which app a fatal error (Z1040) happened in. */
public class ErrorContextUtil {
    public static void handleError(Context context) {
        RecordService.getInstance().recordEvent(4, "errorContext", "package",
                context == null ? "NULL" : context.getPackageName());
    }
}
