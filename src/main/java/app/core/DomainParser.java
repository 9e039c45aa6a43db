/*
 * Classifies short text values with static predicates that share dictionaries from Dictionaries,
 * FallbackWords and Config, plus two fields the static initializer prepares once: suffixRules and
 * delimiterPattern. Most predicates follow the same path. They normalize and trim, reject empty or
 * blacklisted input, reject characters in Config.invalidChars and values starting with a
 * FallbackWords prefix, then split on delimiterPattern and check each token as digits in
 * Config.validNumbers or as text. resolvePair chains these checks: it splits the first value into
 * a name and a trailing token, validates the parts with isValidDomain, isKnownCode and
 * isAllowedHost, and formats the outcome through buildResult. All members are static, so no
 * instance is needed and no per-call state is kept apart from locals.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DomainParser {

    /**
     * Built once in the static block from Dictionaries.baseRules and extraRules. Empty entries are
     * dropped, duplicates removed, and the rest sorted with ComparatorFactory(5). isValidDomain
     * and isNumericList reject any value whose start matches one of these rules through
     * TextUtils2.matchesPrefix.
     */
    public static final List suffixRules;
    /**
     * Compiled in the static block from the string returned by fogImpl.decrypt. It turns
     * delimiters into spaces before tokenizing, splits the second value in resolvePair, and
     * removes delimiters when that value is joined to a token.
     */
    public static final PatternMatcher delimiterPattern;

    /**
     * Returns true when value ends with any non-empty entry of Dictionaries.blockedSuffixes. Each
     * entry goes through Pattern.quote so regex characters in it match literally, and the appended
     * "$" anchors the match at the end. An empty list yields false.
     */
    public static boolean endsWithBlockedSuffix(String value) {
        List blocked = Dictionaries.blockedSuffixes;
        if (blocked == null || !blocked.isEmpty()) {
            Iterator it = blocked.iterator();
            while (it.hasNext()) {
                String word = (String) it.next();
                // Empty entries are skipped because an empty suffix followed by "$" would match
                // every value.
                if (word.length() <= 0) continue;
                String escaped = Pattern.quote(word);
                Pattern compiled = Pattern.compile(escaped + "$");
                Matcher matcher = compiled.matcher(value);
                if (matcher.find()) return true;
            }
        }
        return false;
    }

    /**
     * Finds the earliest position of any non-empty entry of Dictionaries.delimiters, cuts the
     * value there and passes the prefix to CommonUtils.sanitize; with no delimiter it returns the
     * whole value trimmed. Example: delimiters "," and "/" in "ab/c,d" give indices 4 and 2, so
     * the cut is at 2 and "ab" is sanitized.
     */
    public static String truncateAtDelimiter(String value) {
        int bestIndex = -1;
        Iterator it = Dictionaries.delimiters.iterator();
        while (it.hasNext()) {
            String delimiter = (String) it.next();
            if (delimiter.length() == 0) continue;
            // A negative index means this delimiter does not occur; the search starts at offset 0.
            int index = TextUtils2.indexOfString(value, delimiter, 0, false, 6);
            if (index >= 0) {
                // Keeps the smallest index, so the cut follows the order in the text, not the
                // order of the delimiter list.
                if (bestIndex < 0 || index < bestIndex) bestIndex = index;
            }
        }
        if (bestIndex >= 0) {
            String prefix = value.substring(0, bestIndex);
            return CommonUtils.sanitize(new byte[]{}, new byte[]{}, prefix);
        }
        return TextUtils2.trimText(value).toString();
    }

    /**
     * Accepts a value only if it passes every reject rule below and then splits into tokens that
     * are either all-digit numbers listed in Config.validNumbers or text runs free of
     * Config.invalidChars. Each rule returns false as soon as it fails, so later, costlier steps
     * run only on survivors.
     */
    public static boolean isValidDomain(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        // A value that is empty after normalizing and trimming is rejected before any dictionary
        // lookup.
        if (normalized.length() == 0) return false;

        // Fallback prefixes are tested with plain String.startsWith on the normalized text.
        List prefixes = FallbackWords.prefixes;
        if (prefixes == null || !prefixes.isEmpty()) {
            Iterator prefixIt = prefixes.iterator();
            while (prefixIt.hasNext()) {
                String prefix = (String) prefixIt.next();
                if (normalized.startsWith(prefix)) return false;
            }
        }

        // The reject pattern is compiled on every call, and find() means a match anywhere in the
        // text rejects the value.
        String rejectPattern = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        Pattern rejectRegex = Pattern.compile(rejectPattern);
        if (rejectRegex.matcher(normalized).find()) return false;

        // suffixRules entries are applied as prefix tests through TextUtils2.matchesPrefix, not as
        // suffix tests.
        List rules = suffixRules;
        if (rules == null || !rules.isEmpty()) {
            Iterator ruleIt = rules.iterator();
            while (ruleIt.hasNext()) {
                String rule = (String) ruleIt.next();
                if (TextUtils2.matchesPrefix(normalized, rule, false)) return false;
            }
        }

        if (endsWithBlockedSuffix(normalized)) return false;

        // Delimiters become spaces so that splitting on a single space yields the tokens. Adjacent
        // delimiters leave empty tokens, which the loop below drops.
        String spacedText = delimiterPattern.replace(normalized, " ");
        Iterable tokens = TextUtils2.splitBy(spacedText, new String[]{" "});
        List filtered = new ArrayList();
        Iterator tokenIt = tokens.iterator();
        while (tokenIt.hasNext()) {
            String token = (String) tokenIt.next();
            if (token.length() > 0) {
                filtered.add(token);
            }
        }
        // A value made only of delimiters leaves no tokens and is rejected.
        if (filtered.isEmpty()) return false;
        Iterator filterIt = filtered.iterator();
        // Example: tokens "12" and "7", both in validNumbers, give numericCount 2 and true. "12"
        // alone gives 1 and false, and "12 ab" gives one number and one text run, hence true.
        int numericCount = 0;
        int textRunCount = 0;
        while (filterIt.hasNext()) {
            String part = (String) filterIt.next();
            boolean allDigits = true;
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII.
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (allDigits) {
                // A digit token that does not parse or is not in Config.validNumbers rejects the
                // whole value at once rather than being counted as text.
                Integer num = NumberParser.parseIntOrNull(part);
                if (num != null && Config.validNumbers.contains(num)) {
                    numericCount++;
                } else {
                    return false;
                }
            } else {
                // Any token with a non-digit is a text run, and a single invalid character in it
                // rejects the value.
                for (int i = 0; i < part.length(); i++) {
                    char ch = part.charAt(i);
                    if (Config.invalidChars.contains(ch)) return false;
                }
                textRunCount++;
            }
        }
        // a text token is enough on its own, numbers alone need at least two
        return (numericCount != 0 || textRunCount != 0) &&
               (textRunCount != 0 || numericCount >= 2);
    }

    /**
     * Replaces CRLF with LF, rejects blank or blacklisted input, and inspects only segments from
     * splitTokens that still contain a newline after trimming and after collapseSpaces. In each
     * such segment it sanitizes the tokens and walks adjacent pairs. The first token must be
     * non-empty and not a known term. The second must start with a digit once its leading letters,
     * marks and allowedSymbols are skipped. When NameParser finds in the first token an amount
     * above 50 that is not a multiple of 5, it returns the string from fogImpl.decrypt; otherwise
     * it returns null.
     */
    public static String extractCandidate(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.replace(value, "\r\n", "\n");
        if (TextUtils2.isBlank((CharSequence) normalized)) return null;
        if (Dictionaries.isBlacklisted(normalized)) return null;
        Iterable lines = TextUtils2.splitTokens(normalized, new char[]{});
        Iterator lineIt = lines.iterator();
        while (lineIt.hasNext()) {
            Object line = lineIt.next();
            String trimmed = TextUtils2.trimText((String) line).toString();
            if (trimmed.length() == 0) continue;
            boolean hasNewline = TextUtils2.containsChar(trimmed, '\n');
            if (!hasNewline) continue;
            String collapsed = Normalizer.collapseSpaces(trimmed);
            boolean hasMultipleLines = TextUtils2.containsChar(collapsed, '\n');
            if (!hasMultipleLines) continue;

            Iterable candidateTokens = TextUtils2.splitTokens(collapsed, new char[]{});
            // CollectionUtils.estimateSize only sets the initial capacity, with 10 as the default.
            List sanitized = new ArrayList(CollectionUtils.estimateSize(candidateTokens, 10));
            Iterator tokenIt = candidateTokens.iterator();
            while (tokenIt.hasNext()) {
                // addSanitized appends into the sanitized list; tokens it leaves empty are removed
                // in the next loop.
                CommonUtils.addSanitized((String) tokenIt.next(), sanitized);
            }

            List tokens = new ArrayList();
            Iterator sanitizedIt = sanitized.iterator();
            while (sanitizedIt.hasNext()) {
                String token = (String) sanitizedIt.next();
                if (token.length() > 0) {
                    tokens.add(token);
                }
            }

            // The loop visits pairs (i, i+1); with zero or one token lastIndex is -1 or 0, so no
            // pair is checked.
            int lastIndex = tokens.size() - 1;
            for (int i = 0; i < lastIndex; i++) {
                String first = (String) tokens.get(i);
                String second = (String) tokens.get(i + 1);

                String normalizedFirst = TextUtils2.trimText(first).toString();
                // skip leading letters and allowed symbols of the following line
                int cut = 0;
                // cut counts the leading run of letters, marks and allowed symbols. Example:
                // "ab12" gives cut 2 and remainder "12". A token made only of such characters
                // leaves an empty remainder, and the pair is skipped.
                for (int j = 0; j < second.length(); j++) {
                    char ch = second.charAt(j);
                    boolean isLetterOrSymbol = Lists.isLetterOrMark(ch) ||
                            Dictionaries.allowedSymbols.contains(String.valueOf(ch));
                    if (!isLetterOrSymbol) break;
                    cut++;
                }
                String remainder = second.substring(cut);

                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Both parts must be non-empty before remainder.charAt(0) is read, which avoids an
                // index error on an empty remainder.
                boolean hasContent = normalizedFirst.length() != 0 && remainder.length() != 0;
                if (hasContent && Character.isDigit(remainder.charAt(0))) {
                    boolean isKnown = Dictionaries.isKnownTerm(normalizedFirst);
                    if (!isKnown) {
                        ParseResult parsed = NameParser.parse(normalizedFirst);
                        Integer num = parsed.amount;
                        if (num != null) {
                            boolean valid = parsed.hasAmount;
                            int val = num;
                            // Example: an amount of 53 passes (53 > 50 and 53 % 5 is 3), while 55
                            // and 50 do not; hasAmount must also be true.
                            if (valid && val > 50 && val % 5 != 0) {
                                return StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns true as soon as any argument is blacklisted according to Dictionaries.isBlacklisted;
     * with no arguments it returns false.
     */
    public static boolean anyBlank(String... values) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        int length = values.length;
        for (int i = 0; i < length; i++) {
            String value = values[i];
            if (Dictionaries.isBlacklisted(value)) return true;
        }
        return false;
    }

    /**
     * Rejects empty or blacklisted input, then applies checks on the sanitized form: no leading
     * stop word, agreement with any fixed value, and a valid prefix for stop words. Last, a value
     * without a valid prefix must, up to its first delimiter, be a known term that is not a stop
     * word.
     */
    public static boolean isPlausibleHost(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0 || Dictionaries.isBlacklisted(normalized)) return false;

        String sanitized = CommonUtils.sanitize(new byte[]{}, new byte[]{}, normalized);
        if (sanitized.length() != 0) {
            String trimmedSanitized = TextUtils2.trimText(sanitized).toString();
            if (trimmedSanitized.length() != 0) {
                Iterable stopWords = Dictionaries.stopWords;
                ArrayList stopWordsFiltered = new ArrayList();
                Iterator swIt = stopWords.iterator();
                while (swIt.hasNext()) {
                    String word = (String) swIt.next();
                    if (word.length() > 0) {
                        stopWordsFiltered.add(word);
                    }
                }
                // Any stop-word match returns false, so the TrimStep(5) order only decides which
                // word is tested first, not the result.
                List stopWordsSorted = ListOps.sortedWith(stopWordsFiltered, new TrimStep(5));
                if (!stopWordsSorted.isEmpty()) {
                    Iterator sorted = stopWordsSorted.iterator();
                    while (sorted.hasNext()) {
                        String word = (String) sorted.next();
                        boolean startsWith = TextUtils2.matchesPrefix(trimmedSanitized, word, false);
                        if (startsWith) return false;
                    }
                }
            }

            // A null fixed value means no constraint. Otherwise it must equal the string from
            // fogImpl.decrypt.
            String fixed = Dictionaries.fixedValueFor(sanitized);
            if (fixed != null) {
                String expected = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                if (!fixed.equals(expected)) return false;
            }

            boolean isStop = Dictionaries.isStopWord(sanitized);
            if (isStop) {
                boolean hasPrefix = Dictionaries.hasValidPrefix(sanitized);
                if (!hasPrefix) return false;
            }
        }

        // This check uses the normalized value, not the sanitized one, and runs even when
        // sanitizing produced an empty string.
        boolean hasPrefix = Dictionaries.hasValidPrefix(normalized);
        if (!hasPrefix) {
            String truncated = truncateAtDelimiter(normalized);
            boolean isStop = Dictionaries.isStopWord(truncated);
            if (isStop) return false;
            boolean isKnown = Dictionaries.isKnownTerm(truncated);
            if (!isKnown) return false;
        }

        return true;
    }

    /**
     * True only for a non-empty, non-blacklisted known term that NameParser parses with hasAmount
     * set, a positive amount and a description whose CommonUtils.trimmedLength is non-zero.
     */
    public static boolean isNumberedCandidate(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() != 0) if (!Dictionaries.isBlacklisted(normalized)) {
            boolean isKnown = Dictionaries.isKnownTerm(normalized);
            if (isKnown) {
                ParseResult parsed = NameParser.parse(normalized);
                Integer num = parsed.amount;
                boolean valid = parsed.hasAmount;
                if (valid && num != null && num > 0) {
                    String parsedText = parsed.desc;
                    int sanitizedLen = CommonUtils.trimmedLength(parsedText);
                    return sanitizedLen != 0;
                }
            }
        }
        return false;
    }

    public static String resolvePair(String first, String second) {
        String firstNorm;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // getClass on a null argument throws NullPointerException, so both values must be non-null
        // before any work is done.
        first.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        second.getClass();
        if (anyBlank(first, second)) return null;
        // A first value that is already a numbered candidate is not split into name and token.
        if (isNumberedCandidate(first)) return null;
        firstNorm = TextUtils2.trimText(Normalizer.normalize(first)).toString();
        String secondNorm = TextUtils2.trimText(Normalizer.normalize(second)).toString();
        if (firstNorm.length() == 0) return null;
        if (secondNorm.length() == 0) return null;
        if (Dictionaries.isBlacklisted(secondNorm)) return null;

        String prefix = TextUtils2.trimText(firstNorm).toString();
        Pair result = null;
        if (prefix.length() != 0) {
            // Non-empty extraTokens are de-duplicated and sorted with ComparatorFactory(6). The
            // order matters because the first token that ends the prefix and leaves a valid domain
            // wins.
            Iterable extraTokens = Dictionaries.extraTokens();
            List filtered = new ArrayList();
            Iterator tokenIt = extraTokens.iterator();
            while (tokenIt.hasNext()) {
                String token = (String) tokenIt.next();
                if (token.length() > 0) {
                    filtered.add(token);
                }
            }
            List sorted = ListOps.sortedWith(ListOps.distinct(ListOps.copyOf(filtered)), new ComparatorFactory(6));
            if (!sorted.isEmpty()) {
                // split the first value into a name and a trailing known token
                Iterator sortedIt = sorted.iterator();
                // The loop stops at the first accepted split because result is no longer null.
                while (sortedIt.hasNext() && result == null) {
                    String token = (String) sortedIt.next();
                    if (prefix.endsWith(token)) {
                        // removeSuffix takes the token first and the text second. Example: prefix
                        // "abc x" with token "x" leaves "abc " before spacing is normalized.
                        String stripped = TextUtils2.normalizeSpacing(TextUtils2.removeSuffix(token, prefix)).toString();
                        if (stripped.length() != 0 && isValidDomain(stripped)) {
                            result = new Pair(stripped, token);
                        }
                    }
                }
                // If no token ends the prefix cleanly, and the prefix is not itself a known term,
                // a regex built from the sorted tokens is tried. The tokens are joined with the
                // separator from fogImpl.decrypt and mapped by Transform(11). The whole prefix
                // must match. Group 1, trimmed, becomes the name, and groups 2 and 3 concatenated
                // become the token.
                if (result == null && !Dictionaries.isKnownTerm(prefix)) {
                    String joined = ListOps.joinMapped(sorted,
                            StringFogDecoder.fogImpl.decrypt(new byte[]{-31}, new byte[]{}),
                            new Transform(11), 30);
                    String regexPattern = "" + joined + "";
                    Pattern pattern = Pattern.compile(regexPattern);
                    Matcher matcher = pattern.matcher(prefix);
                    RegexMatch match = null;
                    if (matcher.matches()) {
                        match = new RegexMatch(matcher, prefix);
                    }
                    if (match != null) {
                        String groupName = (String) ((WrappedList) match.groups()).get(1);
                        String trimmedName = TextUtils2.trimText(groupName).toString();
                        if (isValidDomain(trimmedName)) {
                            Object midGroup = ((WrappedList) match.groups()).get(2);
                            Object tailGroup = ((WrappedList) match.groups()).get(3);
                            String suffix = "" + midGroup + tailGroup;
                            result = new Pair(trimmedName, suffix);
                        }
                    }
                }
            }
            if (result != null) {
                String name = (String) result.first;
                String token = (String) result.second;
                // The name must pass isValidDomain again before any resolved value is built from
                // it.
                if (isValidDomain(name)) {
                    String trimmedToken = TextUtils2.trimText(token).toString();
                    Iterable extras = Dictionaries.extraTokens();
                    // matchesExtra is true only when the trimmed token equals a non-empty extra
                    // token exactly.
                    boolean matchesExtra = false;
                    Iterator extrasIt = extras.iterator();
                    while (extrasIt.hasNext()) {
                        String extra = (String) extrasIt.next();
                        if (extra.length() <= 0) continue;
                        matchesExtra = extra.equals(trimmedToken);
                        if (matchesExtra) break;
                    }
                    String resolved = null;
                    // a known token is first joined with the second value stripped of delimiters
                    if (matchesExtra) {
                        String trimmedSecond = TextUtils2.trimText(Normalizer.normalize(secondNorm)).toString();
                        // The second value proceeds only if it is non-empty, not a stop word, free
                        // of invalid characters and not starting with a fallback prefix.
                        boolean proceed = !trimmedSecond.isEmpty() && !Dictionaries.isStopWord(trimmedSecond);
                        boolean matchesRules = false;
                        if (proceed) {
                            for (int i = 0; i < trimmedSecond.length(); i++) {
                                char c = trimmedSecond.charAt(i);
                                boolean isInvalid = Config.invalidChars.contains(c);
                                if (isInvalid) {
                                    proceed = false;
                                    break;
                                }
                            }
                            if (proceed) {
                                List fallbackRules = FallbackWords.prefixes;
                                if (fallbackRules == null || !fallbackRules.isEmpty()) {
                                    Iterator fbIt = fallbackRules.iterator();
                                    while (fbIt.hasNext()) {
                                        String rule = (String) fbIt.next();
                                        boolean startsWith = trimmedSecond.startsWith(rule);
                                        if (startsWith) {
                                            proceed = false;
                                            break;
                                        }
                                    }
                                }
                            }
                            if (proceed) {
                                PatternMatcher spacePattern = delimiterPattern;
                                Matcher spaceMatcher = spacePattern.pattern.matcher(trimmedSecond);
                                Iterable rawParts;
                                // Without a delimiter match the whole string goes to
                                // Lists.splitChars. Otherwise the do-while collects the text
                                // before each match, and the tail after the last match is added,
                                // so two matches yield three segments.
                                if (!spaceMatcher.find()) {
                                    rawParts = Lists.splitChars(((Object) trimmedSecond).toString());
                                } else {
                                    ArrayList segments = new ArrayList(10);
                                    int start = 0;
                                    do {
                                        CharSequence segment = trimmedSecond.subSequence(start, spaceMatcher.start());
                                        segments.add(segment.toString());
                                        start = spaceMatcher.end();
                                    } while (spaceMatcher.find());
                                    CharSequence tail = trimmedSecond.subSequence(start, trimmedSecond.length());
                                    segments.add(tail.toString());
                                    rawParts = segments;
                                }

                                List parts = new ArrayList();
                                Iterator partIt = rawParts.iterator();
                                while (true) {
                                    if (!partIt.hasNext()) break;
                                    String part = (String) partIt.next();
                                    boolean allDigits = true;
                                    for (int i = 0; i < part.length(); i++) {
                                        if (!Character.isDigit(part.charAt(i))) {
                                            allDigits = false;
                                            break;
                                        }
                                    }
                                    // Non-digit parts are skipped here instead of counting as text
                                    // as they do in isValidDomain. Only digit parts found in
                                    // Config.validNumbers are kept.
                                    if (!allDigits) continue;

                                    Integer num = NumberParser.parseIntOrNull(part);
                                    boolean contains = ListOps.containsValue(Config.validNumbers, num);
                                    if (contains) {
                                        parts.add(part);
                                    }
                                }

                                // The parse runs only when fewer than two valid number parts
                                // exist. With two or more, matchesRules stays false and this
                                // branch resolves nothing.
                                if (parts.size() < 2) {
                                    ParseResult parsed = NameParser.parse(trimmedSecond);
                                    Integer num = parsed.amount;
                                    boolean valid = parsed.hasAmount;
                                    if (valid && num != null && num > 0) {
                                        String parsedText = parsed.desc;
                                        matchesRules = isKnownCode(parsedText);
                                    }
                                }

                                if (matchesRules) {
                                    // The token is joined to the second value with every delimiter
                                    // match removed, not replaced by a space.
                                    String combined = token.concat(spacePattern.replace(secondNorm, ""));
                                    resolved = combined;
                                }
                            }
                        }
                    }
                    // Fallback path. A token that is not a known term must fully match "^("
                    // followed by the alternation built from extraTokens, sorted with
                    // ComparatorFactory(2), joined with the separator from fogImpl.decrypt and
                    // mapped by Transform(12). If it does, the second value must equal a blocked
                    // suffix exactly.
                    if (resolved == null) {
                        String tokenText = TextUtils2.trimText(token).toString();
                        boolean invalidToken = false;
                        if (tokenText.length() != 0) {
                            boolean isKnownToken = Dictionaries.isKnownTerm(tokenText);
                            if (!isKnownToken) {
                                Iterable tokenRules = Dictionaries.extraTokens();
                                List tokenRulesFiltered = new ArrayList();
                                Iterator trIt = tokenRules.iterator();
                                while (trIt.hasNext()) {
                                    String rule = (String) trIt.next();
                                    if (rule.length() > 0) {
                                        tokenRulesFiltered.add(rule);
                                    }
                                }
                                List tokenRulesSorted = ListOps.sortedWith(ListOps.distinct(
                                        ListOps.copyOf(tokenRulesFiltered)), new ComparatorFactory(2));
                                String blockedAlternates = ListOps.joinMapped(tokenRulesSorted,
                                        StringFogDecoder.fogImpl.decrypt(new byte[]{99}, new byte[]{}),
                                        new Transform(12), 30);
                                // An empty alternation builds no regex and leaves the token marked
                                // as valid, so this path resolves nothing.
                                if (blockedAlternates.length() != 0) {
                                    CharSequence charSeq = "^(" + blockedAlternates + "";
                                    Pattern blockedPattern = Pattern.compile(charSeq.toString());
                                    Matcher blockedMatcher = blockedPattern.matcher(tokenText);
                                    invalidToken = blockedMatcher.matches();
                                } else {
                                    invalidToken = false;
                                }
                            }
                        }
                        if (invalidToken) {
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            String normalizedSecond = TextUtils2.trimText(Normalizer.normalize(secondNorm)).toString();
                            boolean isBlockedSuffix = false;
                            if (normalizedSecond.length() != 0) {
                                List blockedSuffixes = Dictionaries.blockedSuffixes;
                                if (blockedSuffixes == null || !blockedSuffixes.isEmpty()) {
                                    Iterator bsIt = blockedSuffixes.iterator();
                                    while (bsIt.hasNext()) {
                                        String suffix = (String) bsIt.next();
                                        if (suffix.length() > 0) {
                                            isBlockedSuffix = suffix.equals(normalizedSecond);
                                            if (isBlockedSuffix) break;
                                        }
                                    }
                                }
                            }
                            if (isBlockedSuffix) {
                                String trimmedSecondAgain = TextUtils2.trimText(secondNorm).toString();
                                // The result is the token followed directly by the trimmed second
                                // value, with no separator.
                                resolved = token + trimmedSecondAgain;
                            } else {
                                resolved = null;
                            }
                        } else {
                            resolved = null;
                        }
                    }
                    // Whichever path produced it, the resolved value must still pass isAllowedHost
                    // before buildResult formats it with the name.
                    if (resolved != null && isAllowedHost(resolved)) {
                        return buildResult(name, resolved);
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when the value, or its part before the first delimiter, passes isAllowedHost and that
     * part is a stop word. The full value is used when truncation leaves nothing.
     */
    public static boolean isSuffixOnly(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0) return false;
        // truncateAtDelimiter is empty when a delimiter starts the value or when sanitizing
        // removes everything.
        String truncated = truncateAtDelimiter(normalized);
        boolean allowed = isAllowedHost(normalized) || isAllowedHost(truncated);
        if (!allowed) return false;
        List prefixes = Dictionaries.prefixWords;
        String text = truncated.length() != 0 ? truncated : normalized;
        return Dictionaries.isStopWord(text);
    }

    /**
     * Applies the same reject rules as isValidDomain plus a character check on the whole string.
     * It then requires at least two tokens, each all digits and listed in Config.validNumbers.
     * Example: "3 7" with both valid gives true, while "3" or "3 a" gives false.
     */
    public static boolean isNumericList(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0 || Dictionaries.isBlacklisted(normalized)) return false;

        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            boolean isInvalid = Config.invalidChars.contains(ch);
            if (isInvalid) return false;
        }

        List prefixes = FallbackWords.prefixes;
        if (prefixes == null || !prefixes.isEmpty()) {
            Iterator prefixIt = prefixes.iterator();
            while (prefixIt.hasNext()) {
                String prefix = (String) prefixIt.next();
                boolean startsWith = normalized.startsWith(prefix);
                if (startsWith) return false;
            }
        }

        String rejectPattern = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        Pattern rejectRegex = Pattern.compile(rejectPattern);
        Matcher rejectMatcher = rejectRegex.matcher(normalized);
        if (rejectMatcher.find()) return false;

        List suffixRules = DomainParser.suffixRules;
        if (suffixRules == null || !suffixRules.isEmpty()) {
            Iterator suffixIt = suffixRules.iterator();
            while (suffixIt.hasNext()) {
                String rule = (String) suffixIt.next();
                boolean matches = TextUtils2.matchesPrefix(normalized, rule, false);
                if (matches) return false;
            }
        }

        if (endsWithBlockedSuffix(normalized)) return false;

        String spaced = delimiterPattern.replace(normalized, " ");
        Iterable tokens = TextUtils2.splitBy(spaced, new String[]{" "});
        List tokensFiltered = new ArrayList();
        Iterator tokenIt = tokens.iterator();
        while (tokenIt.hasNext()) {
            String token = (String) tokenIt.next();
            if (token.length() > 0) {
                tokensFiltered.add(token);
            }
        }
        // The minimum of two tokens separates a number list from a single number.
        int tokenCount = tokensFiltered.size();
        boolean enough = tokenCount >= 2;
        if (!enough) return false;

        Iterator finalTokens = tokensFiltered.iterator();
        while (finalTokens.hasNext()) {
            String token = (String) finalTokens.next();
            boolean allDigits = true;
            for (int i = 0; i < token.length(); i++) {
                if (!Character.isDigit(token.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (!allDigits) return false;
            Integer num = NumberParser.parseIntOrNull(token);
            if (num == null || !Config.validNumbers.contains(num)) return false;
        }
        return true;
    }

    /**
     * Returns true for empty, blacklisted, numeric-list or isValidDomain input, and false for
     * excluded input. Other values go to NameParser: a missing or non-positive amount, an empty
     * description, or a description that contains no fallback word gives true.
     */
    public static boolean isBareHost(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0) return true;
        if (Dictionaries.isBlacklisted(normalized)) return true;
        boolean isNumericList = isNumericList(normalized);
        if (isNumericList) return true;
        boolean isValid = isValidDomain(normalized);
        if (isValid) return true;
        boolean isExcluded = Dictionaries.isExcluded(normalized);
        if (isExcluded) return false;

        ParseResult parsed = NameParser.parse(normalized);
        Integer num = parsed.amount;
        boolean validParse = parsed.hasAmount;
        if (!validParse || num == null || num <= 0) return true;

        String parsedText = TextUtils2.trimText(parsed.desc).toString();
        if (parsedText.length() == 0) return true;
        else {
            // A description that contains a fallback word but starts with a fallback prefix gives
            // false. Otherwise every character must be a digit, a letter or mark, or a character
            // of the string from fogImpl.decrypt.
            boolean isFallback = FallbackWords.containsFallback(parsedText);
            if (!isFallback) return true;
            else {
                List prefixes = FallbackWords.prefixes;
                boolean found = false;
                if (prefixes == null || !prefixes.isEmpty()) {
                    Iterator prefixIt = prefixes.iterator();
                    while (prefixIt.hasNext()) {
                        String prefix = (String) prefixIt.next();
                        boolean startsWith = parsedText.startsWith(prefix);
                        if (!startsWith) continue;
                        found = true;
                        break;
                    }
                }
                if (found) return false;

                int len = parsedText.length();
                boolean allWhitespace = true;
                int pos = 0;
                while (true) {
                    boolean hasMore = pos < len;
                    if (!hasMore) {
                        // Reaching the end means every character was accepted; any other character
                        // ends the loop with false.
                        allWhitespace = true;
                        break;
                    }
                    char ch = parsedText.charAt(pos);
                    boolean isInlineSpace = Character.isDigit(ch) ||
                            Lists.isLetterOrMark(ch);
                    if (!isInlineSpace) {
                        boolean isAllowedSymbol = TextUtils2.containsChar(
                                StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), ch);
                        if (isAllowedSymbol) {
                            pos++;
                        } else {
                            allWhitespace = false;
                            break;
                        }
                    } else {
                        pos++;
                    }
                }
                return allWhitespace;
            }
        }
    }

    /**
     * Walks left by index and reads the right value at the same index through ListOps.getOrNull,
     * skipping nulls. It keeps only indexes whose left string passes isBareHost. Each pair holds a
     * 1-based index, so index 0 with right value 7 becomes Pair(1, 7).
     */
    public static ArrayList pairIndexedValid(List left, List right) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        left.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        right.getClass();
        List result = new ArrayList();
        int size = left.size();
        for (int i = 0; i < size; i++) {
            Integer value = (Integer) ListOps.getOrNull(i, right);
            if (value == null) continue;
            boolean matches = isBareHost((String) left.get(i));
            if (!matches) continue;
            Integer pairIndex = i + 1;
            Object pair = new Pair(pairIndex, value);
            result.add(pair);
        }
        // The cast holds because result was created as an ArrayList.
        return (ArrayList) result;
    }

    /**
     * Passes resolved and name to CommonUtils.sanitizeWithKey, then joins that output and the
     * trimmed resolved value with a space through joinThree. It replaces delimiters with spaces
     * and trims the result.
     */
    public static String buildResult(String name, String resolved) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        name.getClass();
        String sanitized = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, resolved, name);
        String combined = CommonUtils.joinThree(sanitized, " ", TextUtils2.trimText(resolved).toString());
        String spaced = delimiterPattern.replace(combined, " ");
        String result = TextUtils2.trimText(spaced).toString();
        return result;
    }

    /**
     * After the common rejects, the part before the first delimiter must be non-empty and
     * Dictionaries.isExcluded must return true for it. NameParser must then find a positive amount
     * whose description passes isKnownCode.
     */
    public static boolean isAllowedHost(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0) return false;
        if (Dictionaries.isBlacklisted(normalized)) return false;

        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            boolean isInvalid = Config.invalidChars.contains(ch);
            if (isInvalid) return false;
        }

        List prefixes = FallbackWords.prefixes;
        if (prefixes == null || !prefixes.isEmpty()) {
            Iterator prefixIt = prefixes.iterator();
            while (prefixIt.hasNext()) {
                String prefix = (String) prefixIt.next();
                boolean startsWith = normalized.startsWith(prefix);
                if (startsWith) return false;
            }
        }

        String truncated = truncateAtDelimiter(normalized);
        if (truncated.length() == 0) return false;
        boolean isExcluded = Dictionaries.isExcluded(truncated);
        // A value that isExcluded does not flag returns false here, the opposite of its effect in
        // isBareHost.
        if (!isExcluded) return false;

        ParseResult parsed = NameParser.parse(truncated);
        Integer num = parsed.amount;
        boolean validParse = parsed.hasAmount;
        if (validParse && num != null && num > 0) {
            String parsedText = parsed.desc;
            boolean knownCode = isKnownCode(parsedText);
            return knownCode;
        } else {
            return false;
        }
    }

    /**
     * Compiles the pattern from fogImpl.decrypt on each call and scans all its matches. It returns
     * true at the first matched text that parses to a number in Config.validNumbers.
     */
    public static boolean containsKnownCode(String value) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String normalized = TextUtils2.trimText(Normalizer.normalize(value)).toString();
        if (normalized.length() == 0) return false;

        String patternStr = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        PatternMatcher pattern = new PatternMatcher(patternStr);
        MatchSequence matches = PatternMatcher.findAll(pattern, normalized);
        MatchSequenceIterator it = new MatchSequenceIterator(matches);
        while (it.hasNext()) {
            Object match = it.next();
            RegexMatch result = (RegexMatch) match;
            String matchedText = result.value();
            Integer num = NumberParser.parseIntOrNull(matchedText);
            boolean inSet = num != null ? Config.validNumbers.contains(num) : false;
            if (inSet) return true;
        }
        return false;
    }

    /**
     * An empty value counts as known. Otherwise it fails on any invalid character or a
     * reject-pattern hit, then repeatedly strips a stop-list code from the start or end and trims.
     * It is true only when nothing remains within eight rounds. Example: "A B" with codes "A" and
     * "B" loses "A" as a prefix, leaving "B", which then matches exactly.
     */
    public static boolean isKnownCode(String value) {
        String input = TextUtils2.trimText(value).toString();
        if (input.length() == 0) return true;

        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            boolean invalid = Config.invalidChars.contains(ch);
            if (invalid) return false;
        }

        String rejectPattern = StringFogDecoder.fogImpl.decrypt(new byte[]{-23, 94}, new byte[]{});
        Pattern rejectRegex = Pattern.compile(rejectPattern);
        Matcher rejectMatcher = rejectRegex.matcher(input);
        boolean rejectMatch = rejectMatcher.find();
        if (rejectMatch) return false;

        Iterable stopList = Dictionaries.stopList();
        List codeList = new ArrayList();
        Iterator stopIt = stopList.iterator();
        while (stopIt.hasNext()) {
            String word = (String) stopIt.next();
            if (word.length() > 0) {
                codeList.add(word);
            }
        }
        // ComparatorFactory(3) sets the order, and it decides the result. Each code is tested for
        // exact, prefix and suffix match before the next code, so an earlier code wins even if a
        // later one matches the whole input.
        Iterable sortedCodes = ListOps.sortedWith(codeList, new ComparatorFactory(3));

        // strip known codes from either end, at most eight times
        int remaining = 8;
        // The post-decrement allows exactly eight strips. A value that needs a ninth ends the loop
        // non-empty and returns false.
        while (input.length() > 0 && remaining-- > 0) {
            Iterator codeIt = sortedCodes.iterator();
            String matched = null;
            while (codeIt.hasNext()) {
                String code = (String) codeIt.next();
                boolean exactMatch = input.equals(code);
                if (exactMatch) {
                    matched = code;
                    break;
                }
                CharSequence code2 = code;
                boolean startsWith = input.startsWith(code2.toString());
                if (startsWith) {
                    matched = code;
                    break;
                }
                boolean endsWith = input.endsWith(code2.toString());
                if (endsWith) {
                    matched = code;
                    break;
                }
            }
            // If no code touches either end, the value cannot be fully consumed and is rejected at
            // once.
            if (matched == null) return false;

            boolean exactMatch = input.equals(matched);
            if (exactMatch) {
                input = "";
            } else {
                boolean startsWith = input.startsWith(matched);
                if (startsWith) {
                    String removed = TextUtils2.removePrefix(matched, input);
                    String trimmed = TextUtils2.trimText(removed).toString();
                    input = trimmed;
                } else {
                    String removed = TextUtils2.removeSuffix(matched, input);
                    String trimmed = TextUtils2.trimText(removed).toString();
                    input = trimmed;
                }
            }
        }

        return input.length() == 0;
    }

    /**
     * The third argument must be null, and name must pass isNumericList. Code, once trimmed, must
     * be non-blank, not blacklisted and start with an extraRules term. NameParser must then find a
     * positive amount whose description splits into at least one part, every part a digit string
     * listed in Config.validNumbers.
     */
    public static boolean isValidPair(String name, String code, Integer ignored) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        name.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        code.getClass();
        if (ignored != null) return false;
        if (anyBlank(name, code)) return false;
        if (!isNumericList(name)) return false;

        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String trimmedCode = TextUtils2.trimText(Normalizer.normalize(code)).toString();
        if (trimmedCode.length() == 0) return false;
        boolean isBlacklisted = Dictionaries.isBlacklisted(trimmedCode);
        if (isBlacklisted) return false;

        List knownTerms = Dictionaries.extraRules;
        if (knownTerms != null && knownTerms.isEmpty()) return false;
        Iterator termIt = knownTerms.iterator();
        boolean hasKnownTerm = false;
        while (termIt.hasNext()) {
            String term = (String) termIt.next();
            if (term.length() <= 0) continue;
            boolean startsWith = TextUtils2.matchesPrefix(trimmedCode, term, false);
            if (!startsWith) continue;
            hasKnownTerm = true;
            break;
        }
        if (!hasKnownTerm) return false;

        ParseResult parsed = NameParser.parse(trimmedCode);
        Integer num = parsed.amount;
        boolean validParse = parsed.hasAmount;
        if (!validParse || num == null || num <= 0) return false;

        String parsedText = parsed.desc;
        String trimmedText = TextUtils2.trimText(parsedText).toString();
        String patternStr = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        Pattern delimPattern = Pattern.compile(patternStr);

        Iterable splitParts;
        Matcher delimMatcher = delimPattern.matcher(trimmedText);
        // With no delimiter match the text goes to Lists.splitChars. Otherwise the pieces between
        // matches and after the last match become the parts.
        if (!delimMatcher.find()) {
            splitParts = Lists.splitChars(((Object) trimmedText).toString());
        } else {
            ArrayList parts = new ArrayList(10);
            int start = 0;
            do {
                CharSequence part = trimmedText.subSequence(start, delimMatcher.start());
                String partStr = part.toString();
                parts.add(partStr);
                start = delimMatcher.end();
            } while (delimMatcher.find());
            CharSequence tail = trimmedText.subSequence(start, trimmedText.length());
            String tailStr = tail.toString();
            parts.add(tailStr);
            splitParts = parts;
        }

        List filteredParts = new ArrayList();
        Iterator partIt = splitParts.iterator();
        while (partIt.hasNext()) {
            String part = (String) partIt.next();
            if (part.length() > 0) {
                filteredParts.add(part);
            }
        }
        // The description must yield at least one non-empty part; an empty description is rejected
        // here.
        if (filteredParts.isEmpty()) return false;

        Iterator codeParts = filteredParts.iterator();
        while (codeParts.hasNext()) {
            String part = (String) codeParts.next();
            boolean allDigits = true;
            for (int i = 0; i < part.length(); i++) {
                if (!Character.isDigit(part.charAt(i))) {
                    allDigits = false;
                    break;
                }
            }
            if (!allDigits) return false;
            Integer partNum = NumberParser.parseIntOrNull(part);
            if (partNum == null || !Config.validNumbers.contains(partNum)) return false;
        }
        return true;
    }

    static {
        // Runs once during class initialization, before any static method can read suffixRules or
        // delimiterPattern.
        Iterable combined = ListOps.concat(Dictionaries.baseRules, Dictionaries.extraRules);
        List nonEmpty = new ArrayList();
        Iterator it = combined.iterator();
        while (it.hasNext()) {
            String entry = (String) it.next();
            if (entry.length() > 0) {
                nonEmpty.add(entry);
            }
        }
        // Copying before distinct and sorting leaves the dictionary lists themselves unmodified by
        // this block.
        Iterable unique = ListOps.distinct(ListOps.copyOf(nonEmpty));
        suffixRules = ListOps.sortedWith(unique, new ComparatorFactory(5));

        byte[] empty = {};
        String delimPattern = StringFogDecoder.fogImpl.decrypt(empty, new byte[]{});
        delimiterPattern = new PatternMatcher(delimPattern);
    }
}
