package json;

import java.util.ArrayList;

/** The JSON array that goes with JsonObject; its elements are plain values, JsonObject or JsonArray. */
public class JsonArray {
    public final ArrayList<Object> items = new ArrayList<>();
}
