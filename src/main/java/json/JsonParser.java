/*
 * Turns JSON text into JsonObject maps and JsonArray lists and writes values back as text, with
 * org.json in between both ways. parse hands the org.json value to fromOrg, which rebuilds it
 * recursively; serialize goes through toOrg, which builds org.json values recursively and, for any
 * other object, reads its fields found by fields.
 */
package json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * The project's one JSON parser and writer. org.json does the reading and the text; objects come
 * back as app.json.JsonMap (a JsonObject under all its names), arrays as JsonArray.
 */
public class JsonParser {

    /** Empty text gives an empty object, null gives null; bad text throws IllegalArgumentException. */
    public static Object parse(String text) {
        if (text == null) {
            return null;
        }
        if (text.trim().isEmpty()) {
            return new app.json.JsonMap();
        }
        try {
            return fromOrg(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            // The org.json exception is kept as the cause.
            throw new IllegalArgumentException(e);
        }
    }

    /** Text that is not a JSON object throws ClassCastException. */
    public static JsonObject parseObject(String text) {
        return (JsonObject) parse(text);
    }

    /** JSON text of a value: objects, arrays, maps, collections, arrays and beans (their fields). */
    public static String serialize(Object value) {
        if (value instanceof String) {
            // Strings are quoted here because toOrg returns them unchanged and String.valueOf
            // would print them bare; serialize("a") gives "\"a\"".
            return JSONObject.quote((String) value);
        }
        return String.valueOf(toOrg(value));
    }

    static Object fromOrg(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject result = new app.json.JsonMap();
            for (java.util.Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSON null inside an object keeps its key with a null value, so containsKey is
                // true while getString gives null; toOrg drops that key again on writing.
                result.map.put(key, fromOrg(source.get(key)));
            }
            return result;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            JsonArray result = new JsonArray();
            for (int i = 0; i < source.length(); i++) {
                result.items.add(fromOrg(source.get(i)));
            }
            return result;
        }
        return value == JSONObject.NULL ? null : value;
    }

    static Object toOrg(Object value) {
        try {
            if (value == null) {
                return JSONObject.NULL;
            }
            if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                return value;
            }
            if (value instanceof Character || value instanceof Enum) {
                return value.toString();
            }
            if (value instanceof JsonObject) {
                // JsonObject and JsonArray are written through their backing map and list, so they
                // follow the Map and Collection rules below.
                return toOrg(((JsonObject) value).map);
            }
            if (value instanceof JsonArray) {
                return toOrg(((JsonArray) value).items);
            }
            if (value instanceof Map) {
                JSONObject result = new JSONObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    // Only maps skip null values; a null list item becomes a JSON null. Keys pass
                    // through String.valueOf, so an Integer key 1 is written as "1".
                    if (entry.getValue() != null) {
                        result.put(String.valueOf(entry.getKey()), toOrg(entry.getValue()));
                    }
                }
                return result;
            }
            if (value instanceof Collection || value.getClass().isArray()) {
                // Arrays, primitive ones included, are copied into a boxed list first, so int[]{1,
                // 2} writes as [1,2].
                Collection<?> items = value instanceof Collection ? (Collection<?>) value : asList(value);
                JSONArray result = new JSONArray();
                for (Object item : items) {
                    result.put(toOrg(item));
                }
                return result;
            }
            JSONObject result = new JSONObject();
            // Any other object is written as a bean: each field from fields becomes a key, and
            // null fields are omitted.
            for (Field field : fields(value.getClass())) {
                Object fieldValue = field.get(value);
                if (fieldValue != null) {
                    result.put(field.getName(), toOrg(fieldValue));
                }
            }
            return result;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Instance fields of a bean and its superclasses, made accessible. */
    static ArrayList<Field> fields(Class<?> type) {
        ArrayList<Field> result = new ArrayList<>();
        // Subclass fields come first, then each superclass in turn, stopping before Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Static, transient and compiler-generated fields, such as an inner class's
                // reference to its outer instance, are skipped, so they are neither written nor
                // bound.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    private static ArrayList<Object> asList(Object array) {
        ArrayList<Object> result = new ArrayList<>();
        // Array.get boxes primitive elements.
        for (int i = 0; i < Array.getLength(array); i++) {
            result.add(Array.get(array, i));
        }
        return result;
    }
}
