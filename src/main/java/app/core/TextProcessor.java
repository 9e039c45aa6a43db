/*
 * Maps one input object to a result chosen by the integer given to the constructor, with
 * twenty-nine numbered cases and a default. Most cases cast the input to a String, Pair,
 * RegexMatch, BoundBlock, Integer or Character and return a quoted, trimmed, parsed or normalized
 * form, mostly by handing it to helpers such as CommonUtils, Normalizer, NumberParser or
 * Pattern.quote. Case 12 rewrites a line in stages: it checks for markers, normalizes, rebuilds
 * the text around its single keyword when every rule passes, then handles markers again. Case 28
 * scans a string left to right and swaps recognized spans for labels from Dictionaries. The only
 * instance state is the selector; all rules and word lists are read from static fields of other
 * classes, so results follow whatever those hold when invoke runs.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance stands for one function picked by its selector, and invoke never changes instance
 * state, so one instance can be called repeatedly with different inputs.
 */
public final class TextProcessor implements ActionCallback {
    /**
     * Selector read by the switch in invoke: values 0 to 28 pick a numbered case, and any other
     * value falls through to the default quoting branch.
     */
    public final int $$arity;

    /**
     * No range check is done here; an unknown selector only shows up at call time, as the default
     * branch.
     */
    public TextProcessor(int i) {
        this.$$arity = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$arity) {
            case 0:
                String str = (String) obj;
                return Normalizer.normalize(str);
            case 1:
                Integer num = (Integer) obj;
                // Unboxing through intValue throws NullPointerException when the input is null.
                return num.intValue() + "";
            case 2:
                String str2 = (String) obj;
                // Cases 2, 21, 23, 24, 25, 26 and the default all run this same call with the
                // string as both arguments; they differ only by selector.
                return CommonUtils.quoteRegex(str2, str2);
            case 3:
                Pair pair = (Pair) obj;
                // Only the first element of the pair is used here, while case 11 returns the
                // second element instead.
                String str3 = (String) pair.first;
                return CommonUtils.quoteRegex(str3, str3);
            case 4:
                String str4 = (String) obj;
                return Normalizer.simplify(str4);
            case 5:
                String str5 = (String) obj;
                return Dictionaries.convert(str5);
            case 6:
                String str6 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Pattern.quote wraps the text so each character matches literally: quoting a.b
                // gives a pattern that matches only those three characters and not axb. Cases 7,
                // 8, 9 and 20 do the same.
                String quote = Pattern.quote(str6);
                return quote;
            case 7:
                String str7 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String quote2 = Pattern.quote(str7);
                return quote2;
            case 8:
                String str8 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String quote3 = Pattern.quote(str8);
                return quote3;
            case 9:
                String str9 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String quote4 = Pattern.quote(str9);
                return quote4;
            case 10:
                RegexMatch matchResult = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Returns the whole matched text rather than any group.
                return matchResult.value();
            case 11:
                Pair pair2 = (Pair) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // The second element must be a CharSequence, or the cast throws
                // ClassCastException.
                return (CharSequence) pair2.second;
            case 12: {
                String str10 = (String) obj;
                // Case 12 starts from the sanitized line, and every later step works on this
                // result; an empty or blank result is returned as it is.
                String text = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, str10, str10);
                if (text.length() != 0 && !TextUtils2.isBlank(text)) {
                    // markers is read once and reused at the end, so the detection here and the
                    // stripping later see the same list.
                    List markers = Rules.markers;
                    text = TextUtils.trim(text).toString();
                    if (text.length() != 0) {
                        // The flag records whether the trimmed text had any marker before
                        // normalization; only then does the final block strip markers and insert
                        // one.
                        boolean hasMarker = false;
                        if (markers == null || !markers.isEmpty()) {
                            Iterator iterator = markers.iterator();
                            while (iterator.hasNext()) {
                                String marker = (String) iterator.next();
                                // Zero-length markers are skipped, and the first marker found ends
                                // the scan.
                                if (marker.length() > 0 && TextUtils.contains(text, marker, false)) {
                                    hasMarker = true;
                                    break;
                                }
                            }
                        }
                        // Normalization runs after marker detection, so markers are looked for in
                        // the text as it was before Rules.normalize.
                        text = Rules.normalize(TextUtils.trim(text).toString());
                        // rebuilds the text around the single keyword it contains
                        reformat:
                        if (text.length() != 0) {
                            List keywords = Rules.keywords;
                            // Keywords are joined with | into one alternation, each first
                            // formatted by StringFunction(14).
                            String keywordPattern = ListOps.joinToString(keywords, "|", new StringFunction(14), 30);
                            // All keyword hits are collected at once so their number can be
                            // checked.
                            List keywordMatches = ListOps.toList(PatternMatcher.findAll(
                                    new PatternMatcher(CommonUtils.concatThree("(?:", keywordPattern, "")), text));
                            // Exactly one keyword hit is required: no hit, or a line holding two
                            // keywords, leaves the text unchanged.
                            if (keywordMatches.size() != 1) {
                                break reformat;
                            }
                            Pattern pattern = Pattern.compile("");
                            // The remainder is the text with the single keyword span cut out; the
                            // next checks reject the line if it still carries extractable items or
                            // another keyword.
                            String remainder = TextUtils.removeRange(text,
                                    ((RegexMatch) ListOps.single(keywordMatches)).range()).toString();
                            if (!Rules.extract(remainder).isEmpty() || pattern.matcher(remainder).find()) {
                                break reformat;
                            }
                            // Plain containment is tested on the remainder, so any further keyword
                            // text aborts the rebuild even though the regex counted only one hit.
                            for (Object listed : keywords) {
                                if (TextUtils.contains(remainder, (String) listed, false)) {
                                    break reformat;
                                }
                            }
                            // Entries from both dictionary sources are merged, and the two listed
                            // values are dropped before the entries are counted or turned into a
                            // pattern.
                            ArrayList allEntries = ListOps.concat(Dictionaries.entries(), Dictionaries.extraEntries);
                            ArrayList usableEntries = new ArrayList<>();
                            int size = allEntries.size();
                            int index = 0;
                            while (index < size) {
                                Object entry = allEntries.get(index);
                                index++;
                                String entryText = (String) entry;
                                if (!Intrinsics.areEqual(entryText, "") && !Intrinsics.areEqual(entryText, "\u5404\u5404")) {
                                    usableEntries.add(entry);
                                }
                            }
                            // Going through a set removes duplicate entries, so each entry is
                            // counted once by countMatches.
                            List entryList = ListOps.toList(ListOps.toSet(usableEntries));
                            // Two or more entry hits, or two or more level hits, anywhere in the
                            // full text abort the rebuild.
                            if (Rules.countMatches(text, entryList) > 1
                                    || Rules.countMatches(text, Dictionaries.levels) > 1) {
                                break reformat;
                            }
                            RegexMatch keywordMatch = (RegexMatch) ListOps.single(keywordMatches);
                            String keywordText = keywordMatch.value();
                            Pattern cleanPattern = Pattern.compile("");
                            // keyword is the matched text with cleanPattern hits removed; it is
                            // compared with Rules.keywords below, so this cleanup decides which of
                            // the two rebuild paths runs.
                            String keyword = cleanPattern.matcher(keywordText).replaceAll("");
                            // rest is cut with the same match range as remainder, then respaced
                            // and trimmed into body, which the patterns below must match in full.
                            String rest = TextUtils.removeRange(text, keywordMatch.range()).toString();
                            Pattern spacePattern = Pattern.compile("");
                            String spaced = spacePattern.matcher(rest).replaceAll(" ");
                            String body = TextUtils.trim(spaced).toString();
                            ArrayList nonEmptyEntries = new ArrayList<>();
                            Iterator entryIterator = entryList.iterator();
                            while (entryIterator.hasNext()) {
                                Object nextEntry = entryIterator.next();
                                if (((String) nextEntry).length() > 0) {
                                    nonEmptyEntries.add(nextEntry);
                                }
                            }
                            // Entries are filtered to non-empty, deduplicated and sorted with
                            // EntryComparator(4) before joining; the order matters because a regex
                            // alternation takes the first alternative that fits, so sorting
                            // decides which of two overlapping entries wins.
                            String entryPattern = ListOps.joinToString(ListOps.sorted(
                                    ListOps.toList(ListOps.toSet(nonEmptyEntries)), new EntryComparator(4)),
                                    "|", new StringFunction(0), 30);
                            Iterable levels = Dictionaries.levels;
                            ArrayList nonEmptyLevels = new ArrayList<>();
                            for (Object level : levels) {
                                if (((String) level).length() > 0) {
                                    nonEmptyLevels.add(level);
                                }
                            }
                            // Levels go through the same steps, using EntryComparator(5) and
                            // StringFunction(1).
                            String levelPattern = ListOps.joinToString(ListOps.sorted(
                                    ListOps.toList(ListOps.toSet(nonEmptyLevels)), new EntryComparator(5)),
                                    "|", new StringFunction(1), 30);
                            List knownKeywords = Rules.keywords;
                            boolean isKnownKeyword = knownKeywords.contains(keyword);
                            if (!isKnownKeyword) {
                                for (Object candidate : knownKeywords) {
                                    if (keyword.equals((String) candidate)) {
                                        isKnownKeyword = true;
                                        break;
                                    }
                                }
                            }
                            // A keyword not found in Rules.keywords takes this character path; a
                            // known keyword skips it and reaches the required-count path after
                            // this block.
                            if (!isKnownKeyword) {
                                String charClass = Config.charClass;
                                Iterable markChars = Dictionaries.markChars;
                                ArrayList nonEmptyMarks = new ArrayList<>();
                                for (Object mark : markChars) {
                                    if (((String) mark).length() > 0) {
                                        nonEmptyMarks.add(mark);
                                    }
                                }
                                String markGroup = CommonUtils.concatThree("",
                                        ListOps.joinToString(ListOps.toList(ListOps.toSet(nonEmptyMarks)),
                                                "", new StringFunction(5), 30), "]+)");
                                // Groups 1 to 4 of the pattern built here are read below as
                                // prefix, unit, number and suffix.
                                StringBuilder builder = CommonUtils.buildFive("^([", charClass, "", charClass, "");
                                CommonUtils.appendFour(builder, entryPattern, "", markGroup, "");
                                // The pattern is anchored with ^ and ends with the level
                                // alternation in an optional group followed by $, so it has to
                                // span all of body.
                                Pattern addressPattern = Pattern.compile(builder.append(levelPattern)
                                        .append(")?$").toString());
                                // matches() needs all of body to fit, unlike find(), which would
                                // accept a hit anywhere inside it.
                                Matcher matcher = addressPattern.matcher(body);
                                RegexMatch match;
                                // A failed match becomes null, so both outcomes pass through the
                                // single check below.
                                if (!matcher.matches()) {
                                    match = null;
                                } else {
                                    match = new RegexMatch(matcher, body);
                                }
                                if (match == null) {
                                    break reformat;
                                }
                                // Only prefix characters that are keys of Config.charMap are kept,
                                // in their original order; all others are dropped.
                                String prefix = (String) ((WrappedList) match.groups()).get(1);
                                StringBuilder mapped = new StringBuilder();
                                int length = prefix.length();
                                for (int i2 = 0; i2 < length; i2++) {
                                    char charAt = prefix.charAt(i2);
                                    if (Config.charMap.containsKey(String.valueOf(charAt))) {
                                        mapped.append(charAt);
                                    }
                                }
                                String chars = mapped.toString();
                                // The kept characters must be non-empty and pairwise distinct: if
                                // the kept text is ABA, its set has 2 members against a length of
                                // 3, and the rebuild is skipped.
                                if (chars.length() == 0 || TextUtils.toCharSet(chars).size() != chars.length()) {
                                    break reformat;
                                }
                                String lead;
                                if (!keyword.startsWith("") && !keyword.equals("") && !keyword.equals("")) {
                                    lead = "";
                                    if (!keyword.equals("")) {
                                        Character character;
                                        // For the remaining keywords the lead comes from the first
                                        // character: it needs an entry in Rules.minLengths, the
                                        // kept characters must reach that length, and Rules.lookup
                                        // must return a value, so a minimum of 2 with one kept
                                        // character aborts.
                                        if (keyword.length() == 0) {
                                            character = null;
                                        } else {
                                            character = keyword.charAt(0);
                                        }
                                        if (character == null) {
                                            break reformat;
                                        }
                                        String firstChar = character.toString();
                                        if (firstChar == null) {
                                            break reformat;
                                        }
                                        Integer minLength = (Integer) Rules.minLengths.get(firstChar);
                                        if (minLength == null) {
                                            break reformat;
                                        }
                                        int minimum = minLength;
                                        if (chars.length() < minimum) {
                                            break reformat;
                                        }
                                        lead = Rules.lookup(firstChar);
                                        if (lead == null) {
                                            break reformat;
                                        }
                                    }
                                } else {
                                    lead = "";
                                }
                                // Group 2 is the unit and group 3 the number; a number that fails
                                // to parse, or is zero or negative, leaves text unchanged even
                                // though the pattern matched.
                                String unit = (String) ((WrappedList) match.groups()).get(2);
                                Integer number = NumberParser.parseIntOrNull((String) ((WrappedList) match.groups()).get(3));
                                if (number != null) {
                                    int value = number;
                                    if (value > 0) {
                                        // The rebuilt line is lead, kept characters, then unit
                                        // joined to the number, then group 4: lead L, characters
                                        // AB, unit U, number 3 and group 4 S give L AB U3S, which
                                        // is then respaced by the collapse pattern and trimmed.
                                        String joined = lead + " " + chars + " " + unit + value
                                                + (String) ((WrappedList) match.groups()).get(4);
                                        Pattern collapsePattern = Pattern.compile("");
                                        String collapsed = collapsePattern.matcher(joined).replaceAll(" ");
                                        text = TextUtils.trim(collapsed).toString();
                                    }
                                }
                                // This path ends here whether or not a number was usable, so the
                                // required-count path below runs only for known keywords.
                                break reformat;
                            }
                            // Rules.requiredCount gives how many distinct parts the known keyword
                            // needs; a value of zero or less skips the rebuild.
                            int required = Rules.requiredCount(keyword);
                            if (required > 0) {
                                // This pattern is read with the same group numbers as the other
                                // path: group 1 for the parts, 2 the unit, 3 the number and 4 the
                                // suffix.
                                Pattern addressPattern = Pattern.compile("" + entryPattern + "" + levelPattern + ")?$");
                                Matcher matcher = addressPattern.matcher(body);
                                RegexMatch match;
                                if (!matcher.matches()) {
                                    match = null;
                                } else {
                                    match = new RegexMatch(matcher, body);
                                }
                                if (match != null) {
                                    // Parts are all hits found in group 1, mapped by
                                    // StringFunction(2), filtered by StringFunction(3) and
                                    // deduplicated by KeyFunction(5), which keeps the first part
                                    // for each key in order.
                                    Sequence parts = ListOps.map(PatternMatcher.findAll(new PatternMatcher(""),
                                            (CharSequence) ((WrappedList) match.groups()).get(1)), new StringFunction(2));
                                    StringFunction partFilter = new StringFunction(3);
                                    Sequence filteredParts = ListOps.filter(parts, partFilter);
                                    KeyFunction partKey = new KeyFunction(5);
                                    Iterator partIterator = SequencesKt.distinctBy(filteredParts, partKey::invoke).iterator();
                                    List partList;
                                    // The sequence is collected into an empty list, a
                                    // single-element list or an ArrayList; only its size and order
                                    // are used below.
                                    if (!partIterator.hasNext()) {
                                        partList = EmptyList.INSTANCE;
                                    } else {
                                        Object firstPart = partIterator.next();
                                        if (!partIterator.hasNext()) {
                                            partList = Lists.singletonList(firstPart);
                                        } else {
                                            ArrayList collected = new ArrayList<>();
                                            collected.add(firstPart);
                                            while (partIterator.hasNext()) {
                                                collected.add(partIterator.next());
                                            }
                                            partList = collected;
                                        }
                                    }
                                    // There must be at least as many distinct parts as required:
                                    // with a requirement of 2, two parts with different keys pass,
                                    // while a single part fails.
                                    if (partList.size() >= required) {
                                        Integer number = NumberParser.parseIntOrNull((String) ((WrappedList) match.groups())
                                                .get(3));
                                        if (number != null) {
                                            int value = number;
                                            if (value > 0) {
                                                String unit = (String) ((WrappedList) match.groups()).get(2);
                                                String suffix = (String) ((WrappedList) match.groups()).get(4);
                                                // The rebuilt line puts the keyword first, then the
                                                // parts joined by single spaces, then unit and
                                                // number with no space between, then the suffix.
                                                String joined = keyword + " " + ListOps.joinToString(partList,
                                                        " ", new StringFunction(4), 30) + " " + unit + value + suffix;
                                                Pattern collapsePattern = Pattern.compile("");
                                                String collapsed = collapsePattern.matcher(joined).replaceAll(" ");
                                                text = TextUtils.trim(collapsed).toString();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Marker handling runs after a rebuild or an abort alike, but only when
                        // the original text had a marker and some text is left.
                        if (hasMarker && text.length() != 0) {
                            for (String marker : (List<String>) markers) {
                                if (!Intrinsics.areEqual(marker, "")) {
                                    // Every occurrence of each listed marker is replaced before
                                    // the insertion step below.
                                    text = TextUtils2.replace(text, marker, "");
                                }
                            }
                            if (!TextUtils.contains(text, "", false)) {
                                // Rules.findAnchor picks the insertion point: if the anchor is
                                // found at position 4, the text splits into its first 4 characters
                                // and the rest with the insert between; with no anchor, or no
                                // index for it, the insert goes in front.
                                String anchor = Rules.findAnchor(text);
                                if (anchor == null) {
                                    text = "".concat(text);
                                } else {
                                    int position = TextUtils.indexOf(text, anchor, 0, false, 6);
                                    if (position < 0) {
                                        text = "".concat(text);
                                    } else {
                                        text = CommonUtils.concatThree(text.substring(0, position), "",
                                                text.substring(position));
                                    }
                                }
                            }
                        }
                    }
                }
                // Every path through case 12 returns text as last assigned.
                return text;
            }
            case 13:
                BoundBlock boundBlock = (BoundBlock) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Only the trimmed text of the block is returned, not the block itself.
                return TextUtils.trim(boundBlock.text).toString();
            case 14:
                String str11 = (String) obj;
                // Cases 14 and 17 run the same sanitize call that case 12 starts with, and nothing
                // more.
                return CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, str11, str11);
            case 15:
                Pair pair3 = (Pair) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return TextUtils.trim(((BoundBlock) pair3.first).text).toString();
            case 16:
                String str12 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Blank input is returned as it is; otherwise hits of the pattern compiled from
                // fogImpl.decrypt become spaces, and Normalizer.fixSpacing gives the final result.
                if (!TextUtils.isBlank(str12)) {
                    PatternMatcher patternMatcher = Normalizer.pattern;
                    String decrypt = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    Pattern compile = Pattern.compile(decrypt);
                    String replaceAll = compile.matcher(str12).replaceAll(" ");
                    str12 = Normalizer.fixSpacing(replaceAll);
                }
                return str12;
            case 17:
                String str13 = (String) obj;
                return CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, str13, str13);
            case 18:
                RegexMatch matchResult2 = (RegexMatch) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // Yields null instead of throwing when the matched text is not a number, so
                // callers must handle a null result.
                return NumberParser.parseIntOrNull(matchResult2.value());
            case 19:
                BoundBlock boundBlock2 = (BoundBlock) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return TextUtils.trim(boundBlock2.text).toString();
            case 20:
                String str14 = (String) obj;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                String quote5 = Pattern.quote(str14);
                return quote5;
            case 21:
                String str15 = (String) obj;
                return CommonUtils.quoteRegex(str15, str15);
            case 22:
                // The Character is unboxed and quoted, so a lone special character such as a dot
                // then matches only itself.
                char charValue = ((Character) obj).charValue();
                String valueOf = String.valueOf(charValue);
                String quote7 = Pattern.quote(valueOf);
                return quote7;
            case 23:
                String str16 = (String) obj;
                return CommonUtils.quoteRegex(str16, str16);
            case 24:
                String str17 = (String) obj;
                return CommonUtils.quoteRegex(str17, str17);
            case 25:
                String str18 = (String) obj;
                return CommonUtils.quoteRegex(str18, str18);
            case 26:
                String str19 = (String) obj;
                return CommonUtils.quoteRegex(str19, str19);
            case 27:
                RegexMatch matchResult3 = (RegexMatch) obj;
                // Group 1 must parse and be in Config.digitSet for a rewrite; otherwise the whole
                // match comes back unchanged, as when group 1 does not parse at all.
                Integer parseIntOrNull = NumberParser.parseIntOrNull((String) ((WrappedList) matchResult3.groups()).get(1));
                if (parseIntOrNull == null || !Config.digitSet.contains(parseIntOrNull)) {
                    return matchResult3.value();
                }
                WrappedList wrappedList = (WrappedList) matchResult3.groups();
                // Only groups 1 and 2 with the fixed literals make up the result; any part of the
                // match outside those groups is left out.
                return (("" + wrappedList.get(1)) + wrappedList.get(2) + "");
            case 28: {
                String str20 = (String) obj;
                // Strings shorter than two characters are returned unchanged, since a split needs
                // at least one character before the index.
                if (str20.length() == 0) {
                    return str20;
                }
                List list = Dictionaries.labels;
                if (str20.length() < 2) {
                    return str20;
                }
                // The scan starts at index 1, so no span can start at position 0; i is the split
                // point between the head and the rest.
                int i = 1;
                while (i < str20.length()) {
                    String substring = str20.substring(0, i);
                    // A blank head means no content comes before i yet, so the scan moves on.
                    if (TextUtils.isBlank(substring)) {
                        i++;
                        continue;
                    }
                    RegexMatch matchAt = Dictionaries.matcher().matchAt(str20, i);
                    String str21 = "";
                    // A dictionary match is replaced only if it starts exactly at i and
                    // Dictionaries.isKnown accepts its text.
                    if (matchAt != null && matchAt.range().first == i && Dictionaries.isKnown(matchAt.value())) {
                        // end is the first index after the matched span.
                        int end = matchAt.value().length() + i;
                        String replace = TextUtils2.replace(matchAt.value(), " ", "");
                        List list2 = Dictionaries.suffixes;
                        // The flag is set when the matched text, without spaces, ends with any
                        // suffix without spaces; spaces are stripped on both sides so spacing
                        // alone cannot block the test.
                        boolean z = false;
                        if (list2 == null || !list2.isEmpty()) {
                            Iterator it3 = list2.iterator();
                            while (it3.hasNext()) {
                                if (replace.endsWith(TextUtils2.replace((String) it3.next(), " ", ""))) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                        String str26 = (String) ListOps.itemAt(0, list);
                        String str27 = (String) ListOps.itemAt(1, list);
                        if (z) {
                            str21 = "";
                        }
                        // The replacement goes between the left-trimmed head and the right-trimmed
                        // tail with one space on each side, dropping the space next to an empty
                        // side.
                        String head = TextUtils.trimLeft(str20.substring(0, i)).toString();
                        String tail = TextUtils.trimRight(str20.substring(end)).toString();
                        if (head.length() == 0 && tail.length() == 0) {
                            str20 = str21;
                        } else if (head.length() == 0) {
                            str20 = CommonUtils.concatThree(str21, " ", tail);
                        } else if (tail.length() == 0) {
                            str20 = CommonUtils.concatThree(head, " ", str21);
                        } else {
                            str20 = head + " " + str21 + " " + tail;
                        }
                        // Scanning resumes right after the replacement: with a 3-character head
                        // and a 2-character replacement, i becomes 3 + 1 + 2 = 6, the index of the
                        // space before the tail.
                        i = head.length() + (head.length() == 0 ? 0 : 1) + str21.length();
                        continue;
                    }
                    // When no dictionary span starts at i, names of at least two characters that
                    // start at i are tried, and the first name in the list wins, so list order
                    // decides between overlapping names.
                    Map map = Dictionaries.nameToLabel;
                    String secondLabel = "";
                    String firstLabel = "";
                    RegionNucleusHit regionNucleusHit = null;
                    if (i > 0 && i < str20.length() && !TextUtils.isBlank(str20.substring(0, i))) {
                        for (String name : (List<String>) Dictionaries.names) {
                            if (name.length() >= 2 && str20.startsWith(name, i)) {
                                String str23 = (String) map.get(name);
                                if (str23 == null) {
                                    continue;
                                }
                                String label0 = (String) ListOps.itemAt(0, list);
                                String label1 = (String) ListOps.itemAt(1, list);
                                // The hit holds the index after the name and whether its label
                                // equals the first or the second entry of Dictionaries.labels; a
                                // missing label entry is compared as empty text.
                                regionNucleusHit = new RegionNucleusHit(name.length() + i,
                                        str23.equals(label0 == null ? "" : label0),
                                        str23.equals(label1 == null ? "" : label1));
                                break;
                            }
                        }
                        if (regionNucleusHit == null) {
                            // Without a name hit, the single character at i is tried when it is a
                            // key of nameToLabel and passes the partner rule below.
                            char charAt = str20.charAt(i);
                            String valueOf2 = String.valueOf(charAt);
                            Character following;
                            // a character directly followed by its two-character partner is not taken alone
                            if (map.containsKey(valueOf2)
                                    && (charAt != '\u9999' || (following = TextUtils.charAtOrNull(str20, i + 1)) == null
                                    || following.charValue() != '\u6e2f')
                                    && (charAt != '\u6fb3' || (following = TextUtils.charAtOrNull(str20, i + 1)) == null
                                    || following.charValue() != '\u95e8')
                                    && (charAt != '\u5965' || (following = TextUtils.charAtOrNull(str20, i + 1)) == null
                                    || following.charValue() != '\u95e8')) {
                                if (charAt == '\u95e8') {
                                    // This character counts only when Dictionaries.isStandalone
                                    // accepts it, and its hit then has the second flag set and the
                                    // first clear.
                                    if (Dictionaries.isStandalone(str20, i, '\u95e8')) {
                                        regionNucleusHit = new RegionNucleusHit(i + 1, false, true);
                                    }
                                } else {
                                    String str22 = (String) map.get(valueOf2);
                                    if (str22 != null) {
                                        String label0 = (String) ListOps.itemAt(0, list);
                                        if (label0 == null) {
                                            label0 = "";
                                        }
                                        // Here the two flags are opposites: a label equal to the
                                        // first entry sets the first flag, any other label sets
                                        // the second.
                                        regionNucleusHit = new RegionNucleusHit(i + 1, str22.equals(label0), !str22.equals(label0));
                                    }
                                }
                            }
                        }
                    }
                    if (regionNucleusHit != null) {
                        // matchRule gets the text from i onward, so the hit's end is rebased by
                        // subtracting i: a hit ending at 7 with i at 5 becomes 2, and the returned
                        // offset is added back to i below.
                        MatchOutcome matchRule = Dictionaries.matchRule(str20.substring(i),
                                new RegionNucleusHit(regionNucleusHit.end - i, regionNucleusHit.startAnchored,
                                        regionNucleusHit.endAnchored));
                        boolean matchedSecond = matchRule.matchedSecond;
                        boolean matchedFirst = matchRule.matchedFirst;
                        // If matchRule sets neither flag nothing is replaced, and an end not past
                        // i is rejected too, so every replacement moves the scan past i.
                        if (matchedFirst || matchedSecond) {
                            int end = matchRule.offset + i;
                            if (end > i) {
                                boolean normalized = matchRule.normalized;
                                String str24 = (String) ListOps.itemAt(0, list);
                                if (str24 != null) {
                                    firstLabel = str24;
                                }
                                String str25 = (String) ListOps.itemAt(1, list);
                                if (str25 != null) {
                                    secondLabel = str25;
                                }
                                // With both flags the replacement comes from the normalized branch
                                // or keeps its starting value; with only the second flag the
                                // second label is used, otherwise the first.
                                if (matchedFirst && matchedSecond) {
                                    if (normalized) {
                                        str21 = "";
                                    }
                                } else if (matchedSecond) {
                                    str21 = secondLabel;
                                } else {
                                    str21 = firstLabel;
                                }
                                String head = TextUtils.trimLeft(str20.substring(0, i)).toString();
                                String tail = TextUtils.trimRight(str20.substring(end)).toString();
                                if (head.length() == 0 && tail.length() == 0) {
                                    str20 = str21;
                                } else if (head.length() == 0) {
                                    str20 = CommonUtils.concatThree(str21, " ", tail);
                                } else if (tail.length() == 0) {
                                    str20 = CommonUtils.concatThree(head, " ", str21);
                                } else {
                                    str20 = head + " " + str21 + " " + tail;
                                }
                                // Same resume arithmetic as the dictionary branch: the scan
                                // continues right after the inserted replacement.
                                i = head.length() + (head.length() == 0 ? 0 : 1) + str21.length();
                                continue;
                            }
                        }
                    }
                    // Nothing was replaced at i, so the scan moves one character ahead.
                    i++;
                }
                return str20;
            }
            default:
                String str28 = (String) obj;
                return CommonUtils.quoteRegex(str28, str28);
        }
    }
}
