/*
 * Per-region caches. getRegionLabel builds a label once from the MACAU and HONGKONG draw records.
 * resolve parses JSON text at most once per trimmed locale key and remembers failures as null.
 */
package app.core;

import java.util.HashMap;

public final class RegionLocaleCache {
    public final String regionCode;
    public final HashMap<String, ParsedData> resolvedCache;
    public final HashMap codeMap;
    public final HashMap pairMap;
    public String regionLabel;
    public static final ThreadLocal threadCache = new ThreadLocal<>();

    public final String getRegionLabel() {
        if (this.regionLabel != null) {
            return this.regionLabel;
        } else {
            // A missing record or label counts as blank text, so the label is built even when
            // neither draw exists.
            DrawRecord record = RegexMatcher.loadDraw(this.regionCode, "MACAU");
            String macau = record != null ? record.label : null;
            if (macau == null) {
                macau = "";
            }

            record = RegexMatcher.loadDraw(this.regionCode, "HONGKONG");
            String hongkong = record != null ? record.label : null;
            if (hongkong == null) {
                hongkong = "";
            }

            // The result is stored, so later calls skip both lookups.
            return this.regionLabel = CommonUtils.concatThree(macau, "|", hongkong);
        }
    }

    public final ParsedData resolve(String jsonLocale, String json) {
        String key = TextUtils2.trim(jsonLocale).toString();
        // A key that is blank after trimming returns null and is never cached.
        if (key.length() == 0) {
            return null;
        } else if (this.resolvedCache.containsKey(key)) {
            return this.resolvedCache.get(key);
        } else {
            String jsonText = json != null ? TextUtils2.trim(json).toString() : null;
            if (jsonText == null) {
                jsonText = "";
            }

            ParsedData parsed;
            // A null or blank JSON text yields null instead of a parse attempt, and that null is
            // cached.
            if (jsonText.length() > 0) {
                parsed = ParsedData.parse(jsonText);
            } else {
                parsed = null;
            }

            this.resolvedCache.put(key, parsed);
            return parsed;
        }
    }

    public RegionLocaleCache(String regionCode, ParsedData regionsJson) {
        this.regionCode = regionCode;
        this.resolvedCache = new HashMap<>();
        this.codeMap = new HashMap<>();
        this.pairMap = new HashMap<>();
    }
}
