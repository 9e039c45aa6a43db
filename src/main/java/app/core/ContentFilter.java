/*
 * Scores free-text fragments for whether each one reads as a complete entry, and decides whether
 * the whole input should be blocked. The static fields build a unit pattern, a sorted prefix list
 * and a sorted keyword list once, when the class is initialised, and every check reads them.
 * `analyze` sanitises the segments, rates each one through `hasFallbackName`, `isDigitSequence`,
 * `containsKeyword` and `isBlocked`, and then folds the per-fragment ratings into one 0–100 score.
 * It also produces a block decision and a list of reasons. `isBlocked` is a separate rule chain
 * that each fragment also passes through.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.ranges.RangesKt;
import kotlin.collections.EmptyList;

public abstract class ContentFilter {
    /**
     * Filled at the end of the static block. Any character of a fragment found in this set counts
     * towards `hasPrefix` and adds 6 points in `analyze`.
     */
    public static final Set symbols;
    /**
     * Sorted copy of the fallback names. A fragment that starts with any entry counts as having a
     * prefix.
     */
    public static final List prefixes = ListOps.sorted(ListOps.copyOf(FallbackWords.fallbackNames), new SwitchComparator(18));
    /**
     * Sorted copy of the dictionary suffixes. `containsKeyword` checks this list before the
     * blocked-word list.
     */
    public static final List keywords = ListOps.sorted(ListOps.copyOf(Dictionaries.suffixes), new SwitchComparator(19));
    /**
     * Pattern text built from the dictionary words. `isBlocked`, `analyze` and `isDigitSequence`
     * each compile it on every call.
     */
    public static final String regex;

    static {
        Iterable wordList = Dictionaries.wordList;
        ArrayList nonEmptyWords = new ArrayList<>();
        for (Object word : wordList) {
            // Empty words are dropped so that the joined pattern contains no empty pieces.
            if (((String) word).length() > 0) {
                nonEmptyWords.add(word);
            }
        }
        // Duplicates are removed before sorting, so each word appears once in the joined pattern.
        List sortedWords = ListOps.sorted(ListOps.toMutableList(ListOps.distinct(nonEmptyWords)), new SwitchComparator(20));
        byte[] separator = {126};
        regex = ListOps.joinToString(sortedWords, StringFogDecoder.fogImpl.decrypt(separator, new byte[]{}),
                new TextStep(17), 30);
        symbols = SymbolTable.symbols;
    }

    public static boolean isBlocked(String text) {
        String sanitized = TextUtils2.trim(text).toString();
        // Empty input, or input containing a keyword, is never blocked. It falls through to the
        // final `return false`.
        if (sanitized.length() != 0 && !containsKeyword(sanitized)) {
            Pattern unitPattern = Pattern.compile("" + regex + "");
            // Finding the unit pattern anywhere also leads to `return false`. Only text without a
            // unit reaches the checks below.
            if (!unitPattern.matcher(sanitized).find()) {
                Pattern plausiblePattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                // A full match of this pattern blocks at once, through the `return true` after
                // this block.
                if (!plausiblePattern.matcher(sanitized).matches()) {
                    String normalizedBase = TextUtils2.trim(NameParser.parse(sanitized).desc).toString();
                    // If the description part left by `NameParser` is blank, the text is not
                    // blocked.
                    if (normalizedBase.length() == 0) {
                        return false;
                    }
                    List suffixes = Dictionaries.prefixRules;
                    String base = TextUtils2.trim(normalizedBase).toString();
                    if (base.length() != 0) {
                        String normalizedKey = SymbolTable.normalize(base);
                        Pattern firstPattern = Pattern.compile("");
                        if (firstPattern.matcher(normalizedKey).matches()) {
                            return false;
                        }
                        Pattern secondPattern = Pattern.compile("");
                        if (secondPattern.matcher(normalizedKey).matches()) {
                            return false;
                        }
                        // Each entry pairs a key with an inclusive integer range. If any entry
                        // both matches and has its number inside the range, the text is exempt
                        // from blocking.
                        Iterator<Map.Entry<String, IntRange>> iterator = Dictionaries.ranges().entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, IntRange> entry = iterator.next();
                            String prefix = entry.getKey();
                            IntRange range = entry.getValue();
                            // The quoted key is anchored at the end, and `matches()` requires the
                            // whole base to fit. Capture group 1 then supplies the number to test
                            // against the range.
                            Pattern suffixPattern = Pattern.compile("" + CommonUtils.quoteRegex(prefix, prefix) + "$");
                            Matcher matcher = suffixPattern.matcher(base);
                            RegexMatch findMatch;
                            if (!matcher.matches()) {
                                findMatch = null;
                            } else {
                                findMatch = new RegexMatch(matcher, base);
                            }
                            if (findMatch != null) {
                                Integer parseIntOrNull = NumberParser.parseIntOrNull((String) ((WrappedList) findMatch.groups()).get(1));
                                if (parseIntOrNull != null) {
                                    int intValue = parseIntOrNull;
                                    // Inclusive bounds: with a range of 1..10, a captured "7" or
                                    // "10" exempts the text, and "11" does not.
                                    if (range.first <= intValue && intValue <= range.last) {
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                    // The text is exempt when the fallback lookup finds entries but `isAllowed`
                    // rejects the text.
                    if (!FallbackWords.lookup(normalizedBase).isEmpty() && !FallbackWords.isAllowed(normalizedBase)) {
                        return false;
                    }
                    NameRules rules = NameParser.rules;
                    String normalizedInput = TextUtils2.trim(NameParser.parse(TextUtils2.trim(sanitized).toString()).desc).toString();
                    if (normalizedInput.length() == 0) {
                        return false;
                    }
                    String splitPattern = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    Iterator iterator2 = ListOps.map(PatternMatcher.findAll(new PatternMatcher(splitPattern), normalizedInput), new TextStep(19)).iterator();
                    int paseIntOr;
                    // Walks the numbers taken from the matches of the split pattern. The first one
                    // from 1 to 49 ends the loop and reaches `return true`. For example, 0, 60 and
                    // then 12 blocks on 12. Running out of numbers returns false.
                    do {
                        if (!iterator2.hasNext()) {
                            return false;
                        }
                        paseIntOr = ((Number) iterator2.next()).intValue();
                    } while (1 > paseIntOr || paseIntOr >= 50);
                }
                return true;
            }
        }
        return false;
    }

    public static SegmentationScoreReport analyze(String input, ArrayList segments, int threshold100) {
        // Each input segment goes through `CommonUtils.addSanitized`, which may add zero or more
        // entries. Empty results are filtered out next.
        List rawSegments = new ArrayList(CollectionUtils.sizeHint(segments, 10));
        int length = segments.size();
        int index = 0;
        while (index < length) {
            Object element = segments.get(index);
            index++;
            CommonUtils.addSanitized((String) element, rawSegments);
        }
        ArrayList arrayList = new ArrayList();
        int length2 = rawSegments.size();
        int i4 = 0;
        while (i4 < length2) {
            Object element = rawSegments.get(i4);
            i4++;
            String it = (String) element;
            if (it.length() > 0) {
                arrayList.add(element);
            }
        }
        rawSegments = arrayList;
        // When no non-empty segment is left, the report has zero scores and empty lists, and
        // `shouldBlock` is set to true.
        if (rawSegments.isEmpty()) {
            // The decoded values are not used.
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return new SegmentationScoreReport(input, EmptyList.INSTANCE, EmptyList.INSTANCE, 0, 0, 0, 0, 0, threshold100, true, EmptyList.INSTANCE);
        }
        ArrayList scoredSegments = new ArrayList(CollectionUtils.sizeHint(rawSegments, 10));
        int length3 = rawSegments.size();
        int i2 = 0;
        while (i2 < length3) {
            Object element = rawSegments.get(i2);
            i2++;
            String segment = TextUtils2.trim((String) element).toString();
            String seg = TextUtils2.trim(segment).toString();
            // A fragment has a prefix if any of four checks holds. It may start with a known
            // prefix or contain a symbol. It may have a find for the first decrypted pattern, or
            // at least two mapped matches of the second one.
            boolean hasPrefix = seg.length() != 0 && (!prefixes.isEmpty() && prefixes.stream().anyMatch(prefix -> seg.startsWith((String) prefix))
                    || seg.chars().anyMatch(ch -> symbols.contains((char) ch))
                    || Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})).matcher(seg).find()
                    || ListOps.toList(ListOps.map(PatternMatcher.findAll(new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})), seg), new TextStep(18))).size() >= 2);
            String unitText = TextUtils2.trim(segment).toString();
            RegexMatch unitMatch = PatternMatcher.findMatch(Pattern.compile("" + regex + "").matcher(unitText), 0, unitText);
            // Group 2 of the unit match must be non-empty for the fragment to count as having an
            // amount.
            Pair orEmpty = unitMatch == null
                    ? new Pair(Boolean.FALSE, Boolean.FALSE)
                    : new Pair(Boolean.TRUE, Boolean.valueOf(((CharSequence) ((WrappedList) unitMatch.groups()).get(2)).length() > 0));
            boolean hasUnit = ((Boolean) orEmpty.first).booleanValue();
            boolean hasAmount = ((Boolean) orEmpty.second).booleanValue();
            // A fragment is complete only when it has a prefix and a unit, and `hasFallbackName`
            // accepts it.
            boolean complete = hasPrefix && hasUnit && hasFallbackName(segment);
            String resolveConflictReason = DomainParser2.resolveName(segment, input);
            // Collects one label for each condition that holds. Each label is appended in the
            // order of these checks.
            ArrayList whyNot = new ArrayList();
            if (hasPrefix) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (hasUnit) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (hasAmount) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (containsKeyword(segment)) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (!hasFallbackName(segment)) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (isBlocked(segment)) {
                whyNot.add(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            }
            if (resolveConflictReason != null) {
                // A resolver message is added after a fixed label, as a reason.
                whyNot.add("\u524d\u7f6e\u6821\u9a8c\u5931\u8d25:".concat(resolveConflictReason));
            }
            // Fragment points range from 0 to 40. For example, a known prefix gives 12 + 8, a unit
            // with an amount gives 30 and a fallback name gives 10. The total of 60 is clamped to
            // 40.
            int totalScore =
                    (hasPrefix ? 12 : 0) +
                    (hasUnit ? (hasAmount ? 30 : 22) : 0) +
                    (hasFallbackName(segment) ? 10 : 0) +
                    (containsKeyword(segment) ? 8 : 0) +
                    (!prefixes.isEmpty() && prefixes.stream().anyMatch(prefix -> segment.startsWith((String) prefix)) ? 8 : 0) +
                    (segment.chars().anyMatch(ch -> symbols.contains((char) ch)) ? 6 : 0);
            int score = RangesKt.coerceIn(totalScore, 0, 40);
            if (!complete) {
                // Incomplete fragments are capped at 18, and a name conflict caps them further at
                // 12.
                score = Math.min(score, 18);
            }
            if (resolveConflictReason != null) {
                score = Math.min(score, 12);
            }
            // The first matching rule wins. A conflict, a block or a missing fallback name gives
            // 40, and no unit gives 55. A keyword or a digit sequence gives 95 with an amount and
            // 88 without. A complete fragment gives 85 with an amount and 70 without, and any
            // other case gives 60.
            int finalScore = RangesKt.coerceIn((resolveConflictReason != null || isBlocked(segment) || !hasFallbackName(segment)) ? 40 : !hasUnit ? 55 : (containsKeyword(segment) && hasAmount) ? 95 : containsKeyword(segment) ? 88 : isDigitSequence(segment) && hasAmount ? 95 : isDigitSequence(segment) ? 88 : (complete && hasAmount) ? 85 : complete ? 70 : 60, 0, 100);
            scoredSegments.add(new FragmentScore(segment, hasPrefix, hasUnit, hasAmount, complete, score, finalScore, whyNot));
        }
        int parsedChars = 0;
        ArrayList arrayList2 = scoredSegments;
        if (!arrayList2.isEmpty()) {
            int length5 = arrayList2.size();
            int i = 0;
            while (i < length5) {
                Object element = arrayList2.get(i);
                i++;
                // Counts complete fragments. If the count passes `Integer.MAX_VALUE`, it wraps
                // below zero and raises an error through `Lists.throwCountOverflow`.
                if (((FragmentScore) element).isCompleteUnit && ++parsedChars < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
        }
        double accuracy = ((double) parsedChars) / ((double) scoredSegments.size());
        // Share of complete fragments scaled to 40. For example, 3 of 4 complete gives 0.75 × 40 =
        // 30.
        int score1 = RangesKt.coerceIn((int) (accuracy * 40.0), 0, 40);
        Iterator<Object> it = scoredSegments.iterator();
        // `scoredSegments` holds one entry per non-empty raw segment, so this branch only runs if
        // that list were empty.
        if (!it.hasNext()) {
            throw new NoSuchElementException();
        }
        // The lowest per-fragment score becomes `score3`, so one weak fragment pulls the total
        // down.
        int score2 = ((FragmentScore) it.next()).score;
        while (it.hasNext()) {
            Object element2 = it.next();
            int i5 = ((FragmentScore) element2).score;
            if (score2 > i5) {
                score2 = i5;
            }
        }
        int score3 = RangesKt.coerceIn(score2, 0, 40);
        ArrayList arrayList3 = scoredSegments;
        int keywordsCount = 0;
        if (!arrayList3.isEmpty()) {
            int length6 = arrayList3.size();
            int keywordIndex = 0;
            while (keywordIndex < length6) {
                Object element = arrayList3.get(keywordIndex);
                keywordIndex++;
                if (containsKeyword(((FragmentScore) element).fragment) && ++keywordsCount < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Each fragment containing a keyword adds 4 points.
        int dictBoost = keywordsCount * 4;
        ArrayList arrayList4 = scoredSegments;
        int lowScoreCount = 0;
        if (!arrayList4.isEmpty()) {
            int length7 = arrayList4.size();
            int i3 = 0;
            while (i3 < length7) {
                Object element = arrayList4.get(i3);
                i3++;
                if (((FragmentScore) element).score100 < 60 && ++lowScoreCount < 0) {
                    Lists.throwCountOverflow();
                    throw null;
                }
            }
        }
        // Each fragment with a final rating below 60 costs 10 points.
        int penalty = lowScoreCount * 10;
        // For example, 30 + 18 + 4 − 10 gives 42, which is then clamped to 0..100.
        int score = RangesKt.coerceIn(((score1 + score3) + dictBoost) - penalty, 0, 100);
        // Blocked when any fragment scores below 60 or the total is under the threshold.
        boolean block = score < threshold100;
        if (!scoredSegments.isEmpty()) {
            Iterator<Object> it2 = scoredSegments.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                Object element = it2.next();
                if (((FragmentScore) element).score100 < 60) {
                    block = true;
                    break;
                }
            }
        }
        boolean shouldBlock = block;
        ArrayList arrayList5 = scoredSegments;
        List reasons = new ArrayList();
        int length8 = arrayList5.size();
        int i6 = 0;
        while (i6 < length8) {
            Object element = arrayList5.get(i6);
            i6++;
            // Every fragment rated below the threshold is listed. Its rating is placed directly in
            // front of the fragment text.
            if (((FragmentScore) element).score100 < threshold100) {
                reasons.add(element);
            }
        }
        List<FragmentScore> reasons2 = reasons;
        ArrayList list = new ArrayList(CollectionUtils.sizeHint(reasons2, 10));
        int length9 = reasons2.size();
        int i7 = 0;
        while (i7 < length9) {
            Object element = reasons2.get(i7);
            i7 += 1;
            FragmentScore entry = (FragmentScore) element;
            list.add("" + entry.score100 + "" + entry.fragment);
        }
        List<String> reasonList = (List) list;
        return new SegmentationScoreReport(input, rawSegments, scoredSegments, score1, score3, dictBoost, penalty, score, threshold100, shouldBlock, reasonList);
    }

    /**
     * A fragment has a fallback name only when its sanitised text is non-empty and the parse finds
     * an amount with a non-null value. `FallbackWords.isPlausibleName` must also accept the
     * trimmed description.
     */
    public static boolean hasFallbackName(String raw) {
        String cleaned = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, raw, raw);
        if (cleaned.length() == 0) {
            return false;
        }
        ParseResult parsed = NameParser.parse(cleaned);
        if (!parsed.hasAmount || parsed.amount == null) {
            return false;
        }
        return FallbackWords.isPlausibleName(TextUtils2.trim(parsed.desc).toString());
    }

    // True when the text before the unit starts with a known prefix or holds a character
    // that is neither a digit, a letter nor a separator.
    public static boolean isDigitSequence(String text) {
        if (!hasFallbackName(text)) {
            return false;
        }
        String sanitized = TextUtils2.trim(text).toString();
        RegexMatch match = PatternMatcher.findMatch(Pattern.compile("" + regex + "").matcher(sanitized), 0, sanitized);
        if (match == null) {
            return false;
        }
        // Only the text before the start of the first unit match is examined.
        String segmentBeforeUnit = sanitized.substring(0, match.range().first);
        String seg = CommonUtils.sanitize(new byte[]{}, new byte[]{}, segmentBeforeUnit);
        if (seg.length() == 0) {
            return false;
        }
        if (!prefixes.isEmpty() && prefixes.stream().anyMatch(prefix -> seg.startsWith((String) prefix))) {
            return true;
        }
        for (int i = 0; i < seg.length(); i++) {
            char it = seg.charAt(i);
            // A character that is neither a digit, a letter nor one of the decrypted separator
            // characters makes the result true.
            if (!Character.isDigit(it) && !Character.isLetter(it) && !TextUtils2.containsChar(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), it)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true on the first hit, checking the sorted keywords before
     * `Dictionaries.blockedWords`. It returns false when both lists are empty.
     */
    public static boolean containsKeyword(String text) {
        if (!keywords.isEmpty() && keywords.stream().anyMatch(suffix -> TextUtils2.containsText(text, (String) suffix, false))) {
            return true;
        }
        List blockedWords = Dictionaries.blockedWords;
        if (!blockedWords.isEmpty() && blockedWords.stream().anyMatch(blocked -> TextUtils2.containsText(text, (String) blocked, false))) {
            return true;
        }
        return false;
    }
}
