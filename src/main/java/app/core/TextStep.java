/*
 * Maps one input object to one result, with the step chosen by a fixed integer code given to the
 * constructor, so one class can serve as many different callbacks. Most codes are small steps on a
 * regex match, a string or an integer: quote it for a regex, take a group, parse a number,
 * range-check a number or format an integer. A few codes are larger rewrites. They reshape a line
 * around a separator or a name prefix, or collapse a mark between two operands into a space.
 * Another turns a line of several numbers into one line per number, and another puts spaces around
 * punctuation. The larger rewrites build further callbacks (TextStep, TextRules2,
 * DatabaseOperation, RecordSqlOperation) and hand them to PatternMatcher.replace or
 * ListOps.joinWith, which call them back per match or per element. Apart from the final kind, the
 * class keeps no state of its own, but several codes read shared lists held by NameParser,
 * Normalizer, Config and Dictionaries.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import o.QueryEngine;

/**
 * Instances differ only in kind, so a fresh one is made wherever a step is needed, as in case 14
 * passing new TextStep(9) to PatternMatcher.replace.
 */
public final class TextStep implements ActionCallback {

    /**
     * Selects the branch in invoke; codes 0 to 28 each have a case and any other value reaches the
     * default branch.
     */
    public final int kind;

    /**
     * No range check is made; an unknown code is only noticed when invoke runs the default branch
     * and casts its input to String.
     */
    public TextStep(int kind) {
        this.kind = kind;
    }

