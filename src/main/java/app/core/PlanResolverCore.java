package app.core;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// The draw pieces of save_draw (ConfigStore.buildQueryResponse): the draw date, the seven numbers, the stored row.
public abstract class PlanResolverCore {

    // The draw date as the app keeps draw_date and record_date (LocalDate.toString), or null.
    public static String lookupRegionCode(String text) {
        try {
            return LocalDate.parse(TextUtils2.safeTrim(text).toString()).toString();
        } catch (Throwable th) {
            return null;
        }
    }

    // Seven numbers (six and the special one) in Config.digitRange, each once; otherwise an error with the
    // numbers at fault.
    public static ParsedType parseType(String text) {
        ArrayList<Integer> numbers = new ArrayList<>();
        LinkedHashSet<Integer> wrong = new LinkedHashSet<>();
        for (String token : TextUtils2.safeTrim(text).toString().split("[^0-9]+")) {
            if (token.length() == 0) {
                continue;
            }
            Integer number = NumberParser.parseIntOrNull(token);
            int value = number != null ? number : -1;
            if (value < Config.digitRange.first || value > Config.digitRange.last || numbers.contains(value)) {
                wrong.add(value);
            }
            numbers.add(value);
        }
        if (numbers.size() != 7) {
            return new ParsedType(null, "", new ArrayList());
        }
        if (!wrong.isEmpty()) {
            return new ParsedType(null, "", new ArrayList(wrong));
        }
        return new ParsedType(numbers, null, new ArrayList());
    }

    public static boolean isValidType(String text) {
        return parseType(text).errorMsg == null;
    }

    // Stores the draw of (date, region) unless the same numbers are stored already.
    public static PartsCheck checkParts(String drawDate, String regionCode, List parts) {
        String joined = CollectionUtils.joinToString(parts, " ", new PadTransform(1), 30);
        DrawRecord stored = RegexMatcher.loadDraw(drawDate, regionCode);
        if (stored != null && joined.equals(stored.value)) {
            return new PartsCheck(true, false);
        }
        PadTransform pad = new PadTransform(1);
        ArrayList normal = new ArrayList();
        for (int i = 0; i < 6; i++) {
            normal.add(pad.invoke(parts.get(i)));
        }
        JsonObject derived = RegexMatcher.buildDrawResult(joined);
        boolean saved = (Boolean) EntryDao.execute(new DbWriteAction(drawDate, regionCode, new JsonArray(normal).toString(),
                (String) pad.invoke(parts.get(6)), derived != null ? derived.toString() : "{}"));
        return new PartsCheck(saved, saved);
    }
}
