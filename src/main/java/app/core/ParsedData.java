package app.core;

// A JSON object as RegionLocaleCache keeps it: the settings a settlement runs with, or a parsed detail text.
public final class ParsedData {
    public final JsonObject json;

    public ParsedData(JsonObject json) {
        this.json = json;
    }

    public static ParsedData parse(String text) {
        return new ParsedData(new JsonObject(text));
    }
}
