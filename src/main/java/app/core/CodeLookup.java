package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// A region's draw record as settlement reads it (Dispatcher.regionTable).
public final class CodeLookup {
    // The record's label: its six numbers ("normal"), "" where the region has no draw.
    public static String readLabel(JsonObject record) {
        JsonArray normal = record.getArray("normal");
        return normal != null ? ListOps.joinToString(normal.items, " ", null, 62) : "";
    }

    // Whether a text is one of the region codes the app keeps draws for (as RegexMatcher.loadCustomerNamesByRegions
    // filters them); TransformedSequence.
    public static boolean isValidCode(String code) {
        return "MACAU".equals(code) || "HONGKONG".equals(code);
    }

    // The fields a known play type's rules resolve for a bet line against the draw; the rules were hidden with the
    // play words, so nothing is resolved (no hit flag).
    public static Map resolveFields(Map betLine, JsonObject record, JsonObject settings) {
        return new LinkedHashMap();
    }
}
