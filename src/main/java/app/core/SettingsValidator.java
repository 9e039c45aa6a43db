package app.core;

import java.util.Iterator;

// The odds object of the settings bundle (save_settings_bundle, RemoteDispatcher kind 3) and the
// reserved settings (save_reserved_settings, CommandDispatcher2 kind 3): every value a number, none below zero.
public final class SettingsValidator {
    private SettingsValidator() {
    }

    // A copy with each value that reads as a number turned into one; other values stay as they came.
    public static JsonObject normalize(JsonObject odds) {
        JsonObject normalized = new JsonObject();
        if (odds == null) {
            return normalized;
        }
        Iterator<String> names = odds.keys();
        while (names.hasNext()) {
            String name = names.next();
            Object value = odds.get(name);
            Double number = value instanceof Number ? Double.valueOf(((Number) value).doubleValue())
                    : value instanceof String ? DoubleParser.parseOrNull(TextUtils2.trim((String) value).toString()) : null;
            normalized.put(number != null ? number : value, name);
        }
        return normalized;
    }

    // (true, "") when every value is a finite number of at least zero, else (false, the key of the first that is not).
    public static Pair validate(JsonObject odds) {
        Iterator<String> names = odds.keys();
        while (names.hasNext()) {
            String name = names.next();
            Object value = odds.get(name);
            double number = value instanceof Number ? ((Number) value).doubleValue() : Double.NaN;
            if (Double.isNaN(number) || Double.isInfinite(number) || number < 0.0) {
                return new Pair(Boolean.FALSE, name);
            }
        }
        return new Pair(Boolean.TRUE, "");
    }
}
