/*
 * Packs many small string transformations into one ActionCallback, chosen by the kind given at
 * construction. invoke casts its argument to what that kind expects (Integer, String, RegexMatch
 * or Pair) and returns text. The RegexMatch kinds are replacement callbacks: they read capture
 * groups, convert them through TitleRules and Config, and return the whole matched text when
 * conversion fails, so an unrecognised match is left as it was. Some kinds hand other
 * ResultFormatter instances (kinds 23, 26, 28) to TitleRules.mapInRange as number formatters. The
 * rest quote strings for regex use, print integers, or re-space and split text.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.comparisons.ComparisonsKt;

public final class ResultFormatter implements ActionCallback {
    /**
     * Selects the branch in invoke; passing an argument of the wrong type for the kind fails with
     * ClassCastException.
     */
    public final int kind;

    public ResultFormatter(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0, 2, 17, 18, 23, 26 and 28 all turn an Integer into decimal text, so 7
                // gives "7"; a null argument throws when unboxed.
                return ((Integer) obj).intValue() + "";
            case 1:
                String trimIndent = (String) obj;
                // Blank input comes back as given. Other input goes through a fixed chain of regex
                // replacements, and the trimmed result is then matched once more.
                if (!TextUtils2.isBlank(trimIndent)) {
                    String stripped = Pattern.compile("").matcher(trimIndent).replaceAll("");
                    String replaced = TextUtils2.replace(stripped, "", "");
                    String rewritten = new PatternMatcher("").replace(replaced, new TextRules2(26));
                    String firstPass = Pattern.compile("").matcher(rewritten).replaceAll("");
                    String secondPass = Pattern.compile("").matcher(firstPass).replaceAll("");
                    trimIndent = Pattern.compile("").matcher(secondPass).replaceAll("");
                    Pattern splitPattern = Pattern.compile("");
                    String trimmed = TextUtils2.trim(trimIndent).toString();
                    Matcher matcher = splitPattern.matcher(trimmed);
                    // Searched from index 0. On a hit, group 1 becomes the result, and group 2,
                    // after space normalising and trimming, is appended after one space only if
                    // anything remains. With no hit, the cleaned but untrimmed text from the chain
                    // is returned.
                    RegexMatch findMatch = PatternMatcher.findMatch(matcher, 0, trimmed);
                    if (findMatch != null) {
                        trimIndent = (String) ((WrappedList) findMatch.getGroups()).get(1);
                        CharSequence charSequence = (CharSequence) ((WrappedList) findMatch.getGroups()).get(2);
                        String spaced = Pattern.compile("").matcher(charSequence).replaceAll(" ");
                        String collapsed = Pattern.compile("").matcher(spaced).replaceAll(" ");
                        String suffix = TextUtils2.trim(collapsed).toString();
                        if (suffix.length() != 0) {
                            trimIndent = CommonUtils.joinThree(trimIndent, " ", suffix);
                        }
                    }
                }
                return trimIndent;
            case 2:
                return ((Integer) obj).intValue() + "";
            case 3:
                String str3 = (String) obj;
                // Kinds 3, 5, 6, 14, 21, 22, 25 and the default all pass the same string as both
                // arguments to CommonUtils.quoteRegex; kind 14 first takes it from the Pair's
                // first element.
                return CommonUtils.quoteRegex(str3, str3);
            case 4:
                RegexMatch matchResult = (RegexMatch) obj;
                PatternMatcher patternMatcher = TitleRules.pattern;
                Integer parseMonth = TitleRules.parseMonth((String) ((WrappedList) matchResult.getGroups()).get(1));
                String monthText;
                // Only months 1 to 12 are accepted. Their text comes from Config.table keyed by
                // the decimal string, so 3 looks up "3", and a missing entry or unparsable group
                // keeps the whole match.
                if (parseMonth != null && new IntRange(1, 12, 1).contains(parseMonth)) {
                    monthText = (String) Config.table.get(parseMonth + "");
                    if (monthText == null) {
                        monthText = matchResult.getValue();
                    }
                } else {
                    monthText = matchResult.getValue();
                }
                return monthText;
            case 5:
                String str4 = (String) obj;
                return CommonUtils.quoteRegex(str4, str4);
            case 6:
                String str5 = (String) obj;
                return CommonUtils.quoteRegex(str5, str5);
            case 7:
                RegexMatch matchResult2 = (RegexMatch) obj;
                PatternMatcher patternMatcher2 = TitleRules.pattern;
                // Kinds 7, 8, 10 and 12 convert group 1 with TitleRules.mapInRange. Kinds 7 and 12
                // use the range 0..9 and kinds 8 and 10 use 0..4, each with its own nested
                // formatter. A null result keeps the matched text.
                String mapInRange = TitleRules.mapInRange((String) ((WrappedList) matchResult2.getGroups()).get(1), new IntRange(0, 9, 1), new ResultFormatter(28));
                return mapInRange == null ? matchResult2.getValue() : mapInRange;
            case 8:
                RegexMatch matchResult3 = (RegexMatch) obj;
                PatternMatcher patternMatcher3 = TitleRules.pattern;
                String mapInRange2 = TitleRules.mapInRange((String) ((WrappedList) matchResult3.getGroups()).get(1), new IntRange(0, 4, 1), new TextProcessor(1));
                return mapInRange2 == null ? matchResult3.getValue() : mapInRange2;
            case 9:
                RegexMatch matchResult4 = (RegexMatch) obj;
                PatternMatcher patternMatcher4 = TitleRules.pattern;
                Integer parseMonth2 = TitleRules.parseMonth((String) ((WrappedList) matchResult4.getGroups()).get(1));
                // Kinds 9 and 13 behave the same: a parsed month inside Config.validRange is
                // formatted by Config.formatNumber, and anything else keeps the match.
                return (parseMonth2 == null || !Config.validRange.contains(parseMonth2.intValue())) ? matchResult4.getValue() : Config.formatNumber(parseMonth2.intValue());
            case 10:
                RegexMatch matchResult5 = (RegexMatch) obj;
                PatternMatcher patternMatcher5 = TitleRules.pattern;
                String mapInRange3 = TitleRules.mapInRange((String) ((WrappedList) matchResult5.getGroups()).get(1), new IntRange(0, 4, 1), new ResultFormatter(26));
                return mapInRange3 == null ? matchResult5.getValue() : mapInRange3;
            case 11:
                String str6 = (String) obj;
                int indexOf = TextUtils2.indexOf(str6, "", 0, false, 6);
                if (indexOf >= 0) {
                    // Digits are read starting two characters after the found index; a missing
                    // marker or a non-digit there leaves the text unchanged.
                    int i = indexOf + 2;
                    if (i < str6.length() && Character.isDigit(str6.charAt(i))) {
                        int i2;
                        // Walks to the end of the digit run. If its value exceeds 7, a space is
                        // inserted before it, so a run "12" becomes " 12" while "5" stays as it
                        // is; if parseIntOrNull yields null, nothing changes.
                        for (i2 = i; i2 < str6.length() && Character.isDigit(str6.charAt(i2)); i2++) {
                        }
                        Integer parseIntOrNull = NumberParser.parseIntOrNull(str6.substring(i, i2));
                        if (parseIntOrNull != null && parseIntOrNull.intValue() > 7) {
                            str6 = CommonUtils.joinThree(str6.substring(0, i), " ", str6.substring(i));
                        }
                    }
                }
                return str6;
            case 12:
                RegexMatch matchResult6 = (RegexMatch) obj;
                PatternMatcher patternMatcher6 = TitleRules.pattern;
                String mapInRange4 = TitleRules.mapInRange((String) ((WrappedList) matchResult6.getGroups()).get(1), new IntRange(0, 9, 1), new ResultFormatter(23));
                return mapInRange4 == null ? matchResult6.getValue() : mapInRange4;
            case 13:
                RegexMatch matchResult7 = (RegexMatch) obj;
                PatternMatcher patternMatcher7 = TitleRules.pattern;
                Integer parseMonth3 = TitleRules.parseMonth((String) ((WrappedList) matchResult7.getGroups()).get(1));
                return (parseMonth3 == null || !Config.validRange.contains(parseMonth3.intValue())) ? matchResult7.getValue() : Config.formatNumber(parseMonth3.intValue());
            case 14:
                String str8 = (String) ((Pair) obj).first;
                return CommonUtils.quoteRegex(str8, str8);
            case 15:
                RegexMatch matchResult8 = (RegexMatch) obj;
                String str9 = (String) ((WrappedList) matchResult8.getGroups()).get(1);
                String str10 = (String) ((WrappedList) matchResult8.getGroups()).get(2);
                // Group 3 is optional: getOrNull gives null when it is absent, and that is treated
                // as empty. So group 1 "A" with group 2 parsing to 3 and no group 3 gives "A3".
                String str11 = (String) ListOps.getOrNull(3, matchResult8.getGroups());
                if (str11 == null) {
                    str11 = "";
                }
                // A non-numeric group 2, or one that parseNumber rejects, returns the whole match
                // unchanged.
                if (TitleRules.isNumeric(str10)) {
                    Integer parseNumber = TitleRules.parseNumber(str10);
                    if (parseNumber != null) {
                        int intValue = parseNumber.intValue();
                        return str11.length() > 0 ? str9 + intValue + str11 : str9 + intValue;
                    }
                    return matchResult8.getValue();
                }
                return matchResult8.getValue();
            case 16:
                return Config.formatNumber((Integer) obj);
            case 17:
                return ((Integer) obj).intValue() + "";
            case 18:
                return ((Integer) obj).intValue() + "";
            case 19:
                RegexMatch matchResult9 = (RegexMatch) obj;
                String str12 = (String) ((WrappedList) matchResult9.getGroups()).get(1);
                if (TitleRules.isNumeric(str12)) {
                    Integer parseNumber2 = TitleRules.parseNumber(str12);
                    // A numeric group 1 is replaced by its parsed value and group 2 follows
                    // directly; any other case returns the match unchanged.
                    return parseNumber2 != null ? "" + parseNumber2.intValue() + ((WrappedList) matchResult9.getGroups()).get(2) : matchResult9.getValue();
                }
                return matchResult9.getValue();
            case 20:
                String str13 = (String) obj;
                List words = FallbackWords.words;
                String obj2 = TextUtils2.trim(str13).toString();
                if (obj2.length() != 0) {
                    ArrayList arrayList = new ArrayList<>();
                    boolean z3 = false;
                    // Tokens come from FallbackWords.tokenizer, and a token whose start directly
                    // follows a word character is not treated as a boundary.
                    MatchSequence matches = PatternMatcher.findAll((PatternMatcher) FallbackWords.tokenizer.getValue(), obj2);
                    MatchSequenceIterator iter = new MatchSequenceIterator(matches);
                    while (iter.hasNext()) {
                        int i3 = ((RegexMatch) iter.next()).getRange().first;
                        if (i3 > 0 && FallbackWords.isWordChar(obj2.charAt(i3 - 1))) {
                            continue;
                        }
                        // The first boundary is skipped; breaks go before the later ones.
                        if (!z3) {
                            z3 = true;
                            continue;
                        }
                        // Guards against inserting at position 0, so the result never starts with
                        // a line break.
                        if (i3 > 0) {
                            arrayList.add(Integer.valueOf(i3));
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        StringBuilder sb = new StringBuilder(obj2);
                        // Positions are deduplicated and inserted from last to first, so each
                        // insertion leaves earlier positions valid. For example, 3 and 7 in
                        // "aaabbbbcc" give "aaabbbb\ncc", then "aaa\nbbbb\ncc". When no break is
                        // added, the original untrimmed string is returned.
                        for (Number number : (List<Number>) ListOps.sortedWith(ListOps.toList(ListOps.toSet(arrayList)),
                                ComparisonsKt.reverseOrder())) {
                            sb.insert(number.intValue(), '\n');
                        }
                        str13 = sb.toString();
                    }
                }
                return str13;
            case 21:
                String str14 = (String) obj;
                return CommonUtils.quoteRegex(str14, str14);
            case 22:
                String str15 = (String) obj;
                return CommonUtils.quoteRegex(str15, str15);
            case 23:
                return ((Integer) obj).intValue() + "";
            case 24:
                int tableKey = (Integer) obj;
                // Looks up the Integer's decimal string in Config.table, returning an empty string
                // when there is no entry.
                String tableValue = (String) Config.table.get(tableKey + "");
                return tableValue != null ? tableValue : "";
            case 25:
                String str16 = (String) obj;
                return CommonUtils.quoteRegex(str16, str16);
            case 26:
                return ((Integer) obj).intValue() + "";
            case 27:
                RegexMatch matchResult11 = (RegexMatch) obj;
                // Returns group 1 as text; a null group would come out as "null".
                return ((WrappedList) matchResult11.getGroups()).get(1) + "";
            case 28:
                return ((Integer) obj).intValue() + "";
            default:
                String str17 = (String) obj;
                return CommonUtils.quoteRegex(str17, str17);
        }
    }
}
