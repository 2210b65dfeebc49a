/*
 * Converts beans to JSON text and JSON text into an object of a requested type. toJson delegates
 * to the inherited serialize; fromJson reads one value with org.json and passes it to bind, which
 * follows the declared type recursively and takes map value and list item types from generic
 * arguments.
 */
package json;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Bean to JSON text and back, through the project's one parser (JsonParser, org.json). */
public class JsonHelper extends JsonParser {

    public static String toJson(Object bean) {
        return serialize(bean);
    }

    /** Text that does not parse into the type gives null. */
    public static Object fromJson(Class type, String text) {
        try {
            return bind(type, new JSONTokener(text).nextValue());
        } catch (Exception e) {
            return null;
        }
    }

    static Object bind(Type type, Object value) throws Exception {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        Type[] args = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments() : null;
        // Type variables and wildcards fall back to Object.class, so their values come back
        // untyped through fromOrg.
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (c == String.class) {
            return value.toString();
        }
        if (c == Object.class || JsonObject.class.isAssignableFrom(c) || c == JsonArray.class) {
            return fromOrg(value);
        }
        // Checked before the numeric branch because boolean.class is primitive too; text other
        // than "true", in any case, gives false.
        if (c == boolean.class || c == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c)) {
            // Text is read as a double first, so "3.9" bound to int gives 3 and "1e3" bound to
            // long gives 1000.
            Number n = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
            if (c == int.class || c == Integer.class) return n.intValue();
            if (c == long.class || c == Long.class) return n.longValue();
            if (c == float.class || c == Float.class) return n.floatValue();
            if (c == short.class || c == Short.class) return n.shortValue();
            if (c == byte.class || c == Byte.class) return n.byteValue();
            return n.doubleValue();
        }
        if (Map.class.isAssignableFrom(c)) {
            JSONObject source = (JSONObject) value;
            HashMap<String, Object> result = new HashMap<>();
            for (Iterator<String> keys = source.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Keys stay strings and values take the second type argument, or stay untyped for
                // a raw Map; the result is a HashMap.
                result.put(key, bind(args != null ? args[1] : Object.class, source.get(key)));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(c) || c.isArray()) {
            JSONArray source = (JSONArray) value;
            // Arrays use their component type and collections their first type argument; any
            // collection comes back as an ArrayList.
            Type itemType = c.isArray() ? c.getComponentType() : args != null ? args[0] : Object.class;
            ArrayList<Object> items = new ArrayList<>();
            for (int i = 0; i < source.length(); i++) {
                items.add(bind(itemType, source.get(i)));
            }
            if (!c.isArray()) {
                return items;
            }
            // Array.set unboxes into primitive arrays, so JSON [1.5, 2] bound to int[] gives {1,
            // 2}.
            Object array = Array.newInstance(c.getComponentType(), items.size());
            for (int i = 0; i < items.size(); i++) {
                Array.set(array, i, items.get(i));
            }
            return array;
        }
        JSONObject source = (JSONObject) value;
        // The bean needs a no-argument constructor, private allowed; without one the exception
        // makes fromJson give null.
        Constructor<?> constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object bean = constructor.newInstance();
        for (Field field : fields(c)) {
            // Fields are matched by name; a missing key or a JSON null leaves the field at the
            // constructor's value.
            Object fieldValue = source.has(field.getName()) ? bind(field.getGenericType(), source.get(field.getName())) : null;
            if (fieldValue != null) {
                field.set(bean, fieldValue);
            }
        }
        return bean;
    }
}
