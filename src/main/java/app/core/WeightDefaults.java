package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// The default odds and rebate of the reserved settings (get/save_reserved_settings), by setting key. Its keys were
// the app's hidden strings and are lost, so it is empty and every reader falls back to its own default.
public final class WeightDefaults {
    public static final Map weights = new LinkedHashMap();

    private WeightDefaults() {
    }
}
