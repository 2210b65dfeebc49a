package app.json;

/** Another name for the project's one JSON object (json.JsonObject); the parser makes these. */
public class JsonMap extends json.JsonMap {
}
