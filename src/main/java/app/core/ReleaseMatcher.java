/*
 * Builds a multi-line tally report from a JSON row configuration and a message text. buildReport
 * walks the message line by line and switches among the DEFAULT, SPLIT and DATE states on marker
 * lines. It sends each entry line to a hint, to collectCandidates or formatMatch, or to
 * buildSummary, and stores the result in a default zone or a summary zone. The row helpers read
 * parallel arrays of the same object by row index: labels, optional statuses, and either per-row
 * count dictionaries or rule text parsed by PhoneticConverter.parseParts. Matching rows become
 * sorted Candidate values, joined into "text = total detail=total" strings.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;
import kotlin.sequences.FilteringSequence;

/**
 * 根据行配置统计数量，并拼装结果文本。
 */
public final class ReleaseMatcher {

    /**
     * Decoded once at class load. When a trimmed message line equals this value, buildReport
     * treats the line as a summary marker and rewrites it to keyPrefixB before the zone check.
     */
    public static final String keyPrefixA = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Rewritten value of a summary-marker line. buildReport also switches to the summary zone when
     * a trimmed line already equals this value.
     */
    public static final String keyPrefixB = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Header line of the default zone. It is printed only when that zone collects extras, details
     * or summaries.
     */
    public static final String defaultHeader = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Header line of the summary zone. That zone becomes active after a summary marker line.
     */
    public static final String summaryHeader = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * buildReport replaces this token with a fixed string in non-marker lines. It also tests for
     * it when deciding whether a line is an entry.
     */
    public static final String keyTagA = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Emitted once before a zone's details, and only when the zone has at least one detail.
     */
    public static final String separatorA = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Emitted once before a zone's summaries, and only when the zone has at least one summary.
     */
    public static final String groupHeader = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Inserted between consecutive details and between consecutive summaries, never before the
     * first item of either list.
     */
    public static final String separatorC = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    /**
     * Shared instance; every method here is static, so the instance carries no state.
     */
    public static final ReleaseMatcher INSTANCE = new ReleaseMatcher();