    /**
     * The expected runtime type of obj depends on kind (Set, Integer, String or RegexMatch); a
     * mismatch throws ClassCastException, and the getClass() calls below throw
     * NullPointerException on a null input.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Ignores the set's contents and only rejects null or non-Set input, always answering
            // the same QueryEngine.TAG_SIX constant.
            case 0: {
                ((Set) obj).getClass();
                return QueryEngine.TAG_SIX;
            }
            case 1: {
                // The input must be a non-null Integer; it becomes the single argument of the
                // format string decoded just below.
                Object[] args = new Object[1];
                (args[0] = (Integer) obj).getClass();
                byte[] data = {};
                // Arrays.copyOf(args, 1) passes a one-element array as the varargs, so the format
                // string sees the Integer as its only argument.
                String formatted = String.format(StringFogDecoder.fogImpl.decrypt(data, new byte[]{}),
                        Arrays.copyOf(args, 1));
                // The return value of this decode call is dropped; only the formatted string is
                // returned.
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return formatted;
            }
            // Same shape as case 1 with its own decoded format string, so each code yields a
            // different text for the same Integer.
            case 2: {
                Object[] args = new Object[1];
                (args[0] = (Integer) obj).getClass();
                byte[] data = {};
                String formatted = String.format(StringFogDecoder.fogImpl.decrypt(data, new byte[]{}),
                        Arrays.copyOf(args, 1));
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return formatted;
            }
            // Same integer-formatting shape as case 1, differing only in which decoded format
            // string is used.
            case 3: {
                Object[] args = new Object[1];
                (args[0] = (Integer) obj).getClass();
                byte[] data = {};
                String formatted = String.format(StringFogDecoder.fogImpl.decrypt(data, new byte[]{}),
                        Arrays.copyOf(args, 1));
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return formatted;
            }
            case 4: {
                // Expects a match whose group 1 holds a decimal integer.
                RegexMatch matchResult = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult.getClass();
                // Integer.parseInt throws NumberFormatException if group 1 is not a plain decimal
                // number, and an exception also comes if the group is null; nothing here catches
                // it.
                return Integer.parseInt((String) ((WrappedList) matchResult.groups()).get(1));
            }
            case 5: {
                // Splits the spaced-normalized line into a left part and a right part at a
                // separator, then rebuilds it from the left part and a cleaned right part.
                String text = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                text.getClass();
                // Separator search runs on the normalized copy, while the no-separator path
                // returns the original unnormalized text.
                String normalized = TextUtils2.normalizeSpaces(text).toString();
                int separator;
                if (TextUtils2.indexOfChar(normalized, '=', 0, 6) >= 0) {
                    separator = TextUtils2.indexOfChar(normalized, '=', 0, 6);
                } else if (TextUtils2.indexOfChar(normalized, '\u5404', 0, 6) >= 0) {
                    separator = TextUtils2.indexOfChar(normalized, '\u5404', 0, 6);
                } else {
                    separator = -1;
                }
                // With no separator the input is returned exactly as given, so the normalization
                // above has no effect on it.
                if (separator >= 0) {
                    String substring = normalized.substring(0, separator);
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    // Skipping past the separator drops it from both halves; for a normalized line
                    // "ab=cd" the separator is 2, the left part is "ab" and the right part starts
                    // at index 3, giving "cd".
                    separator++;
                    String substring2 = normalized.substring(separator);
                    // The right part is sanitized before the marker test below, so the test sees
                    // the cleaned text.
                    String sanitize = CommonUtils.sanitize(new byte[]{}, new byte[]{}, substring2);
                    byte[] data = {};
                    StringFogImpl fog = StringFogDecoder.fogImpl;
                    // When the sanitized right part contains the decoded marker, the trimmed
                    // result of joinText is used in its place; otherwise the sanitized text is
                    // used as is. The separator character is not passed to joinThree.
                    text = CommonUtils.joinThree(substring, "",
                            TextUtils2.containsText(sanitize, fog.decrypt(data, new byte[]{}))
                                    ? TextUtils2.toTrimmed(TextUtils2.joinText(fog.decrypt(new byte[]{},
                                    new byte[]{}), sanitize)).toString() : sanitize);
                }
                // Holds either the unchanged input or the rebuilt line from the branch above.
                return text;
            }
            // Pattern.quote wraps the text as a literal, so regex metacharacters in it match
            // themselves; "a.b" becomes "\Qa.b\E" and then matches only a dot, not any character.
            case 6: {
                String str4 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str4.getClass();
                String quoted = Pattern.quote(str4);
                quoted.getClass();
                return quoted;
            }
            // Same literal quoting as case 6, kept under its own code so callers can refer to it
            // separately.
            case 7: {
                String str5 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str5.getClass();
                String quoted = Pattern.quote(str5);
                quoted.getClass();
                return quoted;
            }
            // Another integer-formatting step with the case 1 shape and its own decoded format
            // string.
            case 8: {
                Object[] args = new Object[1];
                (args[0] = (Integer) obj).getClass();
                byte[] data = {};
                String formatted = String.format(StringFogDecoder.fogImpl.decrypt(data,
                        new byte[]{}), Arrays.copyOf(args, 1));
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return formatted;
            }
            // Used by case 14 as the per-match replacement: the result is groups 1 and 2 joined,
            // so any text in the match outside those two groups is dropped.
            case 9: {
                RegexMatch matchResult2 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult2.getClass();
                Object obj3 = ((WrappedList) matchResult2.groups()).get(1);
                Object obj4 = ((WrappedList) matchResult2.groups()).get(2);
                // String concatenation turns a null group into the text "null" rather than
                // failing.
                return "" + obj3 + obj4;
            }
            // Literal quoting, same as case 6.
            case 10: {
                String str7 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str7.getClass();
                String quoted = Pattern.quote(str7);
                quoted.getClass();
                return quoted;
            }
            // A filter test that keeps only lines with content.
            case 11: {
                String str8 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str8.getClass();
                // False for "", "\n" and "\r\n"; any other string, including "\r" or a lone space,
                // gives true.
                return str8.length() > 0 && !str8.equals("\n") && !str8.equals("\r\n");
            }
            // Literal quoting, same as case 6.
            case 12: {
                String str9 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str9.getClass();
                String quoted = Pattern.quote(str9);
                quoted.getClass();
                return quoted;
            }
            // Literal quoting, same as case 6.
            case 13: {
                String str10 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str10.getClass();
                String quoted = Pattern.quote(str10);
                quoted.getClass();
                return quoted;
            }
            // Rewrites a line that holds a digit and starts with one of the NameParser.names
            // candidates; any other line is returned unchanged.
            case 14: {
                String text2 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                text2.getClass();
                // An empty string is returned at once, without reading the candidate list.
                if (text2.length() != 0) {
                    // Only the existence of a digit matters; at the first digit found the whole
                    // rewrite runs and returns, and the digit's position is not used.
                    for (int i = 0; i < text2.length(); i++) {
                        if (Character.isDigit(text2.charAt(i))) {
                            // The candidate list is read from shared state on each call, so
                            // changes to NameParser.names affect later calls.
                            List currentCandidates = (List) NameParser.names.getValue();
                            // An empty candidate list means no rewrite.
                            if (currentCandidates != null && currentCandidates.isEmpty()) {
                                return text2;
                            }
                            // Only rewrite when the text starts with one of the candidates
                            Iterator it = currentCandidates.iterator();
                            // Returns the line unchanged unless startsWithAt reports a match for
                            // at least one candidate.
                            do {
                                if (!it.hasNext()) {
                                    return text2;
                                }
                            } while (!TextUtils2.startsWithAt(text2, (String) it.next(), false));
                            // The shared prefix decides which rewrite is used for every candidate
                            // below.
                            String currentName = (String) NameParser.prefix.getValue();
                            // Every candidate is applied in list order, not only the one that
                            // matched at the start, and each pass works on the output of the
                            // previous one.
                            for (String str12 : (List<String>) currentCandidates) {
                                String quoteRegex = CommonUtils.quoteRegex(str12, str12);
                                if (currentName.length() > 0) {
                                    // With a non-empty prefix the regex is built around it and the
                                    // quoted candidate. TextStep(9) then replaces each match with
                                    // groups 1 and 2 joined.
                                    String regex = "" + currentName + "))+(" + quoteRegex + ")";
                                    // PatternMatcher.replace calls the new TextStep(9) once per
                                    // match to produce its replacement.
                                    text2 = new PatternMatcher(regex).replace(text2, new TextStep(9));
                                    continue;
                                }
                                // With an empty prefix a plain java.util.regex pattern built from
                                // the quoted candidate is used instead of PatternMatcher.
                                Pattern compile6 = Pattern.compile("" + quoteRegex + ")");
                                compile6.getClass();
                                byte[] data = {49, 49};
                                // The replacement text is decoded from fixed bytes, and
                                // Matcher.replaceAll treats any '$' or '\' in it as group
                                // references and escapes.
                                String str13 = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
                                text2.getClass();
                                str13.getClass();
                                // Replaces every match in the line, and the result becomes the
                                // input for the next candidate.
                                text2 = compile6.matcher(text2).replaceAll(str13);
                                text2.getClass();
                            }
                            // Reached after all candidates have been applied.
                            return text2;
                        }
                    }
                    return text2;
                }
                return text2;
            }
            // Passes the match's group() through as the result, for use as a per-match mapper.
            case 15: {
                RegexMatch matchResult3 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult3.getClass();
                // The result is whatever RegexMatch.group() returns for this match.
                return matchResult3.group();
            }
            // Same pass-through of group() as case 15.
            case 16: {
                RegexMatch matchResult4 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult4.getClass();
                return matchResult4.group();
            }
            // Literal quoting, same as case 6.
            case 17: {
                String str14 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str14.getClass();
                String quoted = Pattern.quote(str14);
                quoted.getClass();
                return quoted;
            }
            // Same pass-through of group() as case 15.
            case 18: {
                RegexMatch matchResult5 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult5.getClass();
                return matchResult5.group();
            }
            // Turns the matched text into an Integer, or null when it does not parse, the same
            // null case that case 27 checks for after its own parseIntOrNull calls.
            case 19: {
                RegexMatch matchResult6 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult6.getClass();
                // The Integer may be null, so a caller mapping matches with this step must allow
                // for null elements.
                return NumberParser.parseIntOrNull(matchResult6.group());
            }
            case 20: {
                RegexMatch matchResult7 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult7.getClass();
                return NumberParser.parseIntOrNull(matchResult7.group());
            }
            // Range test meant to pair with a parse step such as case 20.
            case 21: {
                int intValue = (Integer) obj;
                // True only for 1 to 49 inclusive, so 1 and 49 pass while 0 and 50 fail; unboxing
                // a null input throws NullPointerException.
                return 1 <= intValue && intValue < 50;
            }
            // Same match-to-Integer step as case 19.
            case 22: {
                RegexMatch matchResult8 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult8.getClass();
                return NumberParser.parseIntOrNull(matchResult8.group());
            }
            // Same 1 to 49 range test as case 21.
            case 23: {
                int intValue2 = (Integer) obj;
                return 1 <= intValue2 && intValue2 < 50;
            }
            // Same match-to-Integer step as case 19.
            case 24: {
                RegexMatch matchResult9 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                matchResult9.getClass();
                return NumberParser.parseIntOrNull(matchResult9.group());
            }
            // Same 1 to 49 range test as case 21.
            case 25: {
                int intValue3 = (Integer) obj;
                return 1 <= intValue3 && intValue3 < 50;
            }
            case 26: {
                String str15 = (String) obj;
                str15.getClass();
                // basePattern is read into a local that this case does not use.
                PatternMatcher basePattern = Normalizer.basePattern;
                // A '\u4e00' standing between two operands is replaced by a single space
                if (str15.length() != 0 && TextUtils2.containsChar(str15, '\u4e00')) {
                    int length = str15.length();
                    StringBuilder sb = new StringBuilder(length);
                    int i6 = 0;
                    while (i6 < str15.length()) {
                        // Ordinary characters are copied unchanged and advanced by the shared i6++
                        // at the bottom of the loop.
                        if (str15.charAt(i6) != '\u4e00') {
                            sb.append(str15.charAt(i6));
                        } else {
                            keepMark: {
                                if (i6 <= 0 || str15.charAt(i6 - 1) != '\u6bcf') {
                                    String substring3 = str15.substring(i6);
                                    List list = Normalizer.prefixes;
                                    noPrefix: {
                                        // An empty prefix list skips the test, and the code goes
                                        // on to the operand checks.
                                        if (list == null || !list.isEmpty()) {
                                            Iterator iterator = list.iterator();
                                            String prefix;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break noPrefix;
                                                }
                                                prefix = (String) iterator.next();
                                                prefix.getClass();
                                            } while (!substring3.startsWith(prefix));
                                            break keepMark;
                                        }
                                    }
                                    int i7;
                                    // Walks left past spaces and tabs to the nearest other
                                    // character before the mark; i7 ends at -1 when there is none.
                                    for (i7 = i6 - 1; i7 >= 0 && (str15.charAt(i7) == ' ' || str15.charAt(i7) == '\t'); i7--) {}
                                    IntRange intRange = null;
                                    IntRange until;
                                    // A left operand is either one Config.symbols character or a
                                    // run of digits ending at i7 that checkSpan accepts.
                                    if (i7 >= 0) {
                                        char charAt2 = str15.charAt(i7);
                                        // A symbol alone counts as an operand with no span check.
                                        if (Config.symbols.contains(charAt2)) {
                                            until = new IntRange(i7, i7, 1);
                                        } else {
                                            int i8;
                                            // Walks left over the digit run; after the loop i8
                                            // sits one before its first digit.
                                            for (i8 = i7; i8 >= 0 && Character.isDigit(str15.charAt(i8)); i8--) {}
                                            // The ++i8 <= i7 test holds only when the character at
                                            // i7 is a digit, so a non-symbol non-digit leaves no
                                            // left operand; checkSpan then gets the run as the
                                            // half-open range [i8, i7+1).
                                            if (++i8 <= i7 && Normalizer.checkSpan(i8, i7 + 1, str15)) {
                                                until = new IntRange(i8, i7, 1);
                                            } else {
                                                until = null;
                                            }
                                        }
                                    } else {
                                        until = null;
                                    }
                                    // Moves past the mark before scanning right. The keep path at
                                    // 333 continues without reaching the i6++ at the bottom, so
                                    // this is the only advance there.
                                    i6++;
                                    int i11;
                                    // Skips spaces and tabs after the mark to reach the first
                                    // character of a possible right operand.
                                    for (i11 = i6; i11 < str15.length() && (str15.charAt(i11) == ' ' || str15.charAt(i11) == '\t'); i11++) {}
                                    // The right operand follows the same rule as the left: one
                                    // symbol, or a digit run that checkSpan accepts over [i11,
                                    // i12).
                                    if (i11 < str15.length()) {
                                        char charAt4 = str15.charAt(i11);
                                        if (Config.symbols.contains(charAt4)) {
                                            intRange = new IntRange(i11, i11, 1);
                                        } else if (Character.isDigit(str15.charAt(i11))) {
                                            int i12;
                                            // i12 stops at the first non-digit or at the end, so
                                            // it is an exclusive end.
                                            for (i12 = i11; i12 < str15.length() && Character.isDigit(str15.charAt(i12)); i12++) {}
                                            if (Normalizer.checkSpan(i11, i12, str15)) {
                                                intRange = new IntRange(i11, i12 - 1);
                                            }
                                        }
                                    }
                                    if (until != null && intRange != null) {
                                        // Adds one space only if sb is non-empty and does not
                                        // already end in a space or tab, so blanks before the mark
                                        // are not doubled.
                                        if (sb.length() > 0 && TextUtils2.lastChar(sb) != ' '
                                                && TextUtils2.lastChar(sb) != '\t') {
                                            sb.append(' ');
                                        }
                                        // Skips the blanks after the mark so the single space
                                        // stands for the whole gap on the right, then continues
                                        // without the shared increment.
                                        for (; i6 < str15.length() && (str15.charAt(i6) == ' ' || str15.charAt(i6) == '\t'); i6++) {}
                                        continue;
                                    }
                                    // Without an operand on both sides the mark is kept; i6
                                    // already points past it.
                                    sb.append('\u4e00');
                                    continue;
                                }
                            }
                            sb.append('\u4e00');
                        }
                        i6++;
                    }
                    str15 = sb.toString();
                }
                return str15;
            }
            // Tries to turn a line holding several number words or digits into one output line per
            // value, and returns the input unchanged when no rule fits.
            case 27: {
                String in = (String) obj;
                in.getClass();
                PatternMatcher basePattern = Normalizer.basePattern;
                // A blank line returns unchanged.
                if (!TextUtils2.isBlank(in)) {
                    // Gathers the optional suffix words from the prefix list and the Category
                    // values, with empty strings dropped before joining.
                    ArrayList units = ListOps.concat(Dictionaries.prefixWords, Dictionaries.Category.values());
                    ArrayList arrayList = new ArrayList<>();
                    int unitCount = units.size();
                    int i14 = 0;
                    while (i14 < unitCount) {
                        Object unit = units.get(i14);
                        i14++;
                        if (((String) unit).length() > 0) {
                            arrayList.add(unit);
                        }
                    }
                    // Distinct words that pass FilterByLength(4) are mapped by TextRules2(5) and
                    // joined with "|" into one alternation.
                    String joinWith = ListOps.joinWith(ListOps.filterBy(ListOps.distinctOf(ListOps.toStream(arrayList)), new FilterByLength(4)),
                            "|", new TextRules2(5), 30);
                    String numSuffix2;
                    // With no words the suffix is empty; otherwise it becomes a non-capturing
                    // group made optional by "?", so a match does not require a suffix.
                    if (joinWith.length() == 0) {
                        numSuffix2 = "";
                    } else {
                        // Wrapping in "(?:" and ")?" adds no capture group, so it does not shift
                        // the group numbers used later.
                        numSuffix2 = CommonUtils.concatThree("(?:", joinWith, ")?");
                    }
                    // Three anchored rewrites run in list order, each on the previous result, with
                    // TextRules2(6) giving each replacement.
                    Iterator prefixIterator = Lists.listOf(new String[]{"",
                            "",
                            ""}).iterator();
                    String rewritten = in;
                    while (prefixIterator.hasNext()) {
                        // The leading "^(" anchors each rewrite at the start of the line.
                        String pattern = "^(" + (String) prefixIterator.next() + "" + numSuffix2 + "";
                        rewritten = new PatternMatcher(pattern).replace(rewritten, new TextRules2(6));
                    }
                    // Words from numbers, units and scales, kept only when at least two characters
                    // long, are each rewritten where followed by the optional suffix.
                    ArrayList concat = ListOps.concat(ListOps.concat(Dictionaries.numbers, Dictionaries.units), Dictionaries.scales);
                    ArrayList arrayList2 = new ArrayList<>();
                    int wordCount = concat.size();
                    int i15 = 0;
                    while (i15 < wordCount) {
                        Object o3 = concat.get(i15);
                        i15++;
                        if (((String) o3).length() >= 2) {
                            arrayList2.add(o3);
                        }
                    }
                    // Each distinct word that passes FilterByLength(5) gets its own quoted
                    // pattern, so every pass sees the output of the previous one.
                    for (String word : (List<String>) ListOps.filterBy(ListOps.distinctOf(ListOps.toStream(arrayList2)),
                            new FilterByLength(5))) {
                        word.getClass();
                        String quot = Pattern.quote(word);
                        quot.getClass();
                        String numSuffix3 = quot + "" + numSuffix2 + "";
                        // DatabaseOperation is built with the word itself, so the replacement can
                        // depend on which word matched.
                        rewritten = new PatternMatcher(numSuffix3).replace(rewritten, new DatabaseOperation(word, 0));
                    }
                    // The final pattern is checked against the whole rewritten line.
                    Pattern compile8 = Pattern.compile("" + numSuffix2 + "");
                    compile8.getClass();
                    rewritten.getClass();
                    Matcher matcher = compile8.matcher(rewritten);
                    matcher.getClass();
                    RegexMatch match7;
                    // matches() requires the entire string to fit the pattern, not only a part of
                    // it; with no full match the input is returned unchanged.
                    if (!matcher.matches()) {
                        match7 = null;
                    } else {
                        match7 = new RegexMatch(matcher, rewritten);
                    }
                    // Groups 2 and 3 are not trimmed and are passed as they are to
                    // RecordSqlOperation, which joins the output lines.
                    if (match7 != null) {
                        // Only the trimmed group 1 is tested against the rules.
                        String sb2 = TextUtils2.toTrimmed((String) ((WrappedList) match7.groups()).get(1)).toString();
                        String str16 = (String) ((WrappedList) match7.groups()).get(2);
                        String str17 = (String) ((WrappedList) match7.groups()).get(3);
                        // An empty body skips both passes and returns the original input.
                        if (sb2.length() != 0) {
                            // The rules are tried in this order: numbers, then units, then scales.
                            // Each rule has its own pattern, bounds, word list and mapper.
                            List listOf = Lists.listOf(new SearchRule[]{
                                    new SearchRule(new PatternMatcher(""), new IntRange(0, 9, 1), Dictionaries.numbers, new TextRules2(7)),
                                    new SearchRule(new PatternMatcher(""), new IntRange(0, 4, 1), Dictionaries.units, new TextRules2(8)),
                                    new SearchRule(new PatternMatcher(""), Config.digitRange, Dictionaries.scales, new TextRules2(9))});
                            // First pass: the body is a list of separated numbers
                            ruleLoop: for (SearchRule searchRule : (List<SearchRule>) listOf) {
                                // A rule applies in this pass only when its pattern occurs at
                                // least twice in the body.
                                List list2 = ListOps.toList(PatternMatcher.findAll(searchRule.pattern, sb2));
                                if (list2.size() >= 2) {
                                    // After the first match is removed and all the rule's
                                    // non-empty words are deleted, cleanup must leave nothing, so
                                    // any extra text rejects the rule.
                                    String replaceFirst = searchRule.pattern.replaceFirst(sb2, "");
                                    Iterable iterable = searchRule.words;
                                    ArrayList arrayList3 = new ArrayList<>();
                                    for (Object o5 : iterable) {
                                        if (((String) o5).length() > 0) {
                                            arrayList3.add(o5);
                                        }
                                    }
                                    // Distinct words passing FilterByLength(6) are deleted one
                                    // after another from the reduced body.
                                    for (String o6 : (List<String>) ListOps.filterBy(ListOps.distinctOf(ListOps.toStream(arrayList3)),
                                            new FilterByLength(6))) {
                                        replaceFirst = TextUtils2.replace(replaceFirst, o6, "");
                                    }
                                    // Any text left after cleanup means the body is more than a
                                    // list of this rule's items, so the next rule is tried.
                                    if (Normalizer.cleanup(replaceFirst).length() > 0) {
                                        continue;
                                    }
                                    // Group 1 of each match is parsed; a failed parse yields null
                                    // and is left out.
                                    ArrayList arrayList4 = new ArrayList<>();
                                    Iterator it2 = list2.iterator();
                                    while (it2.hasNext()) {
                                        Integer parseIntOrNull = NumberParser.parseIntOrNull((String) ((WrappedList) ((RegexMatch) it2.next()).groups())
                                                .get(1));
                                        if (parseIntOrNull != null) {
                                            arrayList4.add(parseIntOrNull);
                                        }
                                    }
                                    // Equal sizes mean every match parsed. One unparseable match
                                    // rejects the rule, and the loop goes on to the next.
                                    if (arrayList4.size() == list2.size()) {
                                        if (!arrayList4.isEmpty()) {
                                            int valueCount = arrayList4.size();
                                            int k = 0;
                                            while (k < valueCount) {
                                                Object value = arrayList4.get(k);
                                                k++;
                                                int intValue4 = ((Number) value).intValue();
                                                // Each value must satisfy first <= v <= last of the
                                                // rule's bounds, both ends inclusive; with first 0
                                                // and last 9, a 9 passes and a 10 rejects the rule.
                                                IntRange m = searchRule.bounds;
                                                int lower = m.first;
                                                // One value out of range rejects the whole rule, not
                                                // only that value.
                                                if (intValue4 > m.last || lower > intValue4) {
                                                    continue ruleLoop;
                                                }
                                            }
                                        }
                                        // The rule's mapper turns each parsed value into one
                                        // output element, keeping the order of the matches.
                                        ActionCallback actionCallback = searchRule.mapper;
                                        // The result list is only presized from the value list; it
                                        // does not change which values are mapped.
                                        int capacity = CollectionUtils.initialCapacity(arrayList4, 10);
                                        ArrayList arrayList5 = new ArrayList<>(capacity);
                                        int mapCount = arrayList4.size();
                                        int n = 0;
                                        while (n < mapCount) {
                                            Object o7 = arrayList4.get(n);
                                            n++;
                                            arrayList5.add(actionCallback.invoke(o7));
                                        }
                                        // The mapped values are joined with "\n", and
                                        // RecordSqlOperation gets groups 2 and 3, so each value
                                        // becomes its own line. This returns at once, and later
                                        // rules are not tried.
                                        return ListOps.joinWith(arrayList5, "\n", new RecordSqlOperation(0, str16, str17), 30);
                                    }
                                }
                            }
                            // Second pass: the body ends with one of the rule's words
                            suffixLoop: for (SearchRule searchRule2 : (List<SearchRule>) listOf) {
                                // Reached only when no rule passed the first pass; it looks for a
                                // body that ends in one of the rule's words.
                                Iterable iterable3 = searchRule2.words;
                                ArrayList arrayList6 = new ArrayList<>();
                                for (Object o8 : iterable3) {
                                    if (((String) o8).length() >= 2) {
                                        arrayList6.add(o8);
                                    }
                                }
                                // Takes the first distinct word of two or more characters that
                                // passes FilterByLength(7) and ends the body.
                                Iterator it5 = ListOps.filterBy(ListOps.distinctOf(ListOps.toStream(arrayList6)),
                                        new FilterByLength(7)).iterator();
                                Object found;
                                String str19;
                                do {
                                    // With no such word, found is null and this rule is skipped.
                                    if (!it5.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = it5.next();
                                    str19 = (String) found;
                                    str19.getClass();
                                } while (!sb2.endsWith(str19));
                                // found is the matched word, or null when the loop ran out of
                                // words.
                                String str20 = (String) found;
                                if (str20 != null) {
                                    // joinText combines the word with the body; if the trimmed
                                    // result is empty the rule is skipped.
                                    String trim = TextUtils2.toTrimmed(TextUtils2.joinText(str20, sb2)).toString();
                                    // An empty trimmed text has nothing to map, so the next rule
                                    // is tried.
                                    if (trim.length() == 0) {
                                        continue;
                                    }
                                    // A second cleanup check, like the first pass, rejects the
                                    // rule if anything remains once the pattern's matches are
                                    // removed.
                                    Pattern compile9 = Pattern.compile("");
                                    compile9.getClass();
                                    String replaceAll2 = compile9.matcher(trim).replaceAll("");
                                    replaceAll2.getClass();
                                    // Leftover text means the body holds more than this rule can
                                    // map.
                                    if (Normalizer.cleanup(replaceAll2).length() > 0) {
                                        continue;
                                    }
                                    // The matches in the text are turned into numbers by
                                    // ListOps.filter with TextRules2(10), and the result is read
                                    // as numbers below.
                                    List list4 = ListOps.toList(ListOps.filter(PatternMatcher.findAll(new PatternMatcher(""), trim), new TextRules2(10)));
                                    // An empty number list leaves this rule without a result and
                                    // moves on to the next one.
                                    if (!list4.isEmpty()) {
                                        if (!list4.isEmpty()) {
                                            Iterator it6 = list4.iterator();
                                            while (it6.hasNext()) {
                                                // Same inclusive bounds rule as the first pass; one
                                                // value outside it rejects the rule.
                                                int intValue5 = ((Number) it6.next()).intValue();
                                                IntRange m2 = searchRule2.bounds;
                                                int lower2 = m2.first;
                                                // continue suffixLoop rejects the rule, so later
                                                // values are not checked.
                                                if (intValue5 > m2.last || lower2 > intValue5) {
                                                    continue suffixLoop;
                                                }
                                            }
                                        }
                                        // Maps and joins exactly as the first pass does, with the
                                        // same groups 2 and 3 framing.
                                        ActionCallback actionCallback2 = searchRule2.mapper;
                                        int capacity = CollectionUtils.initialCapacity(list4, 10);
                                        ArrayList arrayList7 = new ArrayList<>(capacity);
                                        Iterator it7 = list4.iterator();
                                        while (it7.hasNext()) {
                                            arrayList7.add(actionCallback2.invoke(it7.next()));
                                        }
                                        // Returns the first rule that passes; later rules are not
                                        // tried.
                                        return ListOps.joinWith(arrayList7, "\n", new RecordSqlOperation(0, str16, str17), 30);
                                    }
                                }
                            }
                            // When no rule fits, the original input is returned, and the rewrites
                            // made above are discarded.
                            return in;
                        }
                    }
                }
                // Reached for blank input, no full match, or an empty body; the input comes back
                // unchanged.
                return in;
            }
            // Puts a space between one-character punctuation marks and the text on either side of
            // them.
            case 28: {
                String t = (String) obj;
                t.getClass();
                if (t.length() != 0) {
                    // Only keys of Config.punctuation that are a single character take part;
                    // longer keys are ignored.
                    Iterable keys = Config.punctuation.keySet();
                    ArrayList arrayList8 = new ArrayList<>();
                    for (Object obj5 : keys) {
                        // Only one-character keys can be placed inside a regex character class.
                        if (((String) obj5).length() == 1) {
                            arrayList8.add(obj5);
                        }
                    }
                    // The characters, each mapped by TextRules2(21), are joined with no separator
                    // to form the body of a character class.
                    String joinWith2 = ListOps.joinWith(arrayList8, "", new TextRules2(21), 30);
                    // With no single-character keys there is no class to build, and the text is
                    // returned unchanged.
                    if (joinWith2.length() != 0) {
                        // Here the punctuation class opens group 1, and "$1 $2" puts a space
                        // between the punctuation and the group that follows.
                        Pattern compile10 = Pattern.compile("([" + joinWith2 + "");
                        compile10.getClass();
                        String replaceAll3 = compile10.matcher(t).replaceAll("$1 $2");
                        replaceAll3.getClass();
                        // Here the class closes group 2, so this second pass adds a space on the
                        // other side of the mark. It runs on the output of the first pass.
                        Pattern compile11 = Pattern.compile("" + joinWith2 + "])");
                        compile11.getClass();
                        // After both passes a mark can gain a space on each side where the
                        // patterns match.
                        t = compile11.matcher(replaceAll3).replaceAll("$1 $2");
                        t.getClass();
                    }
                }
                return t;
            }
            // Any kind outside 0 to 28 casts the input to String and hands it to
            // Normalizer.normalizeText.
            default: {
                String str = (String) obj;
                str.getClass();
                // The result is whatever Normalizer.normalizeText returns, and a null input throws
                // at the getClass() call first.
                return Normalizer.normalizeText(str);
            }
        }
    }
}
