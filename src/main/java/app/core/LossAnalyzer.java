/*
 * Turns free-form text of "target=amount" lines into per-number totals for the numbers 1 to 49,
 * then works out for each number how far the collected total falls short if that number wins.
 * analyze reads the text line by line and keeps a section flag that header lines switch on or off.
 * A purely numeric target credits one number, while a named target inside a section is expanded
 * through PinyinConverter.getToneCandidates into numbers that share its amount evenly. The result
 * holds one row per number plus summary fields and the rows over the threshold, and buildReport
 * renders such a summary object as newline-joined text. The static fields are filled once by the
 * class initializer and only read by analyze.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members and is never instantiated here, so callers use analyze and buildReport
 * directly.
 */
public abstract class LossAnalyzer {

    /**
     * Eleven name prefixes. An in-section target that starts with any of them makes analyze drop
     * the whole input line without counting it.
     */
    public static final List excludedPrefixes;

    /**
     * Any match within an in-section target name drops that entry without adding it to totalAmount
     * or entryCount.
     */
    public static final PatternMatcher excludedWords;

    /**
     * Checked together with excludedWords and has the same effect: a match drops the in-section
     * entry uncounted.
     */
    public static final PatternMatcher ignoredWords;

    static {
        // Each of the eleven slots is filled from fogImpl.decrypt. Only membership matters,
        // because analyze tests every prefix with startsWith and stops at the first hit.
        String[] prefixes = new String[11];
        byte[] firstBytes = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        prefixes[0] = fog.decrypt(firstBytes, new byte[]{});
        prefixes[1] = fog.decrypt(new byte[]{}, new byte[]{});
        prefixes[2] = fog.decrypt(new byte[]{}, new byte[]{});
        prefixes[3] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[4] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[5] = fog.decrypt(new byte[]{}, new byte[]{});
        prefixes[6] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[7] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[8] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[9] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixes[10] = fog.decrypt(new byte[]{},
                new byte[]{});
        excludedPrefixes = Lists.of(prefixes);
        excludedWords = new PatternMatcher(fog.decrypt(new byte[]{}, new byte[]{}));
        ignoredWords = new PatternMatcher(fog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * Renders a summary object as text: the header lines come from the summary's own fields, then
     * one line is added per row whose integer field is at least 1.
     */
    public static String buildReport(JsonObject summary) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        byte[] rowsKeyBytes = {};
        JsonArray rows = summary.getArray(StringFogDecoder.fogImpl.decrypt(rowsKeyBytes, new byte[]{}));
        // A summary without the rows array is treated as having none, so no row qualifies and the
        // report ends in the empty-result branch.
        if (rows == null) {
            rows = new JsonArray();
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        ArrayList losingRows = new ArrayList<>();
        int rowCount = rows.items.size();
        for (int i = 0; i < rowCount; i++) {
            JsonObject row = rows.getObject(i);
            if (row != null) {
                byte[] rowKeyBytes = {};
                // The field defaults to 0 when it is absent, so a row missing it is never
                // reported. Kept rows are passed through JsonObject.normalize before they are
                // stored.
                if (row.getInt(StringFogDecoder.fogImpl.decrypt(rowKeyBytes, new byte[]{}), 0) >= 1) {
                    JsonObject.normalize(row);
                    losingRows.add(row);
                }
            }
        }
        ArrayList lines = new ArrayList<>();
        byte[] firstKeyBytes = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // The first three lines are integers read from the summary with a default of 0. The fourth
        // line is the number of rows kept here, which is counted afresh rather than read from the
        // summary.
        lines.add(""
                + summary.getInt(fog.decrypt(firstKeyBytes, new byte[]{}), 0));
        lines.add("" + summary.getInt(fog.decrypt(new byte[]{},
                new byte[]{}), 0));
        lines.add("" + summary.getInt(fog.decrypt(new byte[]{},
                new byte[]{}), 0));
        lines.add("" + losingRows.size());
        // Combines a string field, which falls back to a decoded default, with an integer field
        // behind a fixed label.
        lines.add("\u6700\u5927\u4e8f\u635f\uff1a\u7279\u7801" + summary.getString(fog.decrypt(new byte[]{},
                new byte[]{}),
                fog.decrypt(new byte[]{}, new byte[]{}))
                + "" + summary.getInt(fog.decrypt(new byte[]{}, new byte[]{}), 0));
        // Blank line between the summary block and the rest of the report.
        lines.add("");
        // When no row qualifies, one decoded message closes the report and the per-row heading is
        // never added.
        if (losingRows.size() == 0) {
            lines.add(fog.decrypt(new byte[]{}, new byte[]{}));
            return ListOps.join(lines, "\n", null, 62);
        }
        lines.add(fog.decrypt(new byte[]{}, new byte[]{}));
        int losingCount = losingRows.size();
        for (int i = 0; i < losingCount; i++) {
            Object item;
            // i runs from 0 to losingCount, which equals losingRows.size(), so this branch always
            // picks the row.
            if (i >= 0 && i < losingRows.size()) {
                item = losingRows.get(i);
            } else {
                item = null;
            }
            JsonObject row;
            if (item instanceof JsonObject) {
                row = (JsonObject) item;
            } else {
                row = null;
            }
            if (row != null) {
                byte[] numberKeyBytes = {};
                StringFogImpl rowFog = StringFogDecoder.fogImpl;
                // The string field and the two integers are concatenated with only empty literals
                // between them, so nothing separates the values in the output line.
                lines.add("" + row.getString(rowFog.decrypt(numberKeyBytes,
                        new byte[]{}),
                        rowFog.decrypt(new byte[]{}, new byte[]{}))
                        + "" + row.getInt(rowFog.decrypt(new byte[]{}, new byte[]{}), 0)
                        + "" + row.getInt(rowFog.decrypt(new byte[]{},
                        new byte[]{}), 0));
            }
        }
        return ListOps.join(lines, "\n", null, 62);
    }

    /**
     * threshold is the loss a number may reach before it counts as over the limit. unit multiplies
     * every amount credited to a number, and it also divides the excess to give excessUnits.
     */
    public static JsonObject analyze(String text, double threshold, double unit) {
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        // A unit of exactly 0 is replaced by 1.0 so that credited amounts are not wiped out. A
        // negative unit is kept, and the excessUnits step then yields 0.
        if (unit == 0.0) {
            unit = 1.0;
        }
        // Seeded with all 49 keys in ascending order, so later lookups for in-range numbers find
        // an entry. LinkedHashMap keeps that insertion order.
        LinkedHashMap totals = new LinkedHashMap<>();
        for (int i = 1; i < 50; i++) {
            byte[] formatBytes = {};
            String number = String.format(StringFogDecoder.fogImpl.decrypt(formatBytes, new byte[]{}),
                    Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
            StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            totals.put(number, 0.0);
        }
        // totalAmount adds each entry's raw amount, while the per-number totals add the amount
        // multiplied by unit.
        double totalAmount = 0.0;
        int entryCount = 0;
        // Starts false, so named targets that appear before any opening header are not counted.
        boolean inSection = false;
        // The label lets the excluded-prefix check inside nested loops abandon the current line at
        // once.
        lineLoop: for (String line : (List<String>) TextUtils2.splitLines(text)) {
            String trimmed = TextUtils2.trim(line).toString();
            // Blank lines are skipped and leave the section flag as it is.
            if (trimmed.length() == 0) {
                continue;
            }
            byte[] headerBytes = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            // Header lines switch the section state on or off
            if (CommonUtils.startsWithDecoded(fog, headerBytes, new byte[]{}, trimmed)) {
                // A header containing the first decoded text opens a section. One containing
                // either of the other two texts closes it. Any other header is skipped and leaves
                // the state unchanged.
                if (TextUtils2.containsText(trimmed,
                        fog.decrypt(new byte[]{},
                        new byte[]{}), false)) {
                    inSection = true;
                    continue;
                }
                if (!TextUtils2.containsText(trimmed,
                        fog.decrypt(new byte[]{},
                        new byte[]{}), false) && !TextUtils2.containsText(trimmed,
                        fog.decrypt(new byte[]{},
                        new byte[]{}), false)) {
                    continue;
                }
                inSection = false;
                continue;
            }
            // Lines that start with any of these six decoded prefixes are ignored. Only the
            // remaining lines are parsed as entries.
            if (!CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, trimmed)
                    && !CommonUtils.startsWithDecoded(fog, new byte[]{},
                    new byte[]{}, trimmed) && !CommonUtils.startsWithDecoded(fog,
                    new byte[]{},
                    new byte[]{}, trimmed) && !CommonUtils.startsWithDecoded(fog,
                    new byte[]{},
                    new byte[]{}, trimmed) && !CommonUtils.startsWithDecoded(fog,
                    new byte[]{}, new byte[]{}, trimmed)
                    && !CommonUtils.startsWithDecoded(fog, new byte[]{},
                    new byte[]{}, trimmed)) {
                String content = TextUtils2.trim(trimmed).toString();
                // Parse "target=amount" entries
                Pair entry;
                // The line is split at its first '=' and both sides are sanitized; for example
                // "12=50" gives key "12" and amount text "50". A line without '=' produces no
                // entry and is skipped.
                if (content.length() != 0 && TextUtils2.containsChar(content, '=')) {
                    int separator = TextUtils2.indexOf(content, '=', 0, 6);
                    if (separator >= 0) {
                        String rawKey = content.substring(0, separator);
                        String key = CommonUtils.sanitize(new byte[]{}, new byte[]{}, rawKey);
                        separator++;
                        String rawAmount = content.substring(separator);
                        String amountText = CommonUtils.sanitize(new byte[]{}, new byte[]{}, rawAmount);
                        // AmountPrefixes are tried in the order set by SwitchComparator(5), and
                        // only the first prefix that matches is removed before the amount is
                        // parsed.
                        for (String prefix : (List<String>) ListOps.sortedWith(ListOps.toList(AmountPrefixes.ALL), new SwitchComparator(5))) {
                            if (TextUtils2.startsWith(amountText, prefix)) {
                                amountText = TextUtils2.trim(TextUtils2.removePrefix(prefix, amountText)).toString();
                                break;
                            }
                        }
                        // Amount text that DoubleParser cannot parse yields no entry, so the line
                        // is skipped.
                        Double amount = DoubleParser.parseOrNull(amountText);
                        if (amount != null) {
                            entry = new Pair(key, amount);
                        } else {
                            entry = null;
                        }
                    } else {
                        entry = null;
                    }
                } else {
                    entry = null;
                }
                if (entry == null) {
                    continue;
                }
                String target = TextUtils2.trim((String) entry.first).toString();
                double amountValue = ((Number) entry.second).doubleValue();
                // Zero and negative amounts are dropped without being counted.
                if (!(amountValue <= 0.0)) {
                    // Scans for a non-digit. If one is found, the target goes to the section
                    // branch. If all characters are digits, including the empty string, it first
                    // tries the single-number path.
                    int position = 0;
                    while (true) {
                        if (position < target.length()) {
                            if (Character.isDigit(target.charAt(position))) {
                                position++;
                                continue;
                            }
                        } else {
                            // Target is a single number
                            IntRange validRange = new IntRange(1, 49, 1);
                            Integer number = NumberParser.parseIntOrNull(target);
                            // Digits outside 1..49, such as "50" or "0", fail this check and fall
                            // through to the section branch. Example: "7=20" with unit 1 adds 20
                            // to number 7, adds 20 to totalAmount and increments entryCount.
                            if (number != null && validRange.contains(number)) {
                                byte[] formatBytes = {};
                                // Integer.parseInt normalises the text, so "07" and "7" map to the
                                // same key.
                                String numberKey = String.format(StringFogDecoder.fogImpl.decrypt(formatBytes,
                                        new byte[]{}),
                                        Arrays.copyOf(new Object[]{Integer.valueOf(Integer.parseInt(target))}, 1));
                                StringFogDecoder.decode(new byte[]{},
                                        new byte[]{});
                                Double previous = (Double) totals.get(numberKey);
                                totals.put(numberKey, amountValue * unit + (previous != null ? previous.doubleValue() : 0.0));
                                totalAmount += amountValue;
                                entryCount++;
                                break;
                            }
                        }
                        // Reached when the target has a non-digit, is an out-of-range number, or
                        // is empty. Outside a section such entries are dropped.
                        if (inSection) {
                            String name = TextUtils2.trim(target).toString();
                            if (name.length() == 0) {
                                break;
                            }
                            if (!excludedPrefixes.isEmpty()) {
                                for (String prefix : (List<String>) excludedPrefixes) {
                                    if (name.startsWith(prefix)) {
                                        // Skips the rest of the input line, so the entry adds
                                        // nothing to any total.
                                        continue lineLoop;
                                    }
                                }
                            }
                            if (excludedWords.containsMatchIn(name) || ignoredWords.containsMatchIn(name)) {
                                break;
                            }
                            // Target names a group of numbers; spread the amount evenly
                            ArrayList candidates = PinyinConverter.getToneCandidates(target);
                            ArrayList inRange = new ArrayList<>();
                            int candidateCount = candidates.size();
                            int candidateIndex = 0;
                            while (candidateIndex < candidateCount) {
                                Object candidate = candidates.get(candidateIndex);
                                candidateIndex++;
                                int value = ((Number) candidate).intValue();
                                if (1 <= value && value < 50) {
                                    inRange.add(candidate);
                                }
                            }
                            if (!inRange.isEmpty()) {
                                // Each candidate is formatted with the decoded pattern and then
                                // parsed back. Only keys that parse again as integers from 1 to 49
                                // survive.
                                ArrayList formatted = new ArrayList<>(CollectionUtils.sizeOrDefault(inRange, 10));
                                int inRangeCount = inRange.size();
                                int formatIndex = 0;
                                while (formatIndex < inRangeCount) {
                                    Object[] formatArgs = new Object[1];
                                    Object candidate = inRange.get(formatIndex);
                                    formatIndex++;
                                    int value = ((Number) candidate).intValue();
                                    byte[] formatBytes = {};
                                    String format = StringFogDecoder.fogImpl.decrypt(formatBytes,
                                            new byte[]{});
                                    formatArgs[0] = value;
                                    String numberKey = String.format(format, Arrays.copyOf(formatArgs, 1));
                                    StringFogDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    formatted.add(numberKey);
                                }
                                ArrayList parsed = new ArrayList<>();
                                int formattedCount = formatted.size();
                                int parseIndex = 0;
                                while (parseIndex < formattedCount) {
                                    Object numberKey = formatted.get(parseIndex);
                                    parseIndex++;
                                    Integer number = NumberParser.parseIntOrNull((String) numberKey);
                                    if (number != null) {
                                        parsed.add(number);
                                    }
                                }
                                ArrayList valid = new ArrayList<>();
                                int parsedCount = parsed.size();
                                int validIndex = 0;
                                while (validIndex < parsedCount) {
                                    Object number = parsed.get(validIndex);
                                    validIndex++;
                                    int value = ((Number) number).intValue();
                                    if (1 <= value && value < 50) {
                                        valid.add(number);
                                    }
                                }
                                // Duplicates are removed and the numbers are sorted, so a number
                                // produced twice receives just one share.
                                Iterable uniqueNumbers = ListOps.sorted(ListOps.distinct(valid));
                                ArrayList numberKeys = new ArrayList<>(CollectionUtils.sizeOrDefault(uniqueNumbers, 10));
                                Iterator iterator = uniqueNumbers.iterator();
                                while (iterator.hasNext()) {
                                    Object[] formatArgs = new Object[1];
                                    int value = ((Number) iterator.next()).intValue();
                                    byte[] formatBytes = {};
                                    String format = StringFogDecoder.fogImpl.decrypt(formatBytes, new byte[]{});
                                    formatArgs[0] = value;
                                    String numberKey = String.format(format, Arrays.copyOf(formatArgs, 1));
                                    StringFogDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    numberKeys.add(numberKey);
                                }
                                if (!numberKeys.isEmpty()) {
                                    // The amount is divided evenly among the distinct numbers.
                                    // Example: 90 across 3, 15 and 27 gives 30 each, multiplied by
                                    // unit.
                                    double share = amountValue / numberKeys.size();
                                    int keyCount = numberKeys.size();
                                    int keyIndex = 0;
                                    while (keyIndex < keyCount) {
                                        Object item = numberKeys.get(keyIndex);
                                        keyIndex++;
                                        String numberKey = (String) item;
                                        Double previous = (Double) totals.get(numberKey);
                                        totals.put(numberKey, share * unit + (previous != null ? previous.doubleValue() : 0.0));
                                    }
                                }
                                // The whole amount is added once. This happens whenever some
                                // candidate was in range, even if no keys were left to share it.
                                totalAmount += amountValue;
                                entryCount++;
                            }
                        }
                        // The while(true) block runs at most one pass; each path ends here or
                        // leaves by an earlier break or continue.
                        break;
                    }
                }
            }
        }
        JsonArray allRows = new JsonArray();
        // Starting value for worstNumber, kept when no row's compared field rises above 0.
        byte[] defaultBytes = {-117, 6};
        String worstNumber = StringFogDecoder.fogImpl.decrypt(defaultBytes, new byte[]{});
        ArrayList overLimitRows = new ArrayList<>();
        int worstValue = 0;
        for (int n = 1; n < 50; n++) {
            byte[] formatBytes = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String number = String.format(fog.decrypt(formatBytes, new byte[]{}),
                    Arrays.copyOf(new Object[]{Integer.valueOf(n)}, 1));
            StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            Double stored = (Double) totals.get(number);
            double numberAmount;
            if (stored != null) {
                numberAmount = stored;
            } else {
                numberAmount = 0.0;
            }
            // A negative balance means the amount credited to this number exceeds the total.
            // Example: total 1000 and number amount 1300 give balance -300 and loss 300. With
            // threshold 200 the excess is 100, and with unit 50 excessUnits is 2.
            double balance = totalAmount - numberAmount;
            double loss;
            if (balance < 0.0) {
                loss = Math.abs(balance);
            } else {
                loss = 0.0;
            }
            boolean overLimit;
            // The comparison is strict, so a loss exactly equal to threshold is not over the
            // limit.
            if (loss > threshold) {
                overLimit = true;
            } else {
                overLimit = false;
            }
            double excess;
            if (overLimit) {
                excess = loss - threshold;
            } else {
                excess = 0.0;
            }
            int excessUnits;
            if (overLimit && unit > 0.0) {
                // Math.rint rounds half to even, so an excess of 2.5 units becomes 2.
                excessUnits = (int) Math.rint(excess / unit);
            } else {
                excessUnits = 0;
            }
            // Every stored amount is rounded with Math.rint, so fractional shares are visible only
            // through the rounded totals.
            JsonObject row = new JsonObject();
            row.putValue(number,
                    fog.decrypt(new byte[]{},
                    new byte[]{}));
            row.putInt(fog.decrypt(new byte[]{},
                    new byte[]{}), (int) Math.rint(totalAmount));
            row.putInt(fog.decrypt(new byte[]{},
                    new byte[]{}), (int) Math.rint(numberAmount));
            row.putInt(fog.decrypt(new byte[]{},
                    new byte[]{}), (int) Math.rint(balance));
            row.putInt(fog.decrypt(new byte[]{},
                    new byte[]{}), (int) Math.rint(loss));
            row.putBoolean(fog.decrypt(new byte[]{},
                    new byte[]{}), overLimit);
            row.putInt(fog.decrypt(new byte[]{},
                    new byte[]{}), (int) Math.rint(excess));
            row.putInt(fog.decrypt(new byte[]{}, new byte[]{}), excessUnits);
            allRows.put(row);
            // Strict greater-than means that on a tie the lower number, which is reached first,
            // stays the worst.
            if (row.getInt(fog.decrypt(new byte[]{},
                    new byte[]{}), 0) > worstValue) {
                worstValue = row.getInt(fog.decrypt(new byte[]{},
                        new byte[]{}), 0);
                worstNumber = number;
            }
            if (overLimit) {
                overLimitRows.add(row);
            }
        }
        // Sorting is needed only when there are two or more rows; the order comes from
        // SwitchComparator(4).
        if (overLimitRows.size() > 1) {
            CollectionsKt.sortWith(overLimitRows, new SwitchComparator(4));
        }
        // threshold and totalAmount are stored rounded, while unit is stored as a double.
        JsonObject result = new JsonObject();
        byte[] thresholdKeyBytes = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        result.putInt(fog.decrypt(thresholdKeyBytes, new byte[]{}), (int) Math.rint(threshold));
        result.putDouble(fog.decrypt(new byte[]{},
                new byte[]{}), unit);
        result.putInt(fog.decrypt(new byte[]{}, new byte[]{}), (int) Math.rint(totalAmount));
        result.putInt(fog.decrypt(new byte[]{}, new byte[]{}), entryCount);
        result.putInt(fog.decrypt(new byte[]{},
                new byte[]{}), overLimitRows.size());
        result.putValue(worstNumber,
                fog.decrypt(new byte[]{},
                new byte[]{}));
        result.putInt(fog.decrypt(new byte[]{},
                new byte[]{}), worstValue);
        String overLimitKey = fog.decrypt(new byte[]{},
                new byte[]{});
        result.putValue(new JsonArray(overLimitRows), overLimitKey);
        // allRows always has 49 rows, in ascending number order.
        result.putValue(allRows, fog.decrypt(new byte[]{}, new byte[]{}));
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        return result;
    }
}
