package registry;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The support classes registered by the reflection helpers.
 */
public final class TypeRegistry {
    public static final Set<Class<?>> registered = new CopyOnWriteArraySet<>();

    public static void register(Class<?> type) {
        registered.add(type);
    }
}
