package app.core;

import org.json.JSONArray;
import org.json.JSONException;

// fills a catalogue's column arrays from its rows given as a JSON array text. The column keys were
// hidden strings and are lost: a text that parses is accepted, and nothing can be written.
public final class RowsImporter {
    private RowsImporter() {
    }

    public static boolean canParse(String rows) {
        try {
            new JSONArray(rows);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static void applyTo(String rows, JsonObject catalogue) {
    }
}
