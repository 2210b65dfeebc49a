package json;

import java.util.LinkedHashMap;

/**
 * The project's one JSON object: an ordered map written and read through org.json (JsonParser).
 * put/putValue take the value first and the key second; a null value is left out of the text.
 */
public class JsonObject {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public void putValue(Object value, String key) {
        map.put(key, value);
    }

    public void put(Object value, String key) {
        map.put(key, value);
    }

    public boolean containsKey(String key) {
        return map.containsKey(key);
    }

    /** A missing key gives null; a non-text value gives its JSON text. */
    public String getString(String key) {
        Object value = map.get(key);
        if (value == null || value instanceof String) {
            return (String) value;
        }
        return String.valueOf(JsonParser.toOrg(value));
    }

    public JsonArray getJsonArray(String key) {
        return (JsonArray) map.get(key);
    }

    /** A missing key is false; numbers are true when not 0, text when it reads "true". */
    public boolean getBooleanValue(String key) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue() != 0;
        }
        return Boolean.parseBoolean(String.valueOf(value));
    }

    public String toJsonString() {
        return JsonParser.serialize(this);
    }
}
