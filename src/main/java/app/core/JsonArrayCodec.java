/*
 * Converts bet entry records to a JSON array text and reads such text back into a set of parallel
 * column arrays on a target object. buildJsonString keeps only records with non-blank input text,
 * settles win flags through BetSettler only when some code has a label and some record lacks its
 * own flag, and attaches per-record count groups looked up by record id. parseInto parses the
 * array, skips entries whose sanitized text is empty, and stores each field in its own column so
 * indexes line up across columns; it also joins the texts of affirmative entries under numbered
 * headings. isJsonArrayNonEmpty reports whether text parses as a JSON array with at least one
 * element. Every field name is produced by a fogImpl.decrypt call where it is used.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.Result.Failure;

/**
 * A holder of static methods; the INSTANCE singleton has no fields of its own.
 */
public final class JsonArrayCodec {
    public static final JsonArrayCodec INSTANCE;

    static {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new JsonArrayCodec();
    }

    /**
     * Returns a JSON array text with one object per kept record, in list order. oddsMap, codeMap
     * and lotteryConfig are used only to settle win flags. longCounts and shortCounts are keyed by
     * record id and supply optional nested count objects. When no record has non-blank
     * rawInputText, the result is the fixed text from the first decrypt call instead of an array.
     */
    public static String buildJsonString(List<EntryRecord> list, Map oddsMap, Map<String, JsonObject> codeMap, JsonObject lotteryConfig, Map<Long, Map<String, Map<Integer, Integer>>> longCounts, Map<Long, Map<String, Map<String, Integer>>> shortCounts) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        ArrayList<EntryRecord> records = new ArrayList<>();
        for (EntryRecord record : list) {
            // A record is kept only when its trimmed raw input is non-empty, so every index below
            // refers to this filtered list, not to the input list.
            if (CommonUtils.trimmedLength(record.rawInputText) > 0) {
                records.add(record);
            }
        }
        if (records.isEmpty()) {
            return StringFogDecoder.fogImpl.decrypt(new byte[]{-58, -93}, new byte[]{});
        }
        Collection<JsonObject> codes = codeMap.values();
        boolean hasCodes = false;
        if (codes == null || !codes.isEmpty()) {
            // hasCodes becomes true at the first non-null code whose label has at least one
            // character, and the loop stops there.
            for (JsonObject code : codes) {
                if (code != null && CodeLookup.readLabel(code).length() > 0) {
                    hasCodes = true;
                    break;
                }
            }
        }
        // Bets are only evaluated when at least one record has no flag of its own
        List<Boolean> evaluatedBets = null;
        if (hasCodes && !records.isEmpty()) {
            for (EntryRecord record : records) {
                if (record.prizeWon == null) {
                    // evaluateBets receives the whole filtered list, and its results are later
                    // read by position i, so this list and the one iterated below must stay the
                    // same. The break ensures it runs at most once.
                    evaluatedBets = BetSettler.evaluateBets(records, oddsMap, codeMap, lotteryConfig);
                    break;
                }
            }
        }
        JsonArray items = new JsonArray();
        int size = records.size();
        for (int i = 0; i < size; i++) {
            EntryRecord record = records.get(i);
            String code = record.orderLabel;
            long time = record.id;
            String name = TextUtils2.trim(code).toString();
            if (TextUtils2.isBlank(name)) {
                // Records without a label get an id counted down from the end: with 3 records,
                // index 0 gets generateId(3) and index 2 gets generateId(1).
                name = EntryCounter.generateId(records.size() - i);
            }
            JsonObject item = new JsonObject();
            StringFogImpl fog = StringFogDecoder.fogImpl;
            // Here put takes the value first and the key second, as the nested groups.put(counts,
            // key) calls show; putLong follows the same order.
            item.put(name, fog.decrypt(new byte[]{}, new byte[]{}));
            item.putLong(time, fog.decrypt(new byte[]{}, new byte[]{}));
            item.put(TextUtils2.trim(record.rawInputText).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
            item.put(record.createdAt, fog.decrypt(new byte[]{}, new byte[]{}));
            item.put(record.entrySource, fog.decrypt(new byte[]{}, new byte[]{}));
            item.put(record.entryStatus, fog.decrypt(new byte[]{}, new byte[]{}));
            // putInt takes the key first, unlike put and putLong.
            item.putInt(fog.decrypt(new byte[]{}, new byte[]{}), record.totalCash);
            item.put(TextUtils2.trim(record.errorOriginalText).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
            item.put(TextUtils2.trim(record.errorReasonText).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
            if (hasCodes) {
                // A record's own prizeWon takes priority. Otherwise the settled result at the same
                // index is used, and a missing, null or out-of-range result counts as false. For
                // example, with 4 kept records and 3 settled results, index 3 gets false.
                Boolean flag = record.prizeWon;
                if (flag == null) {
                    if (evaluatedBets != null) {
                        flag = (i >= 0 && i < evaluatedBets.size()) ? evaluatedBets.get(i) : Boolean.FALSE;
                    } else {
                        flag = null;
                    }
                    if (flag == null) {
                        flag = Boolean.FALSE;
                    }
                }
                item.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), flag.booleanValue());
            } else {
                // When no code has a label, the flag field is still written, with JsonObject.NULL
                // as its value.
                item.put(JsonObject.NULL, fog.decrypt(new byte[]{}, new byte[]{}));
            }
            // Long groups are looked up by record id. A group is written only when its name is
            // non-blank and its map is non-empty, and zero counts are dropped, so a group whose
            // counts are all zero disappears. Example: {1=2, 5=0} becomes {"1":2}.
            Map<String, Map<Integer, Integer>> longGroups = longCounts.get(time);
            if (longGroups != null && !longGroups.isEmpty()) {
                String groupsKey = fog.decrypt(new byte[]{}, new byte[]{});
                JsonObject groups = new JsonObject();
                for (Map.Entry<String, Map<Integer, Integer>> entry : longGroups.entrySet()) {
                    String key = entry.getKey();
                    Map<Integer, Integer> value = entry.getValue();
                    if (!TextUtils2.isBlank(key) && !value.isEmpty()) {
                        JsonObject counts = new JsonObject();
                        for (Map.Entry<Integer, Integer> countEntry : value.entrySet()) {
                            int number = countEntry.getKey().intValue();
                            int count = countEntry.getValue().intValue();
                            if (count != 0) {
                                counts.putInt(String.valueOf(number), count);
                            }
                        }
                        if (counts.fields.size() > 0) {
                            groups.put(counts, key);
                        }
                    }
                }
                // The outer groups object is attached even when every group was dropped, giving an
                // empty object.
                item.put(groups, groupsKey);
            }
            Map<String, Map<String, Integer>> shortGroups = shortCounts.get(time);
            if (shortGroups != null && !shortGroups.isEmpty()) {
                String groupsKey = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                JsonObject groups = new JsonObject();
                for (Map.Entry<String, Map<String, Integer>> entry : shortGroups.entrySet()) {
                    String key = entry.getKey();
                    Map<String, Integer> value = entry.getValue();
                    // Unlike the long groups, a short group with a non-blank name is kept even
                    // when all its counts are zero, so it can appear as an empty object.
                    if (!TextUtils2.isBlank(key)) {
                        JsonObject counts = new JsonObject();
                        for (Map.Entry<String, Integer> countEntry : value.entrySet()) {
                            String countKey = countEntry.getKey();
                            int count = countEntry.getValue().intValue();
                            if (count != 0) {
                                counts.putInt(countKey, count);
                            }
                        }
                        groups.put(counts, key);
                    }
                }
                item.put(groups, groupsKey);
            }
            items.put(item);
        }
        String result = items.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return result;
    }

