/*
 * Holds a family of string-rewriting callbacks, one per kind, used as transform steps for regex
 * replacement and text normalization. Many kinds receive a RegexMatch and build replacement text
 * from its group values; others take a String and return it quoted or normalized, or turn an
 * Integer into text. Kind 0 cleans a whole input through a fixed chain of regex passes. The
 * default kind canonicalizes a label by hiding known keywords behind placeholders, rewriting a
 * leading name through Lexicon tables, then putting the keywords back.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextRules2 implements ActionCallback {

    public final int kind;

    public TextRules2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        // label is only assigned in the default branch, when a leading name resolves through the
        // Lexicon tables.
        String label = null;
        switch (kind) {
            case 0: {
                String text = (String) input;
                // Blank input skips every pass and is returned as given.
                if (!TextUtils2.isBlank(text)) {
                    String prepared = Normalizer.prepare(TextUtils2.trim(text).toString());
                    Pattern pattern = Pattern.compile("");
                    // Each pattern is compiled on every call, and each pass works on the output of
                    // the previous one, so reordering the passes changes what later patterns see.
                    String step1 = pattern.matcher(prepared).replaceAll("");
                    Pattern pattern1 = Pattern.compile("");
                    String step2 = pattern1.matcher(step1).replaceAll("");
                    Pattern pattern2 = Pattern.compile("");
                    String step3 = pattern2.matcher(step2).replaceAll("");
                    Pattern pattern3 = Pattern.compile("");
                    String step4 = pattern3.matcher(step3).replaceAll("");
                    Pattern pattern4 = Pattern.compile("");
                    Matcher matcher = pattern4.matcher(step4);
                    // Only the first match from position 0 is used. When one is found, step4
                    // becomes group 1 with leading whitespace trimmed, placed after a fixed
                    // prefix; an empty capture leaves only the fixed string.
                    RegexMatch match = PatternMatcher.findMatch(matcher, 0, step4);
                    if (match != null) {
                        String captured = TextUtils2.trimStart((String) ((WrappedList) match.groupValues()).get(1)).toString();
                        if (captured.length() == 0) {
                            step4 = "";
                        } else {
                            step4 = "".concat(captured);
                        }
                    }
                    Pattern pattern5 = Pattern.compile("");
                    String step5 = pattern5.matcher(step4).replaceAll("");
                    Pattern pattern6 = Pattern.compile("");
                    String step6 = pattern6.matcher(step5).replaceAll("");
                    Pattern pattern7 = Pattern.compile("");
                    text = pattern7.matcher(step6).replaceAll("");
                }
                return text;
            }
            case 1: {
                String text = (String) input;
                // Kinds 1, 2, 5, 11, 19, 21, 23, 24 and 27 share this step: the text is passed to
                // quoteRegex as both arguments.
                return CommonUtils.quoteRegex(text, text);
            }
            case 2: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 3: {
                RegexMatch match = (RegexMatch) input;
                Integer firstNumber = Normalizer.parseNumber((String) ((WrappedList) match.groupValues()).get(1));
                String result;
                if (firstNumber != null) {
                    int from = firstNumber;
                    Integer secondNumber = Normalizer.parseNumber((String) ((WrappedList) match.groupValues()).get(2));
                    if (secondNumber != null) {
                        int to = secondNumber;
                        // Both numbers must lie in 1..49. Groups 5 and 2 give min 2 and max 5, so
                        // the range 2..5 is joined with a space separator. An out-of-range or
                        // unparsable number keeps the matched text as it is.
                        if (1 <= from && from < 50 && 1 <= to && to < 50) {
                            int min = Math.min(from, to);
                            int max = Math.max(from, to);
                            result = ListOps.joinToString(new IntRange(min, max, 1), " ", null, 62);
                        } else {
                            result = match.value();
                        }
                    } else {
                        result = match.value();
                    }
                } else {
                    result = match.value();
                }
                return result;
            }
            case 4: {
                RegexMatch match = (RegexMatch) input;
                return NumberText.parse((String) ((WrappedList) match.groupValues()).get(1));
            }
            case 5: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 6: {
                RegexMatch match = (RegexMatch) input;
                String head = TextUtils2.trim((String) ((WrappedList) match.groupValues()).get(1)).toString();
                Object second = ((WrappedList) match.groupValues()).get(2);
                Object third = ((WrappedList) match.groupValues()).get(3);
                // Group 1 is trimmed and followed by one space, then groups 2 and 3 with no
                // separator: groups " a ", "b" and "c" give "a bc".
                return head + " " + second + third;
            }
            case 7: {
                // Kinds 7, 8, 13, 14, 17 and 18 render the Integer as plain decimal text, and
                // unboxing fails on null.
                return ((Integer) input).intValue() + "";
            }
            case 8: {
                return ((Integer) input).intValue() + "";
            }
            case 9: {
                // Kinds 9, 15 and 16 delegate to Config.formatNumber instead.
                return Config.formatNumber((Integer) input);
            }
            case 10: {
                RegexMatch match = (RegexMatch) input;
                return NumberText.parse(match.value());
            }
            case 11: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 12: {
                RegexMatch match = (RegexMatch) input;
                Integer firstNumber = Normalizer.parseNumber((String) ((WrappedList) match.groupValues()).get(1));
                String result;
                if (firstNumber != null) {
                    int from = firstNumber;
                    Integer secondNumber = Normalizer.parseNumber((String) ((WrappedList) match.groupValues()).get(2));
                    if (secondNumber != null) {
                        int to = secondNumber;
                        String unit = (String) ((WrappedList) match.groupValues()).get(3);
                        int min = Math.min(from, to);
                        int max = Math.max(from, to);
                        // The unit group selects the bounds and the ResultFormatter kind: 0..9
                        // with kind 17, 1..12 with a dot separator and a fixed suffix, or 0..4
                        // with kind 18. Any number outside the chosen bounds, or an unrecognized
                        // unit, keeps match.value().
                        if (!ObjectUtils.equal(unit, "") && !ObjectUtils.equal(unit, "")) {
                            if (TextUtils2.endsWith(unit, "")) {
                                // From 7 and to 3 give min 3 and max 7, which lie inside 0..9, so
                                // 3..7 is joined through ResultFormatter(17); a 12 would fall back
                                // to the matched text.
                                result = min >= 0 && min < 10 && max >= 0 && max < 10
                                        ? ListOps.joinToString(new IntRange(min, max, 1), "", new ResultFormatter(17), 30)
                                        : match.value();
                            } else if (unit.equals("")) {
                                result = 1 <= min && min < 13 && 1 <= max && max < 13
                                        ? ListOps.joinToString(new IntRange(min, max, 1), ".", null, 62).concat("")
                                        : match.value();
                            } else if (unit.startsWith("")) {
                                result = min >= 0 && min < 5 && max >= 0 && max < 5
                                        ? ListOps.joinToString(new IntRange(min, max, 1), "", new ResultFormatter(18), 30)
                                        : match.value();
                            } else {
                                result = match.value();
                            }
                        } else {
                            // When the unit equals one of the two excluded values, the bounds come
                            // from Config.numberRange, inclusive at both ends, and the numbers are
                            // formatted by ResultFormatter(16).
                            NumberProgression range = Config.numberRange;
                            int lowest = range.first;
                            int highest = range.last;
                            result = min <= highest && lowest <= min && max <= highest && lowest <= max
                                    ? ListOps.joinToString(new IntRange(min, max, 1), "", new ResultFormatter(16), 30)
                                    : match.value();
                        }
                    } else {
                        result = match.value();
                    }
                } else {
                    result = match.value();
                }
                return result;
            }
            case 13: {
                return ((Integer) input).intValue() + "";
            }
            case 14: {
                return ((Integer) input).intValue() + "";
            }
            case 15: {
                return Config.formatNumber((Integer) input);
            }
            case 16: {
                return Config.formatNumber((Integer) input);
            }
            case 17: {
                return ((Integer) input).intValue() + "";
            }
            case 18: {
                return ((Integer) input).intValue() + "";
            }
            case 19: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 20: {
                // The letter O in either case becomes the digit 0, so "2O1o" becomes "2010".
                return ((RegexMatch) input).value().replace('O', '0').replace('o', '0');
            }
            case 21: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 22: {
                return Lexicon.normalize((String) input);
            }
            case 23: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 24: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 25: {
                return Normalizer.normalizeLabel((String) input);
            }
            case 26: {
                RegexMatch match = (RegexMatch) input;
                // Group 1 is placed after a fixed prefix through string concatenation.
                return "" + ((WrappedList) match.groupValues()).get(1);
            }
            case 27: {
                String text = (String) input;
                return CommonUtils.quoteRegex(text, text);
            }
            case 28: {
                RegexMatch match = (RegexMatch) input;
                Object first = ((WrappedList) match.groupValues()).get(1);
                Object second = ((WrappedList) match.groupValues()).get(2);
                // A null group would appear as "null", because the groups are joined by string
                // concatenation.
                return "" + first + second;
            }
            default: {
                String text = (String) input;
                String trimmed = TextUtils2.trim(text).toString();
                // Whitespace-only input comes back as the empty trimmed string without further
                // processing.
                if (trimmed.length() != 0) {
                    String canonical = Normalizer.canonicalize(Lexicon.normalize(trimmed));
                    // Each match of the fixed pattern is rewritten by ResultFormatter(27) before
                    // keywords are hidden.
                    String working = new PatternMatcher("").replace(canonical, new ResultFormatter(27));
                    // Known keywords are swapped for placeholders so later rewriting leaves them intact.
                    ArrayList replacements = new ArrayList<>();
                    // Only keywords that pass FilterByLength(11) are considered, in Lexicon order.
                    // index counts those filtered items, and the placeholder is built from it.
                    Iterator iterator = ListOps.applyFilter(Lexicon.keywords, new FilterByLength(11)).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        int nextIndex = index + 1;
                        // index can only be negative after int overflow; Errors.indexOverflow is
                        // called, and throw null ends the branch.
                        if (index < 0) {
                            Errors.indexOverflow();
                            throw null;
                        }
                        String keyword = (String) item;
                        // A keyword that occurs in the working text is swapped for its
                        // placeholder, and the pair is recorded so the keyword can be put back
                        // later.
                        if (keyword.length() > 0 && TextUtils2.contains(working, keyword, false)) {
                            String placeholder = CommonUtils.concatWithInt(index, "", "");
                            replacements.add(new Pair(placeholder, keyword));
                            working = TextUtils2.replace(working, keyword, placeholder);
                        }
                        index = nextIndex;
                    }
                    TokenSpan span = Lexicon.findToken(working);
                    // A token from Lexicon.findToken whose text equals a fixed value is cut out by
                    // its start and end offsets and replaced with a placeholder numbered by the
                    // current replacement count.
                    if (span != null && span.text.equals("")) {
                        String placeholder = CommonUtils.concatWithInt(replacements.size(), "", "");
                        replacements.add(new Pair(placeholder, ""));
                        working = CommonUtils.joinThree(working.substring(0, span.start), placeholder, working.substring(span.end));
                    }
                    String simplified = Lexicon.simplify(working);
                    RegexMatch match = Lexicon.leadingPattern.find(simplified, 0);
                    // A leading name counts only if the match starts at offset 0. Its group 1 is
                    // looked up in indexByName, and that index in labelsByIndex: with group 1
                    // mapped to 4 and entry 4 being L, "name rest" becomes "L rest".
                    if (match != null && match.range().first == 0) {
                        Number number = (Integer) Lexicon.indexByName.get(((WrappedList) match.groupValues()).get(1));
                        if (number != null) {
                            int position = number.intValue();
                            label = (String) Lexicon.labelsByIndex.get(position);
                        }
                        if (label != null) {
                            // range().last is inclusive, so +1 starts right after the match.
                            String rest = TextUtils2.trimStart(simplified.substring(match.range().last + 1)).toString();
                            if (rest.length() == 0) {
                                simplified = label;
                            } else {
                                simplified = CommonUtils.joinThree(label, " ", rest);
                            }
                        }
                    }
                    // Placeholders are restored in insertion order and after the label rewrite, so
                    // the hidden keywords reappear in the final text.
                    Iterator iterator2 = replacements.iterator();
                    while (iterator2.hasNext()) {
                        Pair pair = (Pair) iterator2.next();
                        simplified = TextUtils2.replace(simplified, (String) pair.first, (String) pair.second);
                    }
                    trimmed = TextUtils2.trim(simplified).toString();
                }
                return trimmed;
            }
        }
    }
}
