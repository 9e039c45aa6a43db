package app.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;

public abstract class DomainParser2 {
    public static final PatternMatcher trailingPattern;
    public static final PatternMatcher leadingPattern;
    public static final PatternMatcher middlePattern;
    public static final PatternMatcher ipPattern;
    public static final PatternMatcher cdnPattern;
    public static final PatternMatcher portPattern;
    public static final PatternMatcher schemePattern;
    public static final Set symbolChars;
    public static final List removableFragments;
    public static final List multiCharFragments;
    public static final Set stripChars;

    static {
        Iterable rawWords = Dictionaries.rawWords;
        ArrayList nonEmptyRawWords = new ArrayList();
        for (Object word : rawWords) {
            if (((String) word).length() > 0) {
                nonEmptyRawWords.add(word);
            }
        }
        List variantWords = ListOps.applyFilter(ListOps.distinct(ListOps.copyOf(nonEmptyRawWords)), new FilterByLength(15));
        String cnSuffix = StringFogDecoder.fogImpl.decrypt(new byte[]{-101}, new byte[0]);
        String cnVariantAlt = ListOps.joinLimited(variantWords, cnSuffix, new TextProcessor(8), 30);

        List specialWords = ListOps.applyFilter(ListOps.distinct(ListOps.copyOf(ListOps.concatLists(Dictionaries.baseWords, Dictionaries.stopWords))), new FilterByLength(16));
        String specialTokenAlts = ListOps.joinLimited(specialWords, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), new TextProcessor(9), 30);

        trailingPattern = new PatternMatcher(CommonUtils.concatThree("", specialTokenAlts, ""));

        // Results are unused; compiling still fails fast on an invalid expression.
        Pattern.compile("" + cnVariantAlt + "");
        Pattern.compile("" + cnVariantAlt + "");

