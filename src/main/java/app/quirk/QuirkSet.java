package app.quirk;

import java.util.ArrayList;
import java.util.List;

/* The quirks that apply to a device or camera, looked up by class. */
public final class QuirkSet {
    public final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = quirks;
    }

    /* The first quirk of that class, or null. */
    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    public List<Object> getAll(Class<?> type) {
        List<Object> all = new ArrayList<>();
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                all.add(quirk);
            }
        }
        return all;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }
}
