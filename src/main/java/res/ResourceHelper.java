package res;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceHelper {
    /** The string with the given id; if that id is missing, the one with the given name; else the name itself. */
    public static String getString(Context context, int id, String name) {
        try {
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            int byName = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return byName != 0 ? context.getString(byName) : name;
        }
    }
}