    /**
     * Fills target with column arrays built from the JSON array text. Invalid text, an empty
     * array, or an array in which every entry sanitizes to empty text leaves target untouched.
     * Entries that are not objects, or whose sanitized text is empty, are skipped in every column,
     * so each column has one element per kept entry.
     */
    public static void parseInto(String text, JsonObject target) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        Object parsed;
        try {
            // Any parse failure is captured as a Failure and leads to a silent return instead of
            // being thrown.
            parsed = new JsonArray(text);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        JsonArray source = (JsonArray) (parsed instanceof Failure ? null : parsed);
        if (source == null) {
            return;
        }
        ArrayList sourceItems = source.items;
        if (sourceItems.size() == 0) {
            return;
        }
        JsonArray rawTexts = new JsonArray();
        JsonArray cleanedTexts = new JsonArray();
        JsonArray textsWithDefault = new JsonArray();
        JsonArray statuses = new JsonArray();
        JsonArray extraTexts = new JsonArray();
        JsonArray numbers = new JsonArray();
        JsonArray flags = new JsonArray();
        JsonArray primaryObjects = new JsonArray();
        JsonArray secondaryObjects = new JsonArray();
        ArrayList<Integer> matchedNumbers = new ArrayList<>();
        ArrayList<String> matchedTexts = new ArrayList<>();
        JsonArray secondaryTexts = new JsonArray();
        JsonArray tertiaryTexts = new JsonArray();
        JsonArray longValues = new JsonArray();
        int size = sourceItems.size();
        String joined;
        int i = 0;
        while (true) {
            // joined is reset on each pass, so it leaves the loop as the empty string, the default
            // when no entry is affirmative.
            joined = "";
            if (i >= size) {
                break;
            }
            JsonObject entry = source.getObject(i);
            if (entry != null) {
                StringFogImpl fog = StringFogDecoder.fogImpl;
                String rawText = entry.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                // The sanitized text decides whether an entry is kept: an empty result drops the
                // entry from every column.
                String cleaned = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawText, rawText);
                if (cleaned.length() != 0) {
                    String status = entry.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                            fog.decrypt(new byte[]{}, new byte[]{}));
                    rawTexts.put(entry.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""));
                    cleanedTexts.put(cleaned);
                    textsWithDefault.put(entry.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                            fog.decrypt(new byte[]{}, new byte[]{})));
                    statuses.put(status);
                    extraTexts.put(entry.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""));
                    // A missing number defaults to 0, and that 0 can still enter matchedNumbers if
                    // the status is affirmative.
                    int number = entry.optInt(fog.decrypt(new byte[]{}, new byte[]{}), 0);
                    numbers.put(number);
                    secondaryTexts.put(entry.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""));
                    tertiaryTexts.put(entry.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""));
                    longValues.put(entry.optLong(0L, fog.decrypt(new byte[]{}, new byte[]{})));
                    String flagKey = fog.decrypt(new byte[]{}, new byte[]{});
                    // An explicit JSON null under the flag key is stored as false. Otherwise
                    // optBoolean with a false default is used.
                    if (JsonObject.NULL.equals(entry.get(flagKey))) {
                        flags.put(Boolean.FALSE);
                    } else {
                        flags.put(entry.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false) ? Boolean.TRUE : Boolean.FALSE);
                    }
                    JsonObject primary = entry.optObject(fog.decrypt(new byte[]{}, new byte[]{}));
                    // A missing nested object is replaced by an empty one so the object columns
                    // stay as long as the other columns.
                    if (primary == null) {
                        primary = new JsonObject();
                    }
                    primaryObjects.put(primary);
                    JsonObject secondary = entry.optObject(fog.decrypt(new byte[]{}, new byte[]{}));
                    if (secondary == null) {
                        secondary = new JsonObject();
                    }
                    secondaryObjects.put(secondary);
                    // Affirmative entries feed both the joined text and the matched number list,
                    // in source order.
                    if (StatusClassifier.isAffirmative(status)) {
                        matchedNumbers.add(Integer.valueOf(number));
                        matchedTexts.add(cleaned);
                    }
                }
            }
            i++;
        }
        if (cleanedTexts.items.size() == 0) {
            return;
        }
        if (!matchedTexts.isEmpty()) {
            if (matchedTexts.size() == 1) {
                // A single match is used as it is, with no heading.
                joined = (String) CollectionUtils.first(matchedTexts);
            } else {
                // Every text after the first is preceded by its numbered heading
                ArrayList<Object> parts = new ArrayList<>();
                parts.add(matchedTexts.get(0));
                int count = matchedTexts.size();
                for (int k = 1; k < count; k++) {
                    // Headings start at 2 because the first text has none. Three matches give
                    // text1, heading(2), text2, heading(3), text3, joined by newlines.
                    parts.add(SectionTextUtils.formatHeading(k + 1));
                    parts.add(matchedTexts.get(k));
                }
                joined = CollectionUtils.joinToString(parts, "\n", null, 62);
            }
        }
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // All writes happen after the loop, so target changes only when at least one entry was
        // kept.
        target.put(joined, fog.decrypt(new byte[]{}, new byte[]{}));
        String numbersKey = fog.decrypt(new byte[]{}, new byte[]{});
        JsonArray matched = new JsonArray();
        for (Integer matchedNumber : matchedNumbers) {
            matched.put(matchedNumber.intValue());
        }
        target.put(matched, numbersKey);
        target.put(rawTexts, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(textsWithDefault, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(statuses, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(extraTexts, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(cleanedTexts, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(numbers, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(secondaryTexts, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(tertiaryTexts, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(longValues, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(flags, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(primaryObjects, fog.decrypt(new byte[]{}, new byte[]{}));
        target.put(secondaryObjects, fog.decrypt(new byte[]{}, new byte[]{}));
        String emptyKey = fog.decrypt(new byte[]{}, new byte[]{});
        // An empty array is always written under its own key.
        target.put(new JsonArray(), emptyKey);
        String countKey = fog.decrypt(new byte[]{}, new byte[]{});
        // Counts the statuses that StatusClassifier accepts by walking the index range built from
        // the size of the statuses column, and stores the count under countKey.
        NumberProgression range = Sets.rangeOf(0, statuses.items.size());
        int affirmativeCount;
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            IntRangeIterator iterator = (IntRangeIterator) range.iterator();
            affirmativeCount = 0;
            while (iterator.hasMore) {
                int index = iterator.nextInt();
                String status = statuses.getString(StringFogDecoder.fogImpl.decrypt(new byte[]{-14, -61}, new byte[]{}), index);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // The incremented count is checked for going negative, so an int overflow throws
                // instead of wrapping.
                if (StatusClassifier.isAffirmative(status) && ++affirmativeCount < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
        } else {
            affirmativeCount = 0;
        }
        target.putInt(countKey, affirmativeCount);
    }

    /**
     * Returns true only when the trimmed text parses as a JSON array with at least one element.
     * Null, blank text, a match with the fixed text compared first, and any syntax error all give
     * false.
     */
    public static boolean isJsonArrayNonEmpty(String str) {
        String trimmed;
        if (str != null) {
            trimmed = TextUtils2.trim(str).toString();
        } else {
            trimmed = null;
        }
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return false;
        }
        if (trimmed.equals(StringFogDecoder.fogImpl.decrypt(new byte[]{-6, -88}, new byte[]{}))) {
            return false;
        }
        Object result;
        try {
            // Walks the text with JSON array grammar, collecting its values
            org.json.JSONTokener tokener = new org.json.JSONTokener(trimmed);
            ArrayList<Object> values = new ArrayList<>();
            if (tokener.nextClean() != '[') {
                throw tokener.syntaxError("A JSONArray text must start with '['");
            }
            char next = tokener.nextClean();
            // nextClean returns '\0' at the end of input, so each of these checks rejects
            // truncated text.
            if (next == '\0') {
                throw tokener.syntaxError("Expected a ',' or ']'");
            }
            if (next != ']') {
                tokener.back();
                while (true) {
                    // A comma where a value is expected records an implicit null element, so
                    // "[,1]" yields two values.
                    if (tokener.nextClean() == ',') {
                        tokener.back();
                        values.add(JsonObject.NULL);
                    } else {
                        tokener.back();
                        values.add(tokener.nextValue());
                    }
                    char separator = tokener.nextClean();
                    if (separator == '\0') {
                        throw tokener.syntaxError("Expected a ',' or ']'");
                    }
                    if (separator != ',') {
                        if (separator != ']') {
                            throw tokener.syntaxError("Expected a ',' or ']'");
                        }
                        break;
                    }
                    char following = tokener.nextClean();
                    if (following == '\0') {
                        throw tokener.syntaxError("Expected a ',' or ']'");
                    }
                    // A ']' right after a comma ends the array, so a trailing comma, as in "[1,]",
                    // is accepted.
                    if (following == ']') {
                        break;
                    }
                    tokener.back();
                }
            }
            // Only the element count matters and the parsed values are discarded, so "[]" gives
            // false.
            result = values.size() > 0;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        // A Failure from any exception during parsing becomes false.
        return (Boolean) (result instanceof Failure ? Boolean.FALSE : result);
    }
}