        String monthPattern = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);

        Pattern.compile(monthPattern);

        leadingPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        middlePattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        ipPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        cdnPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        portPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        schemePattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));

        Iterable charMapKeys = Config.charMap.keySet();
        ArrayList singleCharMapKeys = new ArrayList();
        for (Object key : charMapKeys) {
            if (((String) key).length() == 1) {
                singleCharMapKeys.add(key);
            }
        }

        ArrayList symbolCharList = new ArrayList(CollectionUtils.sizeHint(singleCharMapKeys, 10));
        for (Object key : singleCharMapKeys) {
            symbolCharList.add(Character.valueOf(TextUtils2.firstChar((String) key)));
        }

        symbolChars = ListOps.toSet(symbolCharList);

        List combinedDict = ListOps.concatLists(ListOps.concatLists(ListOps.concatLists(ListOps.concatLists(FallbackWords.prefixWords, (List) Config.lazyList.getValue()), Dictionaries.baseWords), Dictionaries.stopWords), Dictionaries.rawWords);
        String[] extraWords = new String[]{StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0])};
        List mergedDict = ListOps.concatLists(ListOps.concatLists(ListOps.concatLists(combinedDict, Lists.listOf(extraWords)), FallbackWords.suffixWords), Dictionaries.regionWords);

        ArrayList filteredMerged = new ArrayList();
        for (Object word : mergedDict) {
            if (!TextUtils2.isBlank((String) word)) {
                filteredMerged.add(word);
            }
        }

        removableFragments = ListOps.applyFilter(ListOps.distinct(ListOps.copyOf(filteredMerged)), new FilterByLength(17));

        Iterable baseWords = Dictionaries.baseWords;
        ArrayList longBaseWords = new ArrayList();
        for (Object word : baseWords) {
            if (((String) word).length() >= 2) {
                longBaseWords.add(word);
            }
        }

        multiCharFragments = ListOps.applyFilter(ListOps.distinct(ListOps.copyOf(longBaseWords)), new FilterByLength(18));

        Iterable singleBaseWordSource = Dictionaries.baseWords;
        ArrayList singleBaseWords = new ArrayList();
        for (Object word : singleBaseWordSource) {
            if (((String) word).length() == 1) {
                singleBaseWords.add(word);
            }
        }

        ArrayList stripCharList = new ArrayList(CollectionUtils.sizeHint(singleBaseWords, 10));
        for (Object word : singleBaseWords) {
            stripCharList.add(Character.valueOf(((String) word).charAt(0)));
        }

        stripChars = ListOps.toSet(stripCharList);
    }

    public static String stripPublicSuffix(String original) {

        String withoutSuffix = Dictionaries.stripSuffix(TextUtils2.trim(original).toString());
        if (withoutSuffix.length() == 0) {
            return "";
        }

        String curr = withoutSuffix;

        for (String fragment : (List<String>) removableFragments) {
            if (fragment.length() > 0) {
                curr = TextUtils2.replace(curr, fragment, "");
            }
        }

        for (String typoStr : (List<String>) multiCharFragments) {
            if (typoStr.length() > 0) {
                curr = TextUtils2.replace(curr, typoStr, "");
            }
        }

        // Single characters are stripped only when the original text contains a known word.
        boolean hasTypoOrCat = false;

        l6: {
            if (!multiCharFragments.isEmpty()) {
                Iterator iterator = multiCharFragments.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils2.containsText(original, (String) iterator.next(), false)) {
                        hasTypoOrCat = true;
                        break l6;
                    }
                }
            }

            List stopWords = Dictionaries.stopWords;
            if (stopWords == null || !stopWords.isEmpty()) {
                Iterator iterator = stopWords.iterator();
                while (iterator.hasNext()) {
                    if (TextUtils2.containsText(original, (String) iterator.next(), false)) {
                        hasTypoOrCat = true;
                        break;
                    }
                }
            }
        }

        if (hasTypoOrCat) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < curr.length(); i++) {
                char charAt = curr.charAt(i);
                if (!stripChars.contains(charAt)) {
                    sb.append(charAt);
                }
            }
            curr = sb.toString();
        }

        StringBuilder symbolStripped = new StringBuilder();
        for (int i = 0; i < curr.length(); i++) {
            char c = curr.charAt(i);
            if (!symbolChars.contains(c)) {
                symbolStripped.append(c);
            }
        }
        curr = symbolStripped.toString();

        String expr = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        curr = Pattern.compile(expr).matcher(curr).replaceAll("");

        expr = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        curr = Pattern.compile(expr).matcher(curr).replaceAll("");

        PatternMatcher invalidDomainPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        curr = ListOps.collect(PatternMatcher.findAll(invalidDomainPattern, curr), "", new TextProcessor(10), 30);
        return curr;
    }

    public static final void collectCandidates(String name, final String index, final String missing, final ArrayList<String> reasons, final ArrayList<InterceptRow> rows) {

        String fixedName = pickLabel(name, missing);
        if (ObjectUtils.equal(fixedName, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]))) {

            String lower = TextUtils2.trim(missing).toString();
            fixedName = CommonUtils.concat("", TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) ? StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]) : (TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) ? StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]) : (TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) ? StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]) : (!TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) && (!TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) || !TextUtils2.containsText(lower, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) ? StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]) : StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0])))));
        } else if (ObjectUtils.equal(fixedName, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]))) {
            fixedName = Lists.reasonOf(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        } else if (!TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) && !TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
            if (!TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) && !TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
                if (TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) || TextUtils2.containsText(name, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
                    fixedName = Lists.reasonOf(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
                }
            } else {
                fixedName = Lists.reasonOf(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
            }
        } else {
            fixedName = Lists.reasonOf(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
        }

        reasons.add(name + "" + missing);
        rows.add(new InterceptRow(index, fixedName, missing));
    }

    public static Decision buildParseResult(SegmentationScoreReport report) {

        String content = report.rawText;

        Iterable lines = TextUtils2.splitLines(TextUtils2.replace(content, "\r\n", "\n"), new char[0]);
        ArrayList segments = new ArrayList(CollectionUtils.sizeHint(lines, 10));
        for (String line : (Iterable<String>) lines) {
            CommonUtils.addSanitized(line, segments);
        }

        ArrayList rawItems = new ArrayList();
        for (Object segment : segments) {
            if (((String) segment).length() > 0) {
                rawItems.add(segment);
            }
        }

        for (Object element : rawItems) {
            String currentLine = (String) element;

            String okResult;
            String input2 = TextUtils2.trim(currentLine).toString();
            if (input2.length() == 0) {
                okResult = null;
            } else {

                String display = Dictionaries.findBrand(input2);
                if (display != null) {
                    PatternMatcher brandPatternMatcher = (PatternMatcher) Dictionaries.lazyPattern.getValue();
                    RegexMatch dateMatchResult = brandPatternMatcher.matchAt(input2, 0);
                    if (dateMatchResult != null) {
                        // A brand followed by trailing noise does not count.
                        String numberText = TextUtils2.trim(input2.substring(dateMatchResult.getRange().last + 1)).toString();
                        if (numberText.length() != 0 && Dictionaries.isTrailingNoise(numberText)) {
                            display = null;
                        }
                    }
                }

                okResult = display;
            }

            String selected = okResult;
            if (selected != null) {
                Outcome2 status = Outcome2.FOUND;

                List reasons = Lists.singleton(selected + "" + currentLine);

                String digits = StringFogDecoder.fogImpl.decrypt(new byte[]{121}, new byte[0]);
                String displayReason = Lists.reasonOf(selected);
                List rows = Lists.singleton(new InterceptRow(digits, displayReason, currentLine));

                return new Decision(status, reasons, rows, null, 8);
            }
        }

        List fragmentScores = report.fragmentScores;
        if (fragmentScores.isEmpty()) {

            ArrayList mergedLines = ListOps.concatLists(Lists.singleton(content), report.tokens);
            ArrayList trimmedLines = new ArrayList(CollectionUtils.sizeHint(mergedLines, 10));
            for (Object mergedLine : mergedLines) {
                CommonUtils.addSanitized((String) mergedLine, trimmedLines);
            }

            ArrayList rawLines = new ArrayList();
            for (Object trimmedLine : trimmedLines) {
                if (((String) trimmedLine).length() > 0) {
                    rawLines.add(trimmedLine);
                }
            }

            for (Object elementIter : rawLines) {
                String row2 = (String) elementIter;
                String long2 = TitleRules.matchRegion(row2);
                if (long2 != null) {

                    Outcome2 status = Outcome2.FOUND;

                    List reasons = Lists.singleton(long2 + "" + row2);

                    String digits = StringFogDecoder.fogImpl.decrypt(new byte[]{12}, new byte[0]);
                    String displayReason = Lists.reasonOf(long2);
                    List rows = Lists.singleton(new InterceptRow(digits, displayReason, row2));

                    return new Decision(status, reasons, rows, null, 8);
                }
                String day = Dictionaries.findBrand(row2);
                if (day != null) {

                    Outcome2 status = Outcome2.FOUND;

                    List reasons = Lists.singleton(day + "" + row2);

                    String digits = StringFogDecoder.fogImpl.decrypt(new byte[]{-37}, new byte[0]);
                    String displayReason = Lists.reasonOf(day);
                    List rows = Lists.singleton(new InterceptRow(digits, displayReason, row2));

                    return new Decision(status, reasons, rows, null, 8);
                }
            }

            String fallbackReason = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            Outcome2 status = Outcome2.FOUND;
            List reasons = Lists.singleton(fallbackReason);
            String digits = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            String displayReason = Lists.reasonOf(fallbackReason);
            List rows = Lists.singleton(new InterceptRow(digits, displayReason, ""));
            return new Decision(status, reasons, rows, null, 8);
        }

        ArrayList reasons = new ArrayList();
        ArrayList missing = new ArrayList();
        ArrayList details = new ArrayList();
        ArrayList rows = new ArrayList();

        Iterator iterator = fragmentScores.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int index1 = index + 1;
            if (index < 0) {
                Lists.indexOverflow();
                throw null;
            }

            FragmentScore fragmentScore = (FragmentScore) next;

            String rawFragment = fragmentScore.fragment;
            String lineIndexString = String.valueOf(index1);

            int finalScore = fragmentScore.score100;

            if (DomainParser.isNumericList(rawFragment)) {
                String findNumeric = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                collectCandidates(findNumeric, lineIndexString, rawFragment, reasons, missing);
            }

            String resFromDict = resolveName(rawFragment, content);

            if (resFromDict != null) {
                collectCandidates(resFromDict, lineIndexString, rawFragment, reasons, missing);
            }

            ArrayList tokens = fragmentScore.tags;

            boolean hasDatePattern = false;
            if (tokens == null || !tokens.isEmpty()) {

                Iterator iterator2 = tokens.iterator();
                while (iterator2.hasNext()) {
                    String timeparts = (String) iterator2.next();
                    if (TextUtils2.matchesPattern(timeparts, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]))) {
                        hasDatePattern = true;
                        break;
                    }
                }
            }

            if (finalScore < 60) {
                String displayReason;
                l62: {
                    if (hasDatePattern && (tokens == null || !tokens.isEmpty())) {
                        Iterator iterator2 = tokens.iterator();
                        while (iterator2.hasNext()) {
                            String item2 = (String) iterator2.next();
                            if (TextUtils2.containsText(item2, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) || TextUtils2.containsText(item2, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
                                displayReason = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                                break l62;
                            }
                        }
                    }

                    if (hasDatePattern && (tokens == null || !tokens.isEmpty())) {
                        Iterator iterator2 = tokens.iterator();
                        while (iterator2.hasNext()) {
                            String nextDateFrag = (String) iterator2.next();
                            if (TextUtils2.containsText(nextDateFrag, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
                                displayReason = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                                break l62;
                            }
                        }
                    }

                    displayReason = pickCandidate(fragmentScore, finalScore);
                }

                collectCandidates(displayReason, lineIndexString, rawFragment, reasons, missing);
            }

            if (finalScore < 85) {

                details.add("" + finalScore + "" + rawFragment);

                String pickedCandidate = pickCandidate(fragmentScore, finalScore);
                String finalName = pickLabel(pickedCandidate, rawFragment);

                rows.add(new InterceptRow(lineIndexString, finalName, rawFragment));
            }

            index = index1;
        }

        if (!reasons.isEmpty()) {
            Outcome2 status = Outcome2.FOUND;
            List uniqueReasons = ListOps.takeFirst(ListOps.distinct(ListOps.copyOf(reasons)), 12);

            HashSet seen = new HashSet();
            ArrayList uniqueRows = new ArrayList();

            for (Object element : missing) {
                InterceptRow row = (InterceptRow) element;
                Pair key = new Pair(row.index, row.missing);
                Pair pair = new Pair(key, row.fragment);
                if (seen.add(pair)) {
                    uniqueRows.add(element);
                }
            }

            List rowItems = ListOps.takeFirst(uniqueRows, 12);

            return new Decision(status, uniqueReasons, rowItems, null, 8);
        }

        if (!fragmentScores.isEmpty()) {
            Iterator iterator2 = fragmentScores.iterator();
            while (iterator2.hasNext()) {
                if (((FragmentScore) iterator2.next()).score100 < 85) {
                    Outcome2 status = Outcome2.MANUAL;

                    HashSet seen = new HashSet();
                    ArrayList uniqueRows = new ArrayList();

                    for (Object element : rows) {
                        InterceptRow row = (InterceptRow) element;
                        Pair key = new Pair(row.index, row.missing);
                        Pair pair = new Pair(key, row.fragment);
                        if (seen.add(pair)) {
                            uniqueRows.add(element);
                        }
                    }

                    List finalRows = ListOps.takeFirst(uniqueRows, 12);

                    return new Decision(status, details, null, finalRows, 4);
                }
            }
        }

        return new Decision(Outcome2.NONE, EmptyList.INSTANCE, null, null, 12);
    }

    public static final String pickLabel(String candidate, String line) {

        String trimmedCandidate = TextUtils2.trim(candidate).toString();
        String trimmedLine = TextUtils2.trim(line).toString();
        if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
            if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                    if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                        if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                            if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                if (TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && (TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) || TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])))) {
                                    return StringFogDecoder.decode(new byte[0], new byte[0]);
                                }
                                if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                    if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                        if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                            if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                    if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                        if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                            if (TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                            }
                                                            if (TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                            }
                                                            if (TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                            }
                                                            if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                    if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                        if (!TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedCandidate, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                            return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                                        }
                                                                        return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                                    }
                                                                    return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                                }
                                                                // The line itself decides when no keyword of the candidate matched.
                                                                if (!TextUtils2.containsSubstring(trimmedLine, StringFogDecoder.decode(new byte[0], new byte[0])) && !TextUtils2.containsSubstring(trimmedLine, StringFogDecoder.decode(new byte[0], new byte[0]))) {
                                                                    List keywords = FallbackWords.keywordList();
                                                                    if (keywords == null || !keywords.isEmpty()) {
                                                                        Iterator iterator = keywords.iterator();
                                                                        while (iterator.hasNext()) {
                                                                            String it = (String) iterator.next();
                                                                            if (it.length() > 0 && TextUtils2.containsSubstring(trimmedLine, it)) {
                                                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (!FallbackWords.isKnownWord(trimmedLine)) {
                                                                        return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                                    }
                                                                }
                                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                            }
                                                            return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                        }
                                                        return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                    }
                                                    return StringFogDecoder.decode(new byte[0], new byte[0]);
                                                }
                                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                                            }
                                            return StringFogDecoder.decode(new byte[0], new byte[0]);
                                        }
                                        return StringFogDecoder.decode(new byte[0], new byte[0]);
                                    }
                                    return StringFogDecoder.decode(new byte[0], new byte[0]);
                                }
                                return StringFogDecoder.decode(new byte[0], new byte[0]);
                            }
                            return StringFogDecoder.decode(new byte[0], new byte[0]);
                        }
                        return StringFogDecoder.decode(new byte[0], new byte[0]);
                    }
                    return StringFogDecoder.decode(new byte[0], new byte[0]);
                }
                return StringFogDecoder.decode(new byte[0], new byte[0]);
            }
            return StringFogDecoder.decode(new byte[0], new byte[0]);
        }
        return StringFogDecoder.decode(new byte[0], new byte[0]);
    }

    public static String resolveName(String self, String other) {

        String cleanedSelf = Dictionaries.stripSuffix(TextUtils2.trim(TitleRules.cleanTitle(self)).toString());
        if (cleanedSelf.length() == 0) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        String fallbackName = FallbackWords.lookupFull(cleanedSelf);
        if (fallbackName != null) {
            return fallbackName;
        }

        String level_dateRegistered;

        l6: {
            if (cleanedSelf.length() != 0 && TextUtils2.containsText(cleanedSelf, "", false)) {
                PatternMatcher numberPattern = new PatternMatcher("");
                Pattern pattern = Pattern.compile("");
                for (String lsearch : (List<String>) TextUtils2.splitWords(cleanedSelf)) {

                    MatchSequence matchesStr = PatternMatcher.findAll(numberPattern, lsearch);
                    MatchSequenceIterator iterator = new MatchSequenceIterator(matchesStr);
                    while (true) {
                        if (iterator.hasNext()) {
                            String searchNo = (String) ((WrappedList) ((RegexMatch) iterator.next()).getGroups()).get(1);

                            Integer found = NumberParser.parseIntOrNull(searchNo);

                            if (found == null || found.intValue() <= Config.digitRange.last) {
                                continue;
                            }
                        } else {
                            // No number above the range: fall back to the second pattern and require one within it.
                            Matcher matcher = pattern.matcher(lsearch);
                            RegexMatch monthYearTime = PatternMatcher.findMatch(matcher, 0, lsearch);

                            if (monthYearTime == null) {
                                break;
                            }

                            String firstMatchGroup = (String) ((WrappedList) monthYearTime.getGroups()).get(1);
                            Integer monthNo = NumberParser.parseIntOrNull(firstMatchGroup);

                            if (monthNo == null) {
                                break;
                            }

                            int month = monthNo.intValue();
                            IntRange digitRange = Config.digitRange;
                            int first = digitRange.first;
                            if (month > digitRange.last || first > month) {
                                break;
                            }
                        }

                        level_dateRegistered = "";
                        break l6;
                    }
                }
            }

            level_dateRegistered = null;
        }

        if (level_dateRegistered != null) {
            return level_dateRegistered;
        }

        String checkForShortName = TitleRules.matchShort(TextUtils2.trim(self).toString());
        if (checkForShortName != null) {
            return checkForShortName;
        }

        String checkForShortName2 = TitleRules.matchShort(cleanedSelf);
        if (checkForShortName2 != null) {
            return checkForShortName2;
        }

        String findByPrefix3 = Dictionaries.findByPrefix(cleanedSelf);
        if (findByPrefix3 != null) {
            return findByPrefix3;
        }

        String findForeignBrand = Dictionaries.findBrand(TextUtils2.trim(self).toString());
        if (findForeignBrand != null) {
            return findForeignBrand;
        }
        String findForeignBrand2 = Dictionaries.findBrand(cleanedSelf);
        if (findForeignBrand2 != null) {
            return findForeignBrand2;
        }

        ParseResult parse = NameParser.parse(cleanedSelf);
        if (!parse.hasAmount || parse.amount == null) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        String trimmed = TextUtils2.trim(parse.desc).toString();
        if (trimmed.length() == 0) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }
        List blockedContentsList = FallbackWords.blockWords;

        if (blockedContentsList == null || !blockedContentsList.isEmpty()) {
            Iterator iterator2 = blockedContentsList.iterator();
            while (iterator2.hasNext()) {
                String blkStr = (String) iterator2.next();
                if (blkStr.length() > 0 && TextUtils2.containsText(cleanedSelf, blkStr, false)) {
                    if (!Dictionaries.isNameLike(cleanedSelf)) {
                        return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                    }
                    break;
                }
            }
        }

        String checkForYear = TitleRules.matchLong(cleanedSelf);
        if (checkForYear != null) {
            return checkForYear;
        }

        String dateRegisteredMonthYear = TitleRules.matchRegion(cleanedSelf);
        if (dateRegisteredMonthYear != null) {
            return dateRegisteredMonthYear;
        }

        String findLastDottedBeforeDate = Dictionaries.findCombined(cleanedSelf, trimmed);
        if (findLastDottedBeforeDate != null) {
            return findLastDottedBeforeDate;
        }

        String title = other == null ? self : other;

        if (TextUtils2.containsText(trimmed, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false) || TextUtils2.containsText(trimmed, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {

            String stringToCheckForNumbers = TextUtils2.trim(trimmed).toString();
            if (stringToCheckForNumbers == null) {
                stringToCheckForNumbers = "";
            }

            String str;
            if (stringToCheckForNumbers.length() != 0) {
                String firstWord = FallbackWords.firstWord(stringToCheckForNumbers);

                String spaces = "";
                if (TextUtils2.containsText(firstWord, "", false)) {
                    PatternMatcher wordPatternMatcher = FallbackWords.wordPattern;
                    RegexMatch wordPattern = wordPatternMatcher.matchAt(FallbackWords.firstWord(firstWord), 0);
                    String constructor_name;
                    if (wordPattern != null) {
                        constructor_name = (String) ((WrappedList) wordPattern.getGroups()).get(1);
                    } else {
                        constructor_name = null;
                    }

                    if (constructor_name == null) {
                        str = TextUtils2.replace("", "", stringToCheckForNumbers);
                    } else {
                        Integer wordIndex = (Integer) FallbackWords.wordWeights.get(constructor_name);
                        if (wordIndex == null) {
                            str = TextUtils2.replace("", "", stringToCheckForNumbers);
                        } else {
                            int firstWordIndex = wordIndex;
                            if (FallbackWords.wordCount(firstWord) < firstWordIndex) {
                                str = TextUtils2.replace("", "", stringToCheckForNumbers);
                            } else if (ListOps.toSet(FallbackWords.splitWords(firstWord)).size() > 0) {
                                RegexMatch wordPattern2 = wordPatternMatcher.matchAt(firstWord, 0);
                                String matchStr = wordPattern2 != null ? wordPattern2.getValue() : spaces;
                                str = TextUtils2.replace(TextUtils2.replace("", "", stringToCheckForNumbers), "", matchStr);
                            } else {
                                if (FallbackWords.filterWords(FallbackWords.wordsOf(firstWord)).isEmpty()) {
                                    str = null;
                                } else {
                                    str = "";
                                }
                                if (str == null) {
                                    str = FallbackWords.leadingMatchStrength(stringToCheckForNumbers, title);
                                }
                            }
                        }
                    }
                } else {
                    str = null;
                }
            } else {
                str = null;
            }

            if (str != null) {
                return str;
            }
        }

        String dateRegistered = FallbackWords.lookupWord(trimmed, title);
        if (dateRegistered != null) {
            return dateRegistered;
        }

        boolean checkForWebDomain = FallbackWords.isCleanName(trimmed);
        if (!checkForWebDomain) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        if (CommonUtils.startsWithDecoded(StringFogDecoder.fogImpl, new byte[0], new byte[0], trimmed)) {

            String search = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            Pattern date_analysis = Pattern.compile(search);
            if (date_analysis.matcher(trimmed).find()) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
            if (TextUtils2.trim(TextUtils2.stripMatches(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), trimmed)).toString().length() == 0) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
        }

        Matcher smallerMatch = CommonUtils.matchDecoded(StringFogDecoder.fogImpl, new byte[0], new byte[0], trimmed);
        RegexMatch perhapsSmallerMatch = PatternMatcher.findMatch(smallerMatch, 0, trimmed);
        if (perhapsSmallerMatch != null && CommonUtils.trimmedLength((String) ((WrappedList) perhapsSmallerMatch.getGroups()).get(1)) == 0) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        perhapsSmallerMatch = PatternMatcher.findMatch(CommonUtils.matchDecoded(StringFogDecoder.fogImpl, new byte[0], new byte[0], trimmed), 0, trimmed);
        if (perhapsSmallerMatch != null && CommonUtils.trimmedLength((String) ((WrappedList) perhapsSmallerMatch.getGroups()).get(1)) == 0) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        if (ipPattern.containsMatchIn(trimmed) || cdnPattern.containsMatchIn(trimmed)) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }
        if (portPattern.containsMatchIn(trimmed) || schemePattern.containsMatchIn(trimmed)) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        // The first non-empty of groups 1..3 must be a number in 0..9.
        MatchSequence wordWithNumberSequence = PatternMatcher.findAll(middlePattern, trimmed);
        MatchSequenceIterator iterator = new MatchSequenceIterator(wordWithNumberSequence);
        while (iterator.hasNext()) {
            RegexMatch wordWithNumber = (RegexMatch) iterator.next();
            CharSequence publicSuffix = (CharSequence) ((WrappedList) wordWithNumber.getGroups()).get(1);
            if (publicSuffix.length() == 0) {
                publicSuffix = (String) ((WrappedList) wordWithNumber.getGroups()).get(2);
            }
            if (publicSuffix.length() == 0) {
                publicSuffix = (String) ((WrappedList) wordWithNumber.getGroups()).get(3);
            }
            Integer extractedNumber = NumberParser.parseIntOrNull((String) publicSuffix);
            if (extractedNumber == null) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
            if (extractedNumber < 0 || extractedNumber >= 10) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
        }

        // Same check with the range 0..4.
        MatchSequence monthOnlySequence = PatternMatcher.findAll(leadingPattern, trimmed);
        iterator = new MatchSequenceIterator(monthOnlySequence);
        while (iterator.hasNext()) {
            RegexMatch searchMatch = (RegexMatch) iterator.next();
            CharSequence search = (CharSequence) ((WrappedList) searchMatch.getGroups()).get(1);
            if (search.length() == 0) {
                search = (String) ((WrappedList) searchMatch.getGroups()).get(2);
            }
            if (search.length() == 0) {
                search = (String) ((WrappedList) searchMatch.getGroups()).get(3);
            }
            Integer extractedNumber = NumberParser.parseIntOrNull((String) search);
            if (extractedNumber == null) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
            if (extractedNumber < 0 || extractedNumber >= 5) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
        }

        String strippedPublicSuffix = stripPublicSuffix(trimmed);
        if (strippedPublicSuffix.length() > 0) {

            return "".concat(strippedPublicSuffix);
        }

        return null;
    }

    public static final String pickCandidate(FragmentScore fragmentScore, int index) {
        String fragment = fragmentScore.fragment;
        ArrayList tokens = fragmentScore.tags;

        String numericToken = null;
        Iterator iterator = tokens.iterator();
        while (iterator.hasNext()) {
            String token = (String) iterator.next();

            if (TextUtils2.matchesPattern(token, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]))) {
                numericToken = token;
                break;
            }
        }

        // Text after the marker in the first matching token takes precedence.
        if (numericToken != null) {
            String badPrefix = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            int prefixIndex = TextUtils2.indexOf(numericToken, badPrefix, 0, false, 6);
            numericToken = prefixIndex != -1 ? numericToken.substring(badPrefix.length() + prefixIndex, numericToken.length()) : numericToken;
            numericToken = TextUtils2.trim(numericToken).toString();
        }
        if (numericToken == null) numericToken = "";

        if (numericToken.length() > 0) {
            return numericToken;
        }
        boolean hasAmount = fragmentScore.hasAmount;
        if (!hasAmount) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }
        if (hasAmount && !fragmentScore.hasSubject) {
            String trimmed = TextUtils2.trim(fragment).toString();
            if (!trailingPattern.containsMatchIn(trimmed)) {
                return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
            }
        }
        if (!fragmentScore.hasSubject) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }

        if (!tokens.isEmpty()) {
            for (Object element : tokens) {
                String hasPrefix = (String) element;
                if (TextUtils2.containsText(hasPrefix, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), false)) {
                    return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                }
            }
        }
        if (index < 60) {
            return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
        }
        return StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
    }
}
