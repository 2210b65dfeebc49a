package json;

/** Another name for the project's one JSON object, JsonObject. */
public class JsonMap extends JsonObject {
}