    /**
     * Together with keyPrefixA, a whole trimmed line matching this pattern opens the summary zone.
     */
    public static final PatternMatcher summaryRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A line matching this pattern ends the current section: the state returns to DEFAULT and the
     * default zone becomes active again.
     */
    public static final PatternMatcher noiseRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A line matching this pattern switches buildReport to the SPLIT state; the marker line itself
     * produces no output.
     */
    public static final PatternMatcher splitRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A line matching this pattern switches to the DATE state, in which later entry lines are
     * passed to buildSummary.
     */
    public static final PatternMatcher dateRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A match anywhere inside a line is enough for buildReport to treat that line as an entry.
     */
    public static final PatternMatcher numberRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Applied with matchAt at offset 0. Group 1 holds the count, which must parse as a whole
     * positive number.
     */
    public static final PatternMatcher countRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A match anywhere in the raw text lets formatMatch keep a line that has no stop word and no
     * category. In SPLIT state, a match skips the inline path and sends the line straight to
     * formatMatch.
     */
    public static final PatternMatcher skipRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Each match in buildSummary contributes the two-character prefix of group 1 as a name. In
     * SPLIT state, the match at offset 0 supplies the tag for collectCandidates.
     */
    public static final PatternMatcher versionRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * A whole-text match marks a line with nothing to count, so the line yields no result.
     */
    public static final PatternMatcher emptyRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Applied at offset 0 to trimmed text. Group 1 is the integer total that buildSummary matches
     * entries against.
     */
    public static final PatternMatcher totalRule =
            new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    /**
     * Seventeen words. A line containing one of them bypasses the category and skip checks in
     * formatMatch and does not take the inline path in SPLIT state. With a fixed prefix joined on,
     * each word also acts as a shared tag that lets a rule line match in formatMatch.
     */
    public static final List stopWords =
            Lists.listOf(new String[]{
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                    StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})
            });

    /**
     * Maps seven words to the ranks 1 to 7. buildSummary looks up the word whose rank equals the
     * total, so a rule that writes the total as that word also qualifies. Totals outside 1 to 7
     * have no word.
     */
    public static final Map rankNames = MapCapacity.mapOf(new Pair[]{
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 1),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 2),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 3),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 4),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 5),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 6),
            new Pair(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), 7)
    });

    /**
     * 数组中存在非空对象时返回 true。
     */
    public static boolean hasRows(JsonArray array) {
        // A null or empty array gives false. Otherwise the scan returns true at the first non-null
        // object that has at least one field: for [null, {}, {"a":1}] it stops at index 2. Callers
        // use this to choose dictionary mode for all rows at once.
        if (array == null || array.values.size() <= 0) return false;
        int size = array.values.size();
        for (int index = 0; index < size; index++) {
            JsonObject item = array.getObject(index);
            if (item != null && item.fields.size() > 0) return true;
        }
        return false;
    }

    /**
     * 判断第 i 行是否命中 key。
     * key 为空/白、行缺失、两个集合都空时一律放行（等同不过滤）；否则任一集合命中即通过。
     */
    public static boolean passesFilter(JsonObject obj, int i, String key) {
        // A blank key turns the filter off. The trim runs before the length check, so "  " also
        // counts as blank.
        key = TextUtils.trim(key).toString();
        if (key.length() == 0) return true;

        StringFogImpl fog = StringFogDecoder.fogImpl;
        // Two arrays of per-row dictionaries are read by fixed names. Either array, or its i-th
        // element, may be absent, which leaves that dictionary null.
        JsonArray keyArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonObject dictA = keyArr != null ? keyArr.getObject(i) : null;
        JsonArray valueArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonObject dictB = valueArr != null ? valueArr.getObject(i) : null;

        // The key is enforced only when at least one of the two dictionaries has fields, and then
        // it must be a field name of one of them. With dictA {"x":1} and dictB null, key "y" gives
        // false and key "x" gives true; when both dictionaries are empty the result is true.
        if ((dictA != null && dictA.fields.size() > 0) || (dictB != null && dictB.fields.size() > 0)) {
            if ((dictA == null || !dictA.fields.containsKey(key))
                    && (dictB == null || !dictB.fields.containsKey(key))) return false;
        }
        return true;
    }

    /**
     * 把单行文本解析为合计结果。
     * 命中时返回 `文本 = 数量明细=数量`，否则返回 null。
     */
    public static String formatMatch(JsonObject obj, String rawText, String key) {
        // A fixed trailing suffix is removed before trimming, so the returned text never ends with
        // it. An empty result, or one matching emptyRule, gives null.
        String text = TextUtils.trim(TextUtils.stripSuffix(rawText, StringFogDecoder.fogImpl.decrypt(new byte[]{65}, new byte[]{}))).toString();
        if (text.length() == 0 || emptyRule.matches(text)) return null;
        List words = stopWords;
        boolean keywordFound = false;
        // Finding a stop word anywhere in the text skips the category and skip checks below; the
        // line goes straight to the count.
        for (Object word : words) {
            if (TextUtils.matchesToken(text, (String) word, false)) {
                keywordFound = true;
                break;
            }
        }
        // 不含关键词时，必须能识别出数量写法或命中跳过规则
        if (!keywordFound) {
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String category = null;
            // The category pattern is tried only when the text passes neither fixed token test.
            // Group 1 is then compared with pairs of fixed values, and each pair yields its own
            // category string.
            if (!TextUtils.matchesToken(text, fog.decrypt(new byte[]{}, new byte[]{}), false)
                    && !TextUtils.matchesToken(text, fog.decrypt(new byte[]{}, new byte[]{}), false)) {
                RegexMatch match = PatternMatcher.findMatch(CommonUtils.matchDecoded(fog, new byte[]{}, new byte[]{}, text), 0, text);
                if (match != null) {
                    String value = (String) ((WrappedList) match.getGroups()).get(1);
                    if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    } else if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    } else if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    } else if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    } else if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    } else if (value.equals(fog.decrypt(new byte[]{}, new byte[]{}))
                            || value.equals(fog.decrypt(new byte[]{}, new byte[]{}))) {
                        category = fog.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }
            // The category acts only as a flag here. A line with no stop word, no category and no
            // skipRule match in the raw text is rejected.
            if (category == null && !skipRule.containsMatchIn(rawText)) return null;
        }

        // The count is read from the raw text rather than the stripped one, anchored at offset 0.
        // A missing match or a null group 1 gives null.
        RegexMatch tail = countRule.matchAt(rawText, 0);
        if (tail == null) return null;
        String cntStr = (String) ((WrappedList) tail.getGroups()).get(1);
        if (cntStr == null) return null;
        Double dCount = DoubleParser.parseDouble(cntStr);
        if (dCount == null) return null;
        double countValue = dCount;
        // Only whole positive numbers pass. "12" gives 12; "12.5" fails because 12 != 12.5; "0"
        // and negative values fail. Values beyond int range are clamped by the cast and then fail
        // the equality check.
        int totalQty = (int) countValue;
        if (totalQty != countValue || totalQty <= 0) return null;

        StringFogImpl fog = StringFogDecoder.fogImpl;
        // The labels array is required and sets the number of rows. The status, count and rule
        // arrays are optional and are indexed in parallel with the labels.
        JsonArray labelArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (labelArr == null) return null;
        JsonArray statusArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray countArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray ruleArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));

        int count = labelArr.values.size();
        if (count <= 0) return null;
        // A single mode applies to all rows. If any count dictionary has content, every row is
        // tallied from its own dictionary and the rule text is ignored; rows without a dictionary
        // are skipped.
        boolean hasCountDict = hasRows(countArr);
        ArrayList<Candidate> items = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            String status;
            if (statusArr != null) {
                // When the status array or the row's entry is missing, the status falls back to a
                // fixed default, which still goes through isAffirmative like any other value.
                status = statusArr.getString(StringFogDecoder.fogImpl.decrypt(new byte[]{3, -82}, new byte[]{}), i);
                if (status == null) status = StringFogDecoder.fogImpl.decrypt(new byte[]{-126, 83}, new byte[]{});
            } else {
                status = StringFogDecoder.fogImpl.decrypt(new byte[]{-126, 83}, new byte[]{});
            }
            if (!StatusClassifier.isAffirmative(status)) continue;
            int num;
            if (hasCountDict) {
                // The row dictionary is looked up by the zone key, and the resulting
                // sub-dictionary is summed by sumMatches against the line text. A missing level at
                // any step skips the row. passesFilter is not applied in this mode.
                JsonObject d = countArr.getObject(i);
                if (d == null) continue;
                JsonObject numDict = d.getObject(key);
                if (numDict == null) continue;
                Integer qty = sumMatches(text, numDict);
                if (qty == null) continue;
                num = qty.intValue();
            } else {
                // In rule mode, the row must pass the key filter and have a non-blank rule text.
                if (!passesFilter(obj, i, key)) continue;
                String rawRule = ruleArr != null ? ruleArr.getString("", i) : null;
                String rule = rawRule != null ? TextUtils.trim(rawRule).toString() : null;
                if (rule == null) rule = "";
                if (rule.length() == 0) continue;

                // The text is reduced to the characters kept by the MultiFunction(24) filter, and
                // each rule line is reduced the same way with MultiFunction(25). An empty reduced
                // text leaves sum null, so the row is skipped.
                String normText = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(text), true, new MultiFunction(24)), "", null, 62);
                Integer sum = null;
                if (normText.length() != 0) {
                    int lineSum = 0;
                    boolean hasAny = false;
                    for (LineIterator lines = new LineIterator(rule); lines.hasNext(); ) {
                        // Each rule line is trimmed and passed through cleanText before any test;
                        // blank lines are ignored.
                        String line = cleanText(TextUtils.trim((String) lines.next()).toString());
                        if (line.length() == 0) continue;
                        String normLine = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(line), true, new MultiFunction(25)), "", null, 62);
                        Pattern stripPattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                        // After a fixed pattern is removed from the reduced line, the line is
                        // accepted if it is similar to the text, if either one contains the other
                        // per matchesToken, or if both contain the same tagged stop word.
                        String strippedLine = stripPattern.matcher(normLine).replaceAll("");
                        if (!isSimilar(strippedLine, normText)) {
                            if (strippedLine.length() == 0 || normText.length() == 0) continue;
                            if (!TextUtils.matchesToken(strippedLine, normText, false)
                                    && !TextUtils.matchesToken(normText, strippedLine, false)) {
                                // 两边都含同一个带前缀的关键词时才算匹配
                                boolean shared = false;
                                for (Object word : words) {
                                    String tagged = TextUtils.joinPrefix(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), (String) word);
                                    if (TextUtils.matchesToken(strippedLine, tagged, false)
                                            && TextUtils.matchesToken(normText, tagged, false)) {
                                        shared = true;
                                        break;
                                    }
                                }
                                if (!shared) continue;
                            }
                        }
                        // Each parsed entry adds its quantity, read as a Number from one field or,
                        // failing that, from a second field. Entries with neither field are
                        // skipped, and non-positive quantities add nothing.
                        List entries = PhoneticConverter.parseParts(line);
                        if (!entries.isEmpty()) {
                            for (Map ent : (List<Map>) entries) {
                                StringFogImpl entFog = StringFogDecoder.fogImpl;
                                Object rawQty = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                Number qtyNum = rawQty instanceof Number ? (Number) rawQty : null;
                                int q;
                                if (qtyNum != null) {
                                    q = qtyNum.intValue();
                                } else {
                                    Object rawAlt = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                    Number altNum = rawAlt instanceof Number ? (Number) rawAlt : null;
                                    if (altNum == null) continue;
                                    q = altNum.intValue();
                                }
                                if (q > 0) {
                                    lineSum += q;
                                    hasAny = true;
                                }
                            }
                        } else {
                            StringFogImpl entFog = StringFogDecoder.fogImpl;
                            // When the line parses into no entries, a fixed pattern is tried first
                            // on the cleaned line and then on its reduced form. A positive integer
                            // in group 1 is added to the sum.
                            RegexMatch fallbackResult = PatternMatcher.findMatch(CommonUtils.matchDecoded(entFog, new byte[]{}, new byte[]{}, line), 0, line);
                            if (fallbackResult == null) {
                                fallbackResult = PatternMatcher.findMatch(CommonUtils.matchDecoded(entFog, new byte[]{}, new byte[]{}, normLine), 0, normLine);
                            }
                            String fallbackStr = fallbackResult != null ? (String) ((WrappedList) fallbackResult.getGroups()).get(1) : null;
                            Integer fallbackNum = fallbackStr != null ? NumberParser.parseIntOrNull(fallbackStr) : null;
                            if (fallbackNum != null && fallbackNum.intValue() > 0) {
                                lineSum = fallbackNum.intValue() + lineSum;
                                hasAny = true;
                            }
                        }
                    }
                    // sum stays null unless some positive quantity was added, so a row whose lines
                    // add nothing is dropped instead of being recorded as zero.
                    if (hasAny) sum = lineSum;
                }
                if (sum == null) continue;
                num = sum.intValue();
            }
            // In either mode, a row without a positive total does not become a candidate.
            if (num <= 0) continue;
            String rawLabel = labelArr.getString("", i);
            // The label is sanitized with itself as the fallback. A blank result is replaced by a
            // fixed default label.
            String label = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawLabel, rawLabel);
            if (TextUtils.isBlank(label)) label = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern labelPattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            Matcher labelMatcher = labelPattern.matcher(label);
            RegexMatch labelResult = PatternMatcher.findMatch(labelMatcher, 0, label);
            String labelGroup = labelResult != null ? (String) ((WrappedList) labelResult.getGroups()).get(1) : null;
            Integer labelIdx = labelGroup != null ? NumberParser.parseIntOrNull(labelGroup) : null;
            // Group 1 of a fixed label pattern supplies the sort index. Labels without that group
            // get Integer.MAX_VALUE, the largest possible index.
            int idx = labelIdx != null ? labelIdx : Integer.MAX_VALUE;
            items.add(new Candidate(num, idx, label));
        }
        if (items.isEmpty()) return null;
        // Candidates are ordered by the comparator built from MultiSelector(15).
        CollectionsKt.sortWith(items, new IndexedComparator(new MultiSelector(15), 2));
        // Example: for text "ab" with count 5, two candidates rendered as r1 and r2 by
        // MultiFunction(21) and joined with separator s give "ab = 5r1sr2=5". The number on both
        // ends is the parsed line count, not the sum of the candidates.
        String detail = ListOps.join(items, StringFogDecoder.fogImpl.decrypt(new byte[]{-112}, new byte[]{}), new MultiFunction(21), 30) + "=" + totalQty;
        return text + " = " + totalQty + "" + detail;
    }

    /**
     * 累加 matches 中与 text 相近的键所对应的正数值；没有命中时返回 null。
     */
    public static Integer sumMatches(String text, JsonObject matches) {
        // The text is reduced by the MultiFunction(26) filter. An empty reduction cannot match any
        // key, so the method returns null.
        String n = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(text), true, new MultiFunction(26)), "", null, 62);
        if (n.length() == 0) return null;
        int sum = 0;
        boolean hit = false;
        for (Iterator it = matches.keys(); it.hasNext(); ) {
            String key = (String) it.next();
            // Each key is reduced with MultiFunction(27) and compared by isSimilar, so a key that
            // is a prefix of the text, or the reverse, also matches.
            String normKey = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(key), true, new MultiFunction(27)), "", null, 62);
            if (isSimilar(normKey, n)) {
                // Missing values read as 0 through getInt and, like negative values, add nothing.
                // Example: keys "ab"=3 and "abc"=2 against text "ab" give 5, through equality and
                // prefix; a matching key whose value is 0 adds nothing.
                int v = matches.getInt(key, 0);
                if (v > 0) {
                    sum += v;
                    hit = true;
                }
            }
        }
        // Returns null, not 0, when no positive value matched, so callers can skip the row.
        return hit ? sum : null;
    }

    /**
     * 去掉首尾空白后按规则替换文本。
     */
    public static String cleanText(String text) {
        text = TextUtils.trim(text).toString();
        // Empty text is returned before the pattern is compiled. Otherwise every match of a fixed
        // pattern is replaced by a fixed replacement, and the pattern is compiled again on each
        // call.
        if (text.length() == 0) return text;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        Pattern pattern = Pattern.compile(fog.decrypt(new byte[]{}, new byte[]{}));
        return pattern.matcher(text).replaceAll(fog.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 按行收集数量候选；tag 非空时还要求条目的名称或别名与之相符，
     * threshold 大于 0 时跳过能被其整除的数量。没有候选时返回 null。
     */
    public static ArrayList collectCandidates(JsonObject obj, String text, String tag, String key, int threshold) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonArray labelArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        // The row layout is the same as in formatMatch: labels are required and set the row count,
        // and the other arrays are optional.
        if (labelArr == null) return null;
        JsonArray statusArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray countArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonArray ruleArr = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        int count = labelArr.values.size();
        if (count <= 0) return null;
        // As in formatMatch, a non-empty count array puts every row into dictionary mode, where
        // tag and threshold have no effect.
        boolean hasCountDict = hasRows(countArr);
        ArrayList<Candidate> items = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            String status;
            if (statusArr != null) {
                // Status defaulting and the isAffirmative gate work the same way as in
                // formatMatch.
                status = statusArr.getString(StringFogDecoder.fogImpl.decrypt(new byte[]{94, 89}, new byte[]{}), i);
                if (status == null) status = StringFogDecoder.fogImpl.decrypt(new byte[]{-65, 71}, new byte[]{});
            } else {
                status = StringFogDecoder.fogImpl.decrypt(new byte[]{-65, 71}, new byte[]{});
            }
            if (!StatusClassifier.isAffirmative(status)) continue;
            int num;
            if (hasCountDict) {
                JsonObject d = countArr.getObject(i);
                if (d == null) continue;
                JsonObject numDict = d.getObject(key);
                if (numDict == null) continue;
                Integer sum = sumMatches(text, numDict);
                if (sum == null) continue;
                num = sum.intValue();
            } else {
                // Rule mode needs a non-blank rule text. Unlike formatMatch, this method never
                // applies passesFilter.
                String rawRule = ruleArr != null ? ruleArr.getString("", i) : null;
                String rule = rawRule != null ? TextUtils.trim(rawRule).toString() : null;
                if (rule == null) rule = "";
                if (rule.length() == 0) continue;

                // The tag is trimmed once per row; a blank tag turns the tag checks below off.
                String rowTag = TextUtils.trim(tag).toString();
                int sum = 0;
                boolean hasAny = false;
                for (LineIterator lines = new LineIterator(rule); lines.hasNext(); ) {
                    String line = cleanText(TextUtils.trim((String) lines.next()).toString());
                    if (line.length() == 0) continue;
                    for (Map ent : (List<Map>) PhoneticConverter.parseParts(line)) {
                        StringFogImpl entFog = StringFogDecoder.fogImpl;
                        // An entry is considered only if its type field equals a fixed value (a
                        // direct entry) or EntryClassifier.isGrouped accepts it.
                        Object typeObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                        String type = typeObj != null ? typeObj.toString() : null;
                        if (type == null) type = "";
                        boolean direct = type.equals(entFog.decrypt(new byte[]{}, new byte[]{}));
                        if (!direct && !EntryClassifier.isGrouped(ent)) continue;
                        Object nameObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                        String name = nameObj != null ? nameObj.toString() : null;
                        if (name == null) name = "";
                        // The entry name is replaced by its resolved form when NameResolver
                        // reports success with a non-empty value.
                        ResolvedName resolved = NameResolver.resolve(name);
                        String resolvedValue = resolved.value;
                        if (resolved.resolved && resolvedValue.length() > 0) name = resolvedValue;
                        // The name is reduced with MultiFunction(29) and the text with
                        // SimpleCharFilter(0). If either reduction is empty, the entry is skipped.
                        String csNorm = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(name), true, new MultiFunction(29)), "", null, 62);
                        String keyNorm = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(text), true, new SimpleCharFilter(0)), "", null, 62);
                        if (csNorm.length() == 0 || keyNorm.length() == 0) continue;
                        // Applies the isSimilar rules inline: equal, a prefix in either direction,
                        // or both starting with the same fixed prefix from one of three pairs.
                        boolean csMatch = csNorm.equals(keyNorm)
                                || csNorm.startsWith(keyNorm) || keyNorm.startsWith(csNorm)
                                || (CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, keyNorm)
                                && CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, csNorm))
                                || (CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, keyNorm)
                                && CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, csNorm))
                                || (CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, keyNorm)
                                && CommonUtils.startsWithDecoded(entFog, new byte[]{}, new byte[]{}, csNorm));
                        if (!csMatch) continue;
                        if (rowTag.length() > 0) {
                            // For a direct entry, the variants are up to two fixed name fields
                            // plus every element of a list field. A variant that contains the tag,
                            // or is contained in it per matchesToken, accepts the entry.
                            if (direct) {
                                Object firstObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                String s1 = firstObj != null ? firstObj.toString() : null;
                                if (s1 == null) s1 = "";
                                Object secondObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                String s2 = secondObj != null ? secondObj.toString() : null;
                                if (s2 == null) s2 = "";
                                Object listObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                Iterable listRaw = listObj instanceof List ? (List) listObj : null;
                                if (listRaw == null) listRaw = EmptyList.INSTANCE;
                                ListBuilder variants = Lists.newListBuilder();
                                if (s1.length() > 0) variants.add(s1);
                                if (s2.length() > 0) variants.add(s2);
                                for (Object extra : listRaw) {
                                    variants.add(String.valueOf(extra));
                                }
                                ListBuilder labelsList = Lists.build(variants);
                                boolean match = false;
                                if (labelsList == null || !labelsList.isEmpty()) {
                                    ListIterator listIter = labelsList.listIterator(0);
                                    while (listIter.hasNext()) {
                                        String s = (String) listIter.next();
                                        if (TextUtils.matchesToken(s, rowTag, false) || TextUtils.matchesToken(rowTag, s, false)) {
                                            match = true;
                                            break;
                                        }
                                    }
                                }
                                // If no variant matches, the entry still passes when the text
                                // reduced by MultiFunction(28) contains the tag.
                                if (!match) {
                                    String textNorm = ListOps.joinToString(new FilteringSequence(TextUtils.asChars(text), true, new MultiFunction(28)), "", null, 62);
                                    if (!TextUtils.matchesToken(textNorm, rowTag, false)) continue;
                                }
                            } else {
                                // A grouped entry needs a non-empty alias list with one item that
                                // equals the tag or has the same TextUtils.take(…, 2) prefix as
                                // the tag.
                                Object aliasObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                                List labels = aliasObj instanceof List ? (List) aliasObj : null;
                                if (labels == null || labels.isEmpty()) continue;
                                boolean aliasMatch = false;
                                for (Object ob : labels) {
                                    String itemStr = String.valueOf(ob);
                                    if (itemStr.equals(rowTag)
                                            || ObjectUtils.sameValue(TextUtils.take(itemStr, 2), TextUtils.take(rowTag, 2))) {
                                        aliasMatch = true;
                                        break;
                                    }
                                }
                                if (!aliasMatch) continue;
                            }
                        }
                        // The quantity is read as in formatMatch: the primary numeric field, then
                        // the alternate field. Only positive quantities are summed.
                        StringFogImpl qtyFog = StringFogDecoder.fogImpl;
                        Object obQ = ent.get(qtyFog.decrypt(new byte[]{}, new byte[]{}));
                        Number qtyNum = obQ instanceof Number ? (Number) obQ : null;
                        int q;
                        if (qtyNum != null) {
                            q = qtyNum.intValue();
                        } else {
                            Object obAlt = ent.get(qtyFog.decrypt(new byte[]{}, new byte[]{}));
                            Number altNum = obAlt instanceof Number ? (Number) obAlt : null;
                            if (altNum == null) continue;
                            q = altNum.intValue();
                        }
                        if (q > 0) {
                            sum += q;
                            hasAny = true;
                        }
                    }
                }
                Integer sumVal = hasAny ? sum : null;
                if (sumVal == null) continue;
                num = sumVal.intValue();
                // A positive threshold drops rows whose sum divides evenly by it: with threshold
                // 3, a sum of 6 is dropped and 7 is kept. A threshold of 0 disables the check.
                if (threshold > 0 && num % threshold == 0) continue;
            }
            if (num <= 0) continue;
            String rawLabel = labelArr.getString("", i);
            String label = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawLabel, rawLabel);
            if (TextUtils.isBlank(label)) label = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
            Pattern labelPattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            Matcher labelMatcher = labelPattern.matcher(label);
            RegexMatch labelResult = PatternMatcher.findMatch(labelMatcher, 0, label);
            String labelGroup = labelResult != null ? (String) ((WrappedList) labelResult.getGroups()).get(1) : null;
            Integer labelIdx = labelGroup != null ? NumberParser.parseIntOrNull(labelGroup) : null;
            int idx = labelIdx != null ? labelIdx : Integer.MAX_VALUE;
            items.add(new Candidate(num, idx, label));
        }
        // Returns null rather than an empty list. Otherwise the candidates are sorted by the
        // MultiSelector(14) comparator.
        if (items.isEmpty()) return null;
        CollectionsKt.sortWith(items, new IndexedComparator(new MultiSelector(14), 1));
        return items;
    }

    /**
     * query 与集合中某项相同，或两者前两个字符相同时返回 true。
     */
    public static boolean containsSimilar(String query, LinkedHashSet names) {
        // An empty query or an empty set gives false.
        if (query.length() == 0 || names.isEmpty()) return false;
        // The query prefix is computed once. A name matches on full equality or on an equal
        // two-character TextUtils.take prefix, as with "ab12" and "abXY".
        String qPfx = TextUtils.take(query, 2);
        if (names.isEmpty()) return false;
        for (String name : (LinkedHashSet<String>) names) {
            if (query.equals(name) || ObjectUtils.sameValue(qPfx, TextUtils.take(name, 2))) return true;
        }
        return false;
    }

    /**
     * 解析带总数的文本，按行统计数量与总数一致的条目，生成汇总；无结果时返回 null。
     */
    public static String buildSummary(JsonObject obj, String text, String key) {
        String trimmed = TextUtils.trim(text).toString();
        // No summary is built unless a total is matched at the start of the trimmed text and
        // parses as an int.
        RegexMatch tail = totalRule.matchAt(trimmed, 0);
        if (tail == null) return null;
        Integer intCount = NumberParser.parseIntOrNull((String) ((WrappedList) tail.getGroups()).get(1));
        if (intCount == null) return null;
        int totalQty = intCount.intValue();

        // LinkedHashSet keeps insertion order and drops duplicates. The order decides later which
        // name tags the result.
        LinkedHashSet names = new LinkedHashSet<>();
        // Each versionRule match in the untrimmed text adds the two-character prefix of its group
        // 1.
        MatchSequenceIterator versionMatches = new MatchSequenceIterator(PatternMatcher.findAll(versionRule, text));
        while (versionMatches.hasNext()) {
            names.add(TextUtils.take((String) ((WrappedList) ((RegexMatch) versionMatches.next()).getGroups()).get(1), 2));
        }
        StringFogImpl fog = StringFogDecoder.fogImpl;
        RegexMatch wordMatch = PatternMatcher.findMatch(CommonUtils.matchDecoded(fog, new byte[]{}, new byte[]{}, text), 0, text);
        if (wordMatch != null) {
            // Group 1 of a fixed pattern, when present, is split on fixed separators. The pieces
            // pass through addSanitized, and the non-empty trimmed ones are added to the names.
            String path = (String) ListOps.getOrNull(1, wordMatch.getGroups());
            if (path != null) {
                Iterable segments = TextUtils.split(path, new String[]{});
                ArrayList pieces = new ArrayList<>(CollectionUtils.sizeOrDefault(segments, 10));
                for (String seg : (Iterable<String>) segments) {
                    CommonUtils.addSanitized(seg, pieces);
                }
                ArrayList nonEmpty = new ArrayList<>();
                for (Object piece : pieces) {
                    if (((String) piece).length() > 0) nonEmpty.add(piece);
                }
                for (Object piece : nonEmpty) {
                    String ti = TextUtils.trim((String) piece).toString();
                    if (ti.length() > 0) names.add(ti);
                }
            }
        }
        StringFogImpl fog1 = StringFogDecoder.fogImpl;
        // Amounts are summed from every match of a fixed pattern after a fixed suffix is stripped.
        // Only positive integers count, and with none the method returns null. This sum becomes
        // the right-hand total and is separate from totalQty.
        String stripped = TextUtils.stripSuffix(text, fog1.decrypt(new byte[]{}, new byte[]{}));
        MatchSequenceIterator amountMatches = new MatchSequenceIterator(
                PatternMatcher.findAll(new PatternMatcher(fog1.decrypt(new byte[]{}, new byte[]{})), stripped));
        int sum = 0;
        boolean hasIt = false;
        while (amountMatches.hasNext()) {
            Integer num = NumberParser.parseIntOrNull((String) ((WrappedList) ((RegexMatch) amountMatches.next()).getGroups()).get(1));
            if (num != null && num > 0) {
                sum += num;
                hasIt = true;
            }
        }
        if (!hasIt) return null;
        int totalInt = sum;

        StringFogImpl fog2 = StringFogDecoder.fogImpl;
        // Both columns are required. Only indexes present in both are scanned, so count is the
        // smaller of the two sizes.
        JsonArray colA = obj.getArray(fog2.decrypt(new byte[]{}, new byte[]{}));
        if (colA == null) return null;
        JsonArray colB = obj.getArray(fog2.decrypt(new byte[]{}, new byte[]{}));
        if (colB == null) return null;
        JsonArray statusArr = obj.getArray(fog2.decrypt(new byte[]{}, new byte[]{}));
        int count = Math.min(colA.values.size(), colB.values.size());
        if (count <= 0) return null;

        ArrayList<Candidate> cands = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            // Unlike the other row helpers, this method runs the filter before the status check,
            // and it has no count-dictionary mode.
            if (!passesFilter(obj, i, key)) continue;
            String status;
            if (statusArr != null) {
                status = statusArr.getString(StringFogDecoder.fogImpl.decrypt(new byte[]{55, 6}, new byte[]{}), i);
                if (status == null) status = StringFogDecoder.fogImpl.decrypt(new byte[]{-94, -72}, new byte[]{});
            } else {
                status = StringFogDecoder.fogImpl.decrypt(new byte[]{-94, -72}, new byte[]{});
            }
            if (!StatusClassifier.isAffirmative(status)) continue;
            // A row whose sanitized rule text is empty is skipped. Spaces are removed before the
            // number tests.
            String csRaw = colB.getString("", i);
            String cs = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, csRaw, csRaw);
            if (cs.length() == 0) continue;
            String compact = TextUtils2.replace(cs, " ", "");
            String digitOnly = null;
            // Finds the rank word whose value equals totalQty; a total of 3 picks the word mapped
            // to 3. For totals outside 1 to 7, digitOnly stays null.
            for (Object e : rankNames.entrySet()) {
                Map.Entry rank = (Map.Entry) e;
                if (((Number) rank.getValue()).intValue() == totalQty) {
                    digitOnly = (String) rank.getKey();
                    break;
                }
            }
            // The compact rule text must show the total as digits or as its rank word, contain a
            // fixed token, or match one of two fixed patterns; otherwise the row is skipped.
            boolean numMatch = TextUtils.matchesToken(compact, "" + totalQty + "", false)
                    || TextUtils.matchesToken(compact, "" + totalQty + "", false)
                    || (digitOnly != null && TextUtils.matchesToken(compact, "" + digitOnly + "", false));
            if (!numMatch) {
                StringFogImpl fog3 = StringFogDecoder.fogImpl;
                if (TextUtils.matchesToken(compact, fog3.decrypt(new byte[]{}, new byte[]{}), false)) {
                    numMatch = true;
                } else {
                    Pattern firstPattern = Pattern.compile(fog3.decrypt(new byte[]{}, new byte[]{}));
                    if (firstPattern.matcher(compact).find()) {
                        numMatch = true;
                    } else {
                        Pattern secondPattern = Pattern.compile(fog3.decrypt(new byte[]{}, new byte[]{}));
                        numMatch = secondPattern.matcher(compact).find();
                    }
                }
            }
            if (!numMatch) continue;

            // 找到第一条数量与总数一致的条目后，统计整行并结束该行
            rowLines:
            for (LineIterator lines = new LineIterator(cs); lines.hasNext(); ) {
                // The scan looks for the first entry of the fixed type whose primary quantity
                // equals totalQty and which, when names exist, has a variant similar to one of
                // them.
                String line = TextUtils.trim((String) lines.next()).toString();
                if (line.length() == 0) continue;
                for (Map ent : (List<Map>) PhoneticConverter.parseParts(line)) {
                    StringFogImpl entFog = StringFogDecoder.fogImpl;
                    Object typeObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                    String type = typeObj != null ? typeObj.toString() : null;
                    if (type == null) type = "";
                    if (!type.equals(entFog.decrypt(new byte[]{}, new byte[]{}))) continue;
                    Object qtyObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                    Number qNum = qtyObj instanceof Number ? (Number) qtyObj : null;
                    // Entries whose primary quantity is missing read as 0 and fail this test
                    // whenever totalQty is positive.
                    if ((qNum != null ? qNum.intValue() : 0) != totalQty) continue;
                    if (!names.isEmpty()) {
                        Object firstObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                        String s1 = firstObj != null ? firstObj.toString() : null;
                        if (s1 == null) s1 = "";
                        Object secondObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                        String s2 = secondObj != null ? secondObj.toString() : null;
                        if (s2 == null) s2 = "";
                        Object listObj = ent.get(entFog.decrypt(new byte[]{}, new byte[]{}));
                        Iterable listRaw = listObj instanceof List ? (List) listObj : null;
                        if (listRaw == null) listRaw = EmptyList.INSTANCE;
                        ListBuilder variants = Lists.newListBuilder();
                        if (s1.length() > 0) variants.add(s1);
                        if (s2.length() > 0) variants.add(s2);
                        for (Object extra : listRaw) {
                            variants.add(String.valueOf(extra));
                        }
                        ListBuilder built = Lists.build(variants);
                        // When names are present, an entry with no name variants cannot match, so
                        // it is skipped.
                        if (built != null && built.isEmpty()) continue;
                        boolean similar = false;
                        ListIterator variantIt = built.listIterator(0);
                        while (variantIt.hasNext()) {
                            if (containsSimilar(TextUtils.trim((String) variantIt.next()).toString(), names)) {
                                similar = true;
                                break;
                            }
                        }
                        if (!similar) continue;
                    }

                    // Once an entry qualifies, the whole rule text is scanned again with the same
                    // tests, and the quantity of every passing entry is summed.
                    int sum2 = 0;
                    boolean hasAny = false;
                    for (LineIterator sumLines = new LineIterator(cs); sumLines.hasNext(); ) {
                        String sumLine = TextUtils.trim((String) sumLines.next()).toString();
                        if (sumLine.length() == 0) continue;
                        for (Map part : (List<Map>) PhoneticConverter.parseParts(sumLine)) {
                            StringFogImpl partFog = StringFogDecoder.fogImpl;
                            Object partTypeObj = part.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                            String partType = partTypeObj != null ? partTypeObj.toString() : null;
                            if (partType == null) partType = "";
                            if (!partType.equals(partFog.decrypt(new byte[]{}, new byte[]{}))) continue;
                            Object partQtyObj = part.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                            Number partNum = partQtyObj instanceof Number ? (Number) partQtyObj : null;
                            // Uses the same type, primary-quantity and name tests as the first
                            // scan, so only entries that would have qualified there are counted.
                            if ((partNum != null ? partNum.intValue() : 0) != totalQty) continue;
                            if (!names.isEmpty()) {
                                Object firstObj = part.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                                String s1 = firstObj != null ? firstObj.toString() : null;
                                if (s1 == null) s1 = "";
                                Object secondObj = part.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                                String s2 = secondObj != null ? secondObj.toString() : null;
                                if (s2 == null) s2 = "";
                                Object listObj = part.get(partFog.decrypt(new byte[]{}, new byte[]{}));
                                Iterable listRaw = listObj instanceof List ? (List) listObj : null;
                                if (listRaw == null) listRaw = EmptyList.INSTANCE;
                                ListBuilder variants = Lists.newListBuilder();
                                if (s1.length() > 0) variants.add(s1);
                                if (s2.length() > 0) variants.add(s2);
                                for (Object extra : listRaw) {
                                    variants.add(String.valueOf(extra));
                                }
                                ListBuilder built = Lists.build(variants);
                                if (built != null && built.isEmpty()) continue;
                                boolean similar = false;
                                ListIterator variantIt = built.listIterator(0);
                                while (variantIt.hasNext()) {
                                    if (containsSimilar(TextUtils.trim((String) variantIt.next()).toString(), names)) {
                                        similar = true;
                                        break;
                                    }
                                }
                                if (!similar) continue;
                            }
                            StringFogImpl qtyFog = StringFogDecoder.fogImpl;
                            Object obQ = part.get(qtyFog.decrypt(new byte[]{}, new byte[]{}));
                            Number qtyNum2 = obQ instanceof Number ? (Number) obQ : null;
                            int q;
                            if (qtyNum2 != null) {
                                q = qtyNum2.intValue();
                            } else {
                                Object obAlt = part.get(qtyFog.decrypt(new byte[]{}, new byte[]{}));
                                Number altNum = obAlt instanceof Number ? (Number) obAlt : null;
                                if (altNum == null) continue;
                                q = altNum.intValue();
                            }
                            if (q > 0) {
                                sum2 += q;
                                hasAny = true;
                            }
                        }
                    }
                    Integer subTotal = hasAny ? sum2 : null;
                    // A positive subtotal becomes one candidate, with the label handled as in
                    // formatMatch. The labeled break ends the row in either case, so each row
                    // yields at most one candidate.
                    if (subTotal != null && subTotal.intValue() > 0) {
                        String rawLabel = colA.getString("", i);
                        String label = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawLabel, rawLabel);
                        if (TextUtils.isBlank(label)) label = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                        Pattern labelPattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                        Matcher labelMatcher = labelPattern.matcher(label);
                        RegexMatch labelResult = PatternMatcher.findMatch(labelMatcher, 0, label);
                        String labelGroup = labelResult != null ? (String) ((WrappedList) labelResult.getGroups()).get(1) : null;
                        Integer labelIdx = labelGroup != null ? NumberParser.parseIntOrNull(labelGroup) : null;
                        int idx = labelIdx != null ? labelIdx : Integer.MAX_VALUE;
                        cands.add(new Candidate(subTotal.intValue(), idx, label));
                    }
                    break rowLines;
                }
            }
        }
        if (cands.isEmpty()) return null;
        // Candidates are ordered by the MultiSelector(16) comparator.
        CollectionsKt.sortWith(cands, new IndexedComparator(new MultiSelector(16), 3));

        // 优先使用第一个含数字的名称
        String scopeText = null;
        for (Object nameObj : names) {
            String val = (String) nameObj;
            boolean hasDigit = false;
            // A single digit anywhere in a name is enough to make it the scope name.
            for (int idx = 0; idx < val.length(); idx++) {
                if (Character.isDigit(val.charAt(idx))) {
                    hasDigit = true;
                    break;
                }
            }
            if (hasDigit) {
                scopeText = val;
                break;
            }
        }
        String scopeTag;
        // Without a name that contains a digit, the tag is the first name in insertion order, or
        // empty when there are no names or the first is blank. A LinkedHashSet is not a List, so
        // the iterator branch is the one that runs.
        if (scopeText == null || (scopeTag = TextUtils.take(scopeText, 2)) == null) {
            Object first;
            if (names instanceof List) {
                List nameList = (List) names;
                first = !nameList.isEmpty() ? nameList.get(0) : null;
            } else {
                Iterator nameIt = names.iterator();
                first = nameIt.hasNext() ? nameIt.next() : null;
            }
            String firstName = (String) first;
            if (firstName == null) firstName = "";
            scopeTag = !TextUtils.isBlank(firstName) ? firstName : "";
        }
        // Example: totalQty 3, names {"ab", "x9z"}, amounts summing to 12, and candidates r1 and
        // r2 rendered by MultiFunction(23) with separator s. If take yields "x9", the result is
        // "3x9 = 12r1sr2=12".
        String prefix = scopeTag.length() > 0 ? totalQty + "" + scopeTag : totalQty + "";
        String detail = ListOps.join(cands, StringFogDecoder.fogImpl.decrypt(new byte[]{36}, new byte[]{}), new MultiFunction(23), 30) + "=" + totalInt;
        return prefix + " = " + totalInt + "" + detail;
    }

    /**
     * 两个非空文本相同、互为前缀或同时满足同一组前缀规则时返回 true。
     */
    public static boolean isSimilar(String a, String b) {
        // An empty string on either side is never similar, not even to another empty string. "ab"
        // and "abc" match by prefix; "ab" and "ba" match only if both start with the same fixed
        // prefix from one of the three pairs.
        if (a.length() == 0 || b.length() == 0) return false;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        return a.equals(b)
                || a.startsWith(b)
                || b.startsWith(a)
                || (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, b)
                && CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, a))
                || (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, b)
                && CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, a))
                || (CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, b)
                && CommonUtils.startsWithDecoded(fog, new byte[]{}, new byte[]{}, a));
    }

    /**
     * 逐行解析配置文本，按当前模式分到默认区与汇总区，最后拼成多行结果；无内容时返回 null。
     */
    public static String buildReport(JsonObject obj) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // A fixed boolean flag, false when absent, must be set; otherwise no report is built.
        if (!obj.getBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false))
            return null;
        String text = obj.getString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        // The message text is sanitized with itself as the fallback. An empty result means there
        // is nothing to report.
        String hMsg = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, text, text);
        if (hMsg.length() == 0) return null;

        // If the row array is missing or empty, rows are imported into obj from another field,
        // holding a string or an array, when RowsImporter can parse it. This change to obj must
        // happen before any helper reads the row arrays.
        JsonArray allR = obj.getArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (allR == null || allR.values.size() <= 0) {
            Object rawVal = obj.get(fog.decrypt(new byte[]{}, new byte[]{}));
            if (rawVal != null) {
                String ds = null;
                if (rawVal instanceof String) {
                    ds = (String) rawVal;
                } else if (rawVal instanceof JsonArray) {
                    ds = rawVal.toString();
                }
                if (ds != null && RowsImporter.canParse(ds)) {
                    RowsImporter.applyTo(ds, obj);
                }
            }
        }

        // Each zone's key is passed as the key argument to the row helpers, so the same line is
        // tallied against different dictionaries depending on which zone is active.
        Result zoneDefault = new Result(defaultHeader, fog.decrypt(new byte[]{}, new byte[]{}));
        Result zoneSummary = new Result(summaryHeader, fog.decrypt(new byte[]{}, new byte[]{}));
        // State and zone carry over from line to line until a marker changes them or a noise line
        // resets them at the end of the loop.
        State state = State.DEFAULT;
        Result activeZone = zoneDefault;

        for (LineIterator lines = new LineIterator(hMsg); lines.hasNext(); ) {
            // Runs of spaces are collapsed before any test is applied.
            String line = TextUtils.collapseSpaces((String) lines.next()).toString();
            boolean summaryMarker = ObjectUtils.sameValue(TextUtils.trim(line).toString(), keyPrefixA);
            String content;
            // A line equal to keyPrefixA or matching summaryRule is rewritten to keyPrefixB. In
            // every other line, keyTagA is replaced by a fixed string.
            if (summaryMarker || summaryRule.matches(TextUtils.trim(line).toString())) {
                content = keyPrefixB;
            } else {
                content = TextUtils2.replace(line, keyTagA, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (content.length() == 0) continue;
            String trimmedContent = TextUtils.trim(content).toString();
            String check = TextUtils.trim(trimmedContent).toString();
            // Switches to the summary zone and resets the state to DEFAULT. The marker line itself
            // adds nothing.
            if (ObjectUtils.sameValue(check, keyPrefixB) || summaryRule.matches(check)) {
                state = State.DEFAULT;
                activeZone = zoneSummary;
                continue;
            }
            // Lines matching noiseRule, and lines containing both fixed tokens, skip this block
            // and reach the reset at the end of the loop.
            if (!noiseRule.matches(trimmedContent)) {
                StringFogImpl lineFog = StringFogDecoder.fogImpl;
                if (!TextUtils.matchesToken(trimmedContent, lineFog.decrypt(new byte[]{}, new byte[]{}), false)
                        || !TextUtils.matchesToken(trimmedContent, lineFog.decrypt(new byte[]{}, new byte[]{}), false)) {
                    // Marker lines change the state and are consumed without output.
                    if (splitRule.matches(trimmedContent)) {
                        state = State.SPLIT;
                        continue;
                    }
                    if (dateRule.matches(trimmedContent)) {
                        state = State.DATE;
                        continue;
                    }
                    // A line starting with a fixed prefix is ignored without resetting the state.
                    if (CommonUtils.startsWithDecoded(lineFog, new byte[]{}, new byte[]{}, trimmedContent)) continue;
                    String entryText = TextUtils.trim(content).toString();
                    // A line counts as an entry if it starts with a fixed prefix, contains a fixed
                    // token or keyTagA, or contains a numberRule match. Other lines are ignored
                    // without a reset.
                    boolean isEntry = entryText.length() != 0
                            && (CommonUtils.startsWithDecoded(lineFog, new byte[]{}, new byte[]{}, entryText)
                            || TextUtils.matchesToken(entryText, lineFog.decrypt(new byte[]{}, new byte[]{}), false)
                            || TextUtils.matchesToken(entryText, keyTagA, false)
                            || numberRule.containsMatchIn(entryText));
                    if (!isEntry) continue;
                    String zoneKey = activeZone.key;
                    // In DEFAULT state, a parsable win-stake line produces a hint pair, made of
                    // the ball number's two-character prefix and the label from
                    // HintHelper.buildHint. The pair is appended to the zone's extras; nothing is
                    // added to the details.
                    if (state == State.DEFAULT) {
                        TeMaWinStake mhmr = HintHelper.parseWinStake(TextUtils.trim(content).toString());
                        List hint = null;
                        if (mhmr != null) {
                            int zoneCode = mhmr.ballNumber;
                            String joinedLabel = HintHelper.buildHint(obj, zoneKey, zoneCode, mhmr.totalYuan);
                            if (joinedLabel != null) {
                                hint = Lists.listOf(new String[]{TextUtils.take(String.valueOf(zoneCode), 2), joinedLabel});
                            }
                        }
                        if (hint != null) {
                            ListOps.addAllTo(hint, activeZone.extras);
                        }
                        continue;
                    }
                    // In SPLIT state, the inline path through collectCandidates is tried first.
                    // formatMatch is the fallback whenever that path produces nothing.
                    if (state == State.SPLIT) {
                        String text3 = TextUtils.trim(content).toString();
                        String struct = null;
                        if (text3.length() != 0) {
                            String rtMsg;
                            // The inline path needs three things: no skipRule match, a non-empty
                            // suffix-stripped text that does not match emptyRule, and no stop
                            // word.
                            if (!skipRule.containsMatchIn(text3)
                                    && (rtMsg = TextUtils.trim(TextUtils.stripSuffix(text3, lineFog.decrypt(new byte[]{}, new byte[]{}))).toString()).length() != 0
                                    && !emptyRule.matches(rtMsg)) {
                                boolean keywordFound = false;
                                for (Object word : stopWords) {
                                    if (TextUtils.matchesToken(rtMsg, (String) word, false)) {
                                        keywordFound = true;
                                        break;
                                    }
                                }
                                if (!keywordFound) {
                                    RegexMatch tail = countRule.matchAt(text3, 0);
                                    String cntDx = tail != null ? (String) ((WrappedList) tail.getGroups()).get(1) : null;
                                    Double dCount = cntDx != null ? DoubleParser.parseDouble(cntDx) : null;
                                    if (dCount != null) {
                                        double countValue = dCount;
                                        // Example: count "4" gives intDx 4, and rtMsg "ab" is then
                                        // parsed as cleanText("ab4"). Exactly one parsed part is
                                        // required before its fixed field is read.
                                        int intDx = (int) countValue;
                                        if (intDx == countValue && intDx > 0) {
                                            List parts = PhoneticConverter.parseParts(cleanText(rtMsg + intDx));
                                            Map m = (Map) (parts.size() == 1 ? parts.get(0) : null);
                                            String csd = null;
                                            if (m != null) {
                                                Object csObj = m.get(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                                                csd = csObj != null ? csObj.toString() : null;
                                            }
                                            if (csd == null) csd = "";
                                            StringFogImpl partFog = StringFogDecoder.fogImpl;
                                            // The line qualifies if that field equals a fixed
                                            // value, if the text contains one of three fixed
                                            // tokens, or if it starts with one fixed prefix but
                                            // not another. A grouped part also qualifies.
                                            boolean isSimpleInline = csd.equals(partFog.decrypt(new byte[]{}, new byte[]{}))
                                                    || TextUtils.matchesToken(rtMsg, partFog.decrypt(new byte[]{}, new byte[]{}), false)
                                                    || TextUtils.matchesToken(rtMsg, partFog.decrypt(new byte[]{}, new byte[]{}), false)
                                                    || TextUtils.matchesToken(rtMsg, partFog.decrypt(new byte[]{}, new byte[]{}), false)
                                                    || (CommonUtils.startsWithDecoded(partFog, new byte[]{}, new byte[]{}, rtMsg)
                                                    && !CommonUtils.startsWithDecoded(partFog, new byte[]{}, new byte[]{}, rtMsg));
                                            boolean grouped = m != null && EntryClassifier.isGrouped(m);
                                            if (grouped || isSimpleInline) {
                                                // For a grouped part, its group size becomes the
                                                // threshold for collectCandidates, so sums divisible
                                                // by it are dropped; otherwise 0 disables that
                                                // check.
                                                int unq = grouped ? EntryClassifier.groupSize(m) : 0;
                                                RegexMatch versionMatch = versionRule.matchAt(text3, 0);
                                                String versionText = versionMatch != null ? (String) ((WrappedList) versionMatch.getGroups()).get(1) : null;
                                                // The tag is the two-character prefix of a
                                                // versionRule match at offset 0, or else group 1 of
                                                // a fixed pattern, or else empty, which turns the
                                                // tag checks off.
                                                String cjRaw0 = versionText != null ? TextUtils.take(versionText, 2) : null;
                                                if (cjRaw0 == null) cjRaw0 = "";
                                                if (cjRaw0.length() == 0) {
                                                    RegexMatch tagResult = PatternMatcher.findMatch(CommonUtils.matchDecoded(partFog, new byte[]{}, new byte[]{}, text3), 0, text3);
                                                    cjRaw0 = tagResult != null ? (String) ((WrappedList) tagResult.getGroups()).get(1) : null;
                                                    if (cjRaw0 == null) cjRaw0 = "";
                                                }
                                                ArrayList allC = collectCandidates(obj, rtMsg, cjRaw0, zoneKey, unq);
                                                if (allC != null) {
                                                    // The result has the same shape as formatMatch
                                                    // output: "rtMsg = count", followed by the joined
                                                    // candidates and "=count".
                                                    String detail = ListOps.join(allC, partFog.decrypt(new byte[]{}, new byte[]{}), new MultiFunction(22), 30) + "=" + intDx;
                                                    struct = rtMsg + " = " + intDx + "" + detail;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (struct == null) struct = formatMatch(obj, text3, zoneKey);
                        }
                        if (struct != null) {
                            activeZone.details.add(struct);
                        }
                        continue;
                    }
                    // Only DEFAULT, SPLIT and DATE are handled. Any other state reports through
                    // BranchErrors.noBranchMatched and ends the whole report with null.
                    if (state != State.DATE) {
                        BranchErrors.noBranchMatched();
                        return null;
                    }
                    // In DATE state, a non-null result from buildSummary is added to the active
                    // zone's summaries.
                    String summary = buildSummary(obj, content, zoneKey);
                    if (summary != null) {
                        activeZone.summaries.add(summary);
                    }
                    continue;
                }
            }
            // Reached only by noise lines and by lines containing both fixed tokens; state and
            // zone return to their defaults.
            state = State.DEFAULT;
            activeZone = zoneDefault;
        }

        // Zones with no extras, details or summaries are dropped. If no zone is left, there is no
        // report.
        Iterable sections = Lists.listOf(new Result[]{zoneDefault, zoneSummary});
        ArrayList mergedOut = new ArrayList<>();
        for (Object section : sections) {
            Result r = (Result) section;
            if (!(r.extras.isEmpty() && r.details.isEmpty() && r.summaries.isEmpty())) mergedOut.add(section);
        }
        if (mergedOut.isEmpty()) return null;
        ArrayList finalized = new ArrayList<>();
        for (Object section : mergedOut) {
            Result lmr = (Result) section;
            ArrayList summaries = lmr.summaries;
            ArrayList details = lmr.details;
            // Each kept zone emits its header, then its extras, then separatorA and the details,
            // then groupHeader and the summaries, with separatorC between consecutive items.
            // Example: details d1 and d2 give separatorA, d1, separatorC, d2.
            finalized.add(lmr.header);
            ListOps.addAllTo(lmr.extras, finalized);
            if (!details.isEmpty()) {
                finalized.add(separatorA);
                int idx2 = 0;
                for (Object item : details) {
                    if (idx2 > 0) finalized.add(separatorC);
                    finalized.add((String) item);
                    idx2++;
                }
            }
            if (!summaries.isEmpty()) {
                finalized.add(groupHeader);
                int idx3 = 0;
                for (Object item : summaries) {
                    if (idx3 > 0) finalized.add(separatorC);
                    finalized.add((String) item);
                    idx3++;
                }
            }
        }
        // The lines are joined with newlines and trimmed; a blank result becomes null.
        String joined = TextUtils.trim(ListOps.join(finalized, "\n", null, 62)).toString();
        if (!TextUtils.isBlank(joined)) return joined;
        return null;
    }
}
