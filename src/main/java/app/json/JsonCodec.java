package app.json;

import json.JsonParser;

/** Another name for the project's one JSON parser, json.JsonParser. */
public class JsonCodec extends JsonParser {

    public static JsonMap parseObject(String text) {
        return (JsonMap) JsonParser.parseObject(text);
    }
}
