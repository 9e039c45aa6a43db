package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Lazy;
import kotlin.collections.EmptyIterator;
import kotlin.collections.SetsKt;
import kotlin.collections.SlidingWindowKt;
import kotlin.collections.EmptyList;

public abstract class TextParser {
    public static final Set prefixNames;
    public static final LazyValue unitList;

    static {
        String[] names = new String[4];
        byte[] data = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        names[0] = fog.decrypt(data, new byte[]{});
        names[1] = fog.decrypt(new byte[]{},
                new byte[]{});
        names[2] = fog.decrypt(new byte[]{},
                new byte[]{});
        names[3] = fog.decrypt(new byte[]{},
                new byte[]{});
        prefixNames = SetsKt.setOf(names);
        LazyFactory factory = new LazyFactory(1);
        unitList = new LazyValue(factory);
    }

    public static ExpandResult expandFromOption(String head, int size, boolean letters, SubscribeOption option, int kind) {
        String text = option.text;
        boolean blank = TextUtils2.isBlank(text);
        int index = 0;
        ArrayList parts;
        found: {
            rejected: {
                if (!blank && size > 0) {
                    byte[] data = {};
                    String regex = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
                    List matches = ListOps.toList(PatternMatcher.findAll(new PatternMatcher(regex), text));
                    fromMatches: {
                        if (!matches.isEmpty()) {
                            // Removes the matches from the end so earlier ranges stay valid.
                            ListIterator iterator = matches.listIterator(matches.size());
                            String remaining = text;
                            while (true) {
                                ListIterator reversed = iterator;
                                if (!reversed.hasPrevious()) {
                                    break;
                                }
                                remaining = TextUtils2.removeRange(remaining, ((RegexMatch) reversed.previous()).getRange()).toString();
                            }
                            String rest = TextUtils2.trimBuilder(removeFillerWords(remaining)).toString();
                            byGroups: {
                                Collection restItems;
                                if (rest.length() <= 0 || (restItems = splitItems(rest, letters)) == null || restItems.isEmpty()) {
                                    parts = new ArrayList<>();
                                    for (RegexMatch match : (List<RegexMatch>) matches) {
                                        String group = (String) ListOps.getOrNull(1, match.getGroupValues());
                                        if (group == null) {
                                            group = "";
                                        }
                                        if (group.length() == 0) {
                                            group = (String) ListOps.getOrNull(2, match.getGroupValues());
                                            if (group == null) {
                                                group = "";
                                            }
                                        }
                                        List items = splitItems(TextUtils2.trimBuilder(group).toString(), letters);
                                        if (items == null || items.size() != size) {
                                            break byGroups;
                                        }
                                        parts.add(letters ? ListOps.joinToString(items, "", null, 62)
                                                : ListOps.joinToString(items, " ", null, 62));
                                    }
                                    if (!parts.isEmpty()) {
                                        break fromMatches;
                                    }
                                }
                            }
                        }
                        parts = null;
                    }
                    if (parts != null) {
                        break found;
                    }
                    if (letters) {
                        String cleaned = TextUtils2.trimBuilder(removeFillerWords(text)).toString();
                        if (cleaned.length() != 0) {
                            byte[] splitData = {};
                            String splitRegex = StringFogDecoder.fogImpl.decrypt(splitData, new byte[]{});
                            Pattern pattern = Pattern.compile(splitRegex);
                            Matcher matcher = pattern.matcher(cleaned);
                            Iterable pieces;
                            if (!matcher.find()) {
                                pieces = Lists.listOf(cleaned.toString());
                            } else {
                                ArrayList split = new ArrayList<>(10);
                                int start = 0;
                                do {
                                    split.add(cleaned.subSequence(start, matcher.start()).toString());
                                    start = matcher.end();
                                } while (matcher.find());
                                split.add(cleaned.subSequence(start, cleaned.length()).toString());
                                pieces = split;
                            }
                            parts = new ArrayList<>();
                            for (Object piece : pieces) {
                                if (((String) piece).length() > 0) {
                                    parts.add(piece);
                                }
                            }
                            if (parts.size() >= 2) {
                                if (parts.isEmpty()) {
                                    break found;
                                }
                                int count = parts.size();
                                int position = 0;
                                checkParts: while (position < count) {
                                    Object element = parts.get(position);
                                    position++;
                                    String part = (String) element;
                                    if (part.length() != size) {
                                        break rejected;
                                    }
                                    int charIndex = 0;
                                    while (true) {
                                        if (charIndex >= part.length()) {
                                            continue checkParts;
                                        }
                                        char ch = part.charAt(charIndex);
                                        if (!CharSets.letters.contains(ch)) {
                                            break;
                                        }
                                        charIndex++;
                                    }
                                    break rejected;
                                }
                                break found;
                            }
                        }
                    }
                }
            }
            parts = null;
        }
        if (parts == null || parts.isEmpty()) {
            return null;
        }
        String label = option.label;
        int capacity = CollectionUtils.capacityFor(parts, 10);
        ArrayList results = new ArrayList<>(capacity);
        int count = parts.size();
        while (index < count) {
            Object part = parts.get(index);
            index++;
            String line = head + " " + (String) part + " " + label;
            byte[] data = {};
            results.add(CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line, " "));
        }
        return new ExpandResult(kind, results);
    }

    public static String cutAtSeparator(String text) {
        int earliest = -1;
        for (String separator : (List<String>) Dictionaries.separators) {
            if (separator.length() == 0) {
                continue;
            }
            int found = TextUtils2.indexOf(text, separator, 0, false, 6);
            if (found >= 0 && (earliest < 0 || found < earliest)) {
                earliest = found;
            }
        }
        if (earliest >= 0) {
            String before = text.substring(0, earliest);
            return CommonUtils.sanitize(new byte[]{},
                    new byte[]{}, before);
        }
        return TextUtils2.trimBuilder(text).toString();
    }

    public static boolean isNumbered(String text, boolean letters) {
        String compact = TextUtils2.replace(text, " ", "");
        byte[] data = {};
        if (!TextUtils2.contains(compact, StringFogDecoder.fogImpl.decrypt(data, new byte[]{}), false)
                && Dictionaries.hasKeyword(text)) {
            String head = cutAtSeparator(text);
            if (Dictionaries.hasKeyword(head)) {
                Lazy state = NameParser.lazyState;
                ParseResult result = NameParser.parse(removeFillerWords(head));
                if (result.hasAmount && result.amount != null) {
                    String cleaned = TextUtils2.trimStartBuilder(removeFillerWords(text)).toString();
                    prefixCheck: {
                        if (cleaned.length() != 0) {
                            Iterator iterator = FallbackWords.prefixWords().iterator();
                            String word;
                            do {
                                if (!iterator.hasNext()) {
                                    RegexMatch match = FallbackWords.unitRegex.find(cleaned, 0);
                                    if (match != null) {
                                        IntRange range = match.getRange();
                                        if (range != null && range.first == 0) {
                                            return false;
                                        }
                                    }
                                    break prefixCheck;
                                }
                                word = (String) iterator.next();
                            } while (word.length() <= 0 || !cleaned.startsWith(word));
                            return false;
                        }
                    }
                    if (!isUnitOnly(head)) {
                        String trimmed = TextUtils2.trimStartBuilder(removeFillerWords(text)).toString();
                        int length = trimmed.length();
                        Boolean accepted = null;
                        if (length != 0) {
                            char first = TextUtils2.firstChar(trimmed);
                            if (letters && CharSets.letters.contains(first)) {
                                accepted = Boolean.TRUE;
                            } else if (letters && Character.isDigit(first)) {
                                accepted = Boolean.TRUE;
                            } else if (!letters && Character.isDigit(first)) {
                                accepted = Boolean.TRUE;
                            }
                        }
                        if (accepted == null) {
                            return false;
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    public static String removeFillerWords(String text) {
        if (text.length() == 0) {
            return text;
        }
        for (String word : (List<String>) ListOps.sortedWith(Dictionaries.fillerWords, new SelectorComparator(10))) {
            if (word.length() > 0) {
                text = TextUtils2.replace(text, word, " ");
            }
        }
        byte[] data = {};
        return CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, text, " ");
    }

    public static List splitItems(String text, boolean letters) {
        String cleaned = TextUtils2.trimBuilder(removeFillerWords(text)).toString();
        if (cleaned.length() != 0) {
            if (letters) {
                String trimmed = TextUtils2.trimBuilder(cleaned).toString();
                byte[] data = {};
                String regex = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(trimmed);
                RegexMatch match;
                if (!matcher.matches()) {
                    match = null;
                } else {
                    match = new RegexMatch(matcher, trimmed);
                }
                String source;
                pickSource: {
                    if (match != null) {
                        source = TextUtils2.trimBuilder((String) ((WrappedList) match.getGroupValues()).get(2)).toString();
                        String compact = TextUtils2.replace(source, " ", "");
                        if (compact.length() > 0) {
                            int position = 0;
                            while (true) {
                                if (position >= compact.length()) {
                                    break pickSource;
                                }
                                char ch = compact.charAt(position);
                                if (!CharSets.letters.contains(ch)) {
                                    break;
                                }
                                position++;
                            }
                        }
                    }
                    source = trimmed;
                }
                byte[] splitData = {};
                String splitRegex = StringFogDecoder.fogImpl.decrypt(splitData, new byte[]{});
                Pattern splitPattern = Pattern.compile(splitRegex);
                Matcher splitMatcher = splitPattern.matcher(source);
                Iterable pieces;
                if (!splitMatcher.find()) {
                    pieces = Lists.listOf(source.toString());
                } else {
                    ArrayList split = new ArrayList<>(10);
                    int start = 0;
                    do {
                        split.add(source.subSequence(start, splitMatcher.start()).toString());
                        start = splitMatcher.end();
                    } while (splitMatcher.find());
                    split.add(source.subSequence(start, source.length()).toString());
                    pieces = split;
                }
                ArrayList nonEmpty = new ArrayList<>();
                for (Object piece : pieces) {
                    if (((String) piece).length() > 0) {
                        nonEmpty.add(piece);
                    }
                }
                if (!nonEmpty.isEmpty()) {
                    ArrayList items = new ArrayList<>();
                    int count = nonEmpty.size();
                    int index = 0;
                    while (index < count) {
                        Object element = nonEmpty.get(index);
                        index++;
                        String word = (String) element;
                        for (int j = 0; j < word.length(); j++) {
                            char ch = word.charAt(j);
                            if (!CharSets.letters.contains(ch)) {
                                return null;
                            }
                        }
                        ArrayList chars = new ArrayList<>(word.length());
                        for (int j = 0; j < word.length(); j++) {
                            chars.add(String.valueOf(word.charAt(j)));
                        }
                        items.addAll(chars);
                    }
                    return items;
                }
            } else {
                byte[] data = {};
                String regex = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(cleaned);
                Iterable pieces;
                if (!matcher.find()) {
                    pieces = Lists.listOf(cleaned.toString());
                } else {
                    ArrayList split = new ArrayList<>(10);
                    int start = 0;
                    do {
                        split.add(cleaned.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    split.add(cleaned.subSequence(start, cleaned.length()).toString());
                    pieces = split;
                }
                ArrayList nonEmpty = new ArrayList<>();
                for (Object piece : pieces) {
                    if (((String) piece).length() > 0) {
                        nonEmpty.add(piece);
                    }
                }
                if (!nonEmpty.isEmpty()) {
                    ArrayList items = new ArrayList<>();
                    int count = nonEmpty.size();
                    int index = 0;
                    while (true) {
                        if (index < count) {
                            Object element = nonEmpty.get(index);
                            index++;
                            String word = (String) element;
                            for (int j = 0; j < word.length(); j++) {
                                if (!Character.isDigit(word.charAt(j))) {
                                    return null;
                                }
                            }
                            Integer number = NumberParser.parseIntOrNull(word);
                            if (number != null) {
                                int value = number;
                                if (1 <= value && value < 50) {
                                    byte[] formatData = {};
                                    String formatted = String.format(StringFogDecoder.fogImpl.decrypt(formatData,
                                            new byte[]{}),
                                            Arrays.copyOf(new Object[]{number}, 1));
                                    StringFogDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    items.add(formatted);
                                    continue;
                                }
                            }
                            break;
                        }
                        return items;
                    }
                    return null;
                }
            }
        }
        return EmptyList.INSTANCE;
    }

    public static String stripTrailingWords(String text) {
        String current = TextUtils2.trimBuilder(text).toString();
        Iterable fillers = Dictionaries.fillerWords;
        ArrayList nonEmpty = new ArrayList<>();
        for (Object word : fillers) {
            if (((String) word).length() > 0) {
                nonEmpty.add(word);
            }
        }
        Iterable candidates = ListOps.distinct(nonEmpty);
        String suffix;
        for (; current.length() > 0; current = TextUtils2.trimEndBuilder(TextUtils2.removeSuffix(suffix, current)).toString()) {
            ArrayList endings = new ArrayList<>();
            for (Object candidate : candidates) {
                String word = (String) candidate;
                if (current.endsWith(word)) {
                    endings.add(candidate);
                }
            }
            // Picks the longest word the text ends with.
            Iterator iterator = endings.iterator();
            Object longest;
            if (!iterator.hasNext()) {
                longest = null;
            } else {
                longest = iterator.next();
                if (iterator.hasNext()) {
                    int length = ((String) longest).length();
                    do {
                        Object next = iterator.next();
                        int nextLength = ((String) next).length();
                        if (length < nextLength) {
                            longest = next;
                            length = nextLength;
                        }
                    } while (iterator.hasNext());
                }
            }
            suffix = (String) longest;
            if (suffix == null) {
                break;
            }
        }
        return current;
    }

    public static String extractTitle(String text, Prefix prefix) {
        String cleaned = TextUtils2.trimBuilder(cutAtSeparator(stripTrailingWords(text))).toString();
        if (cleaned.length() != 0) {
            ParseResult result = NameParser.parse(removeFillerWords(cleaned));
            if (result.hasAmount) {
                Integer number = result.amount;
                if (number != null) {
                    String numberText = String.valueOf(number.intValue());
                    Iterable unitWords = Dictionaries.unitWords;
                    ArrayList units = new ArrayList<>();
                    for (Object word : unitWords) {
                        if (((String) word).length() > 0) {
                            units.add(word);
                        }
                    }
                    List sortedUnits = ListOps.sortedWith(ListOps.toList(ListOps.toSet(units)), new SelectorComparator(9));
                    byte[] data = {5};
                    String unitAlternatives = ListOps.joinToString(sortedUnits,
                            StringFogDecoder.fogImpl.decrypt(data, new byte[]{}), new TextProcessor(7), 30);
                    IntRange range = null;
                    for (String unit : (List<String>) getUnits()) {
                        if (unit.length() == 0) {
                            continue;
                        }
                        String quotedUnit = Pattern.quote(unit);
                        String quotedNumber = Pattern.quote(numberText);
                        Pattern pattern = Pattern.compile(quotedUnit + "" + quotedNumber + "" + unitAlternatives + "");
                        Matcher matcher = pattern.matcher(cleaned);
                        RegexMatch match = PatternMatcher.findMatch(matcher, 0, cleaned);
                        if (match == null || range != null && match.getRange().first < range.first) {
                            continue;
                        }
                        range = match.getRange();
                    }
                    if (range == null && unitAlternatives.length() > 0) {
                        Pattern pattern = Pattern.compile(CommonUtils.quoteRegex(numberText, numberText) + "" + unitAlternatives + "");
                        Matcher matcher = pattern.matcher(cleaned);
                        RegexMatch match = PatternMatcher.findMatch(matcher, 0, cleaned);
                        if (match != null) {
                            range = match.getRange();
                        }
                    }
                    String head;
                    cutHead: {
                        if (range == null) {
                            String quotedNumber = Pattern.quote(numberText);
                            Pattern pattern = Pattern.compile(quotedNumber.concat(""));
                            Matcher matcher = pattern.matcher(cleaned);
                            RegexMatch match = PatternMatcher.findMatch(matcher, 0, cleaned);
                            if (match == null) {
                                head = null;
                                break cutHead;
                            }
                            range = match.getRange();
                        }
                        String before = cleaned.substring(0, range.first);
                        StringFogDecoder.decode(new byte[]{},
                                new byte[]{});
                        head = TextUtils2.trimEndBuilder(before).toString();
                    }
                    if (head != null) {
                        String title = TextUtils2.trimBuilder(head).toString();
                        if (prefix.note != null) {
                            byte[] noteData = {};
                            String regex = StringFogDecoder.fogImpl.decrypt(noteData, new byte[]{});
                            Pattern pattern = Pattern.compile(regex);
                            Matcher matcher = pattern.matcher(title);
                            RegexMatch match = PatternMatcher.findMatch(matcher, 0, title);
                            if (match != null) {
                                String after = title.substring(match.getRange().last + 1);
                                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                title = TextUtils2.trimStartBuilder(after).toString();
                            }
                        }
                        String name = prefix.name;
                        String trimmedTitle = TextUtils2.trimStartBuilder(title).toString();
                        String stripped;
                        stripName: {
                            if (TextUtils2.startsWith(trimmedTitle, name)) {
                                stripped = TextUtils2.trimStartBuilder(TextUtils2.removePrefix(name, trimmedTitle)).toString();
                            } else {
                                tryUnitNames: {
                                    if (!FallbackWords.unitRegex.containsMatchIn(name)) {
                                        Iterator iterator = ListOps.sortedWith(FallbackWords.unitNames, new SelectorComparator(12)).iterator();
                                        String unitName;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break tryUnitNames;
                                            }
                                            unitName = (String) iterator.next();
                                        } while (unitName.length() <= 0 || !trimmedTitle.startsWith(unitName));
                                        stripped = TextUtils2.trimStartBuilder(TextUtils2.removePrefix(unitName, trimmedTitle)).toString();
                                        break stripName;
                                    }
                                    byte[] matchData = {};
                                    RegexMatch match = PatternMatcher.findMatch(CommonUtils.matchDecoded(StringFogDecoder.fogImpl, matchData,
                                            new byte[]{}, trimmedTitle), 0, trimmedTitle);
                                    if (match != null) {
                                        String after = trimmedTitle.substring(match.getRange().last + 1);
                                        StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                        stripped = TextUtils2.trimStartBuilder(after).toString();
                                        break stripName;
                                    }
                                }
                                stripped = null;
                            }
                        }
                        if (stripped != null) {
                            for (String unit : (List<String>) getUnits()) {
                                if (unit.length() > 0 && stripped.endsWith(unit)) {
                                    stripped = TextUtils2.trimBuilder(TextUtils2.removeSuffix(unit, stripped)).toString();
                                    break;
                                }
                            }
                            String finalTitle = TextUtils2.trimBuilder(stripped).toString();
                            if (finalTitle.length() == 0) {
                                return null;
                            }
                            return finalTitle;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static ExpandResult joinSingle(String text, String lead, ArrayList items, boolean skip, int kind, String tail) {
        if (!skip && (!items.isEmpty() || tail != null && !TextUtils2.isBlank(tail))) {
            String joined = ListOps.joinToString(items, " ", null, 62);
            String empty = "";
            if (lead == null) {
                lead = "";
            }
            String trimmedTail;
            if (tail != null) {
                trimmedTail = TextUtils2.trimBuilder(tail).toString();
            } else {
                trimmedTail = null;
            }
            String tailText = trimmedTail != null ? trimmedTail : empty;
            Iterable parts = Lists.listOfArray(new String[]{lead + text, joined, tailText});
            ArrayList nonEmpty = new ArrayList<>();
            for (Object part : parts) {
                if (((String) part).length() > 0) {
                    nonEmpty.add(part);
                }
            }
            String line = ListOps.joinToString(nonEmpty, " ", null, 62);
            byte[] data = {};
            String result = CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line, " ");
            if (result.length() != 0) {
                return new ExpandResult(kind, Lists.listOf(result));
            }
        }
        return null;
    }

    public static final void addSpan(String text, ArrayList spans, int start, int end, String label) {
        RangeInfo range = FallbackWords.findRange(start, end, text);
        if (range != null) {
            start = Math.min(range.start, start);
        }
        if (range != null) {
            end = Math.max(range.end, end);
        }
        String note;
        if (range != null) {
            byte[] data = {};
            note = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
        } else {
            note = null;
        }
        if (start <= 0) {
            return;
        }
        spans.add(new Span(start, end, label, note));
    }

    public static SubscribeOption parseOption(String text, boolean letters) {
        String compact = TextUtils2.replace(text, " ", "");
        byte[] data = {};
        if (!TextUtils2.contains(compact, StringFogDecoder.fogImpl.decrypt(data, new byte[]{}), false)) {
            String head = TextUtils2.trimBuilder(cutAtSeparator(text)).toString();
            if (head.length() != 0 && Dictionaries.hasKeyword(head)) {
                String cleaned = removeFillerWords(head);
                ParseResult result = NameParser.parse(cleaned);
                if (result.hasAmount) {
                    Integer number = result.amount;
                    if (number != null) {
                        String numberText = String.valueOf(number.intValue());
                        Iterable unitWords = Dictionaries.unitWords;
                        ArrayList units = new ArrayList<>();
                        for (Object word : unitWords) {
                            if (((String) word).length() > 0) {
                                units.add(word);
                            }
                        }
                        List sortedUnits = ListOps.sortedWith(ListOps.toList(ListOps.toSet(units)), new SelectorComparator(6));
                        byte[] separatorData = {-26};
                        String unitAlternatives = ListOps.joinToString(sortedUnits,
                                StringFogDecoder.fogImpl.decrypt(separatorData, new byte[]{}), new TextProcessor(6),
                                30);
                        int bestStart = -1;
                        String label = null;
                        for (String unit : (List<String>) getUnits()) {
                            if (unit.length() == 0) {
                                continue;
                            }
                            String quotedUnit = Pattern.quote(unit);
                            String quotedNumber = Pattern.quote(numberText);
                            String regex = CommonUtils.appendTwo(new StringBuilder().append(quotedUnit).append("").append(quotedNumber)
                                    .append(""), unitAlternatives, "))?");
                            MatchSequence matches = PatternMatcher.findAll(new PatternMatcher(regex), cleaned);
                            MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
                            while (iterator.hasNext()) {
                                RegexMatch match = (RegexMatch) iterator.next();
                                String value = match.getValue();
                                byte[] cleanData = {};
                                String cleanRegex = StringFogDecoder.fogImpl.decrypt(cleanData, new byte[]{});
                                Pattern pattern = Pattern.compile(cleanRegex);
                                String stripped = pattern.matcher(value).replaceAll("");
                                // Prefers the longest label, then the latest one.
                                if (label == null || stripped.length() > label.length()
                                        || stripped.length() >= label.length() && match.getRange().first >= bestStart) {
                                    bestStart = match.getRange().first;
                                    label = stripped;
                                }
                            }
                        }
                        if (label == null) {
                            RegexMatch match;
                            if (unitAlternatives.length() == 0) {
                                match = null;
                            } else {
                                Pattern pattern = Pattern.compile(CommonUtils.quoteRegex(numberText, numberText) + "" + unitAlternatives + ")");
                                Matcher matcher = pattern.matcher(cleaned);
                                match = PatternMatcher.findMatch(matcher, 0, cleaned);
                            }
                            String unitText;
                            if (match != null) {
                                unitText = (String) ListOps.getOrNull(1, match.getGroupValues());
                            } else {
                                unitText = null;
                            }
                            label = CommonUtils.concatThree("", numberText, unitText == null ? "" : unitText);
                        }
                        if (isUnitOnly(head)) {
                            EmptyList empty = EmptyList.INSTANCE;
                            return new SubscribeOption(label, "", empty);
                        }
                        String rest = TextUtils2.trimBuilder(result.desc).toString();
                        for (String unit : (List<String>) getUnits()) {
                            if (TextUtils2.endsWith(rest, unit)) {
                                rest = TextUtils2.trimBuilder(TextUtils2.removeSuffix(unit, rest)).toString();
                                break;
                            }
                        }
                        List items = splitItems(rest, letters);
                        if (items == null) {
                            return null;
                        }
                        return new SubscribeOption(label, rest, items);
                    }
                }
            }
        }
        return null;
    }

    public static boolean isUnitOnly(String text) {
        ParseResult result = NameParser.parse(removeFillerWords(text));
        if (result.hasAmount && result.amount != null) {
            String rest = TextUtils2.trimBuilder(result.desc).toString();
            for (String unit : (List<String>) getUnits()) {
                if (unit.length() > 0 && TextUtils2.endsWith(rest, unit)) {
                    rest = TextUtils2.trimBuilder(TextUtils2.removeSuffix(unit, rest)).toString();
                    break;
                }
            }
            for (String unit : (List<String>) getUnits()) {
                if (unit.length() > 0 && TextUtils2.startsWith(rest, unit)) {
                    rest = TextUtils2.trimBuilder(TextUtils2.removePrefix(unit, rest)).toString();
                    break;
                }
            }
            if (rest.length() != 0) {
                List units = getUnits();
                if (units != null && units.isEmpty()) {
                    return false;
                }
                Iterator iterator = units.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                } while (!ObjectUtils.areEqual((String) iterator.next(), rest));
            }
            return true;
        }
        return false;
    }

    public static ExpandResult expandList(String head, int size, boolean letters, List items, String tail, int kind, String lead, boolean strict) {
        if (!items.isEmpty()) {
            if (lead != null) {
                if (items.size() == ListOps.toList(ListOps.toSet(items)).size()) {
                    String joined = letters ? ListOps.joinToString(items, "", null, 62) : ListOps.joinToString(items, " ", null, 62);
                    int length;
                    if (letters) {
                        length = joined.length();
                    } else {
                        byte[] data = {};
                        String regex = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(joined);
                        List pieces;
                        if (!matcher.find()) {
                            pieces = Lists.listOf(joined.toString());
                        } else {
                            ArrayList split = new ArrayList<>(10);
                            pieces = split;
                            int start = 0;
                            do {
                                split.add(joined.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            split.add(joined.subSequence(start, joined.length()).toString());
                        }
                        if (pieces.isEmpty()) {
                            length = 0;
                        } else {
                            Iterator iterator = pieces.iterator();
                            length = 0;
                            while (iterator.hasNext()) {
                                if (((String) iterator.next()).length() > 0 && ++length < 0) {
                                    Lists.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                    }
                    if (length >= size) {
                        String line = lead + head + " " + joined + " " + tail;
                        byte[] data = {};
                        String result = CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line, " ");
                        return new ExpandResult(kind, Lists.listOf(result));
                    }
                }
            } else {
                int duplicates;
                if (items.size() != ListOps.toList(ListOps.toSet(items)).size()) {
                    duplicates = 1;
                } else {
                    duplicates = 0;
                }
                if (strict) {
                    if (duplicates != 0) {
                        ArrayList chunks = chunkJoin(items, size, letters);
                        if (chunks != null) {
                            ArrayList lines = new ArrayList<>(CollectionUtils.capacityFor(chunks, 10));
                            int count = chunks.size();
                            int index = 0;
                            while (index < count) {
                                Object chunk = chunks.get(index);
                                index++;
                                String line = head + " " + (String) chunk + " " + tail;
                                byte[] data = {};
                                lines.add(CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line,
                                        " "));
                            }
                            return new ExpandResult(kind, lines);
                        }
                    } else if (items.size() >= size) {
                        if (items.size() <= size || items.size() <= 9) {
                            String line = head + " "
                                    + (letters ? ListOps.joinToString(items, "", null, 62) : ListOps.joinToString(items, " ", null, 62)) + " "
                                    + tail;
                            byte[] data = {};
                            String result = CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line,
                                    " ");
                            return new ExpandResult(kind, Lists.listOf(result));
                        }
                        ArrayList chunks = chunkJoin(items, size, letters);
                        if (chunks != null) {
                            ArrayList lines = new ArrayList<>(CollectionUtils.capacityFor(chunks, 10));
                            int count = chunks.size();
                            int index = 0;
                            while (index < count) {
                                Object chunk = chunks.get(index);
                                index++;
                                String line = head + " " + (String) chunk + " " + tail;
                                byte[] data = {};
                                lines.add(CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line,
                                        " "));
                            }
                            return new ExpandResult(kind, lines);
                        }
                    }
                } else {
                    ArrayList chunks = chunkJoin(items, size, letters);
                    if (chunks != null) {
                        ArrayList lines = new ArrayList<>(CollectionUtils.capacityFor(chunks, 10));
                        int count = chunks.size();
                        int index = 0;
                        while (index < count) {
                            Object chunk = chunks.get(index);
                            index++;
                            String line = head + " " + (String) chunk + " " + tail;
                            byte[] data = {};
                            lines.add(CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line, " "));
                        }
                        return new ExpandResult(kind, lines);
                    }
                    if (duplicates == 0 && items.size() >= size && (items.size() <= size || items.size() <= 9)) {
                        String line = head + " "
                                + (letters ? ListOps.joinToString(items, "", null, 62) : ListOps.joinToString(items, " ", null, 62)) + " "
                                + tail;
                        byte[] data = {};
                        String result = CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, data, new byte[]{}, line, " ");
                        return new ExpandResult(kind, Lists.listOf(result));
                    }
                }
            }
        }
        return null;
    }

    public static List getUnits() {
        return (List) unitList.getValue();
    }

    public static Prefix parsePrefix(String text) {
        String cleaned = TextUtils2.trimBuilder(removeFillerWords(stripTrailingWords(text))).toString();
        if (cleaned.length() != 0) {
            List entries = FallbackWords.entries;
            Pair split;
            if (cleaned.length() == 0) {
                Boolean found = Boolean.FALSE;
                split = new Pair(cleaned, found);
            } else {
                RangeInfo range = FallbackWords.findRangeIn(cleaned);
                if (range == null) {
                    Boolean found = Boolean.FALSE;
                    split = new Pair(cleaned, found);
                } else {
                    String joined = cleaned.substring(0, range.start).concat(cleaned.substring(range.end));
                    Pattern pattern = Pattern.compile("");
                    String spaced = pattern.matcher(joined).replaceAll(" ");
                    String trimmed = TextUtils2.trimBuilder(spaced).toString();
                    Boolean found = Boolean.TRUE;
                    split = new Pair(trimmed, found);
                }
            }
            String body = (String) split.first;
            String note;
            if ((Boolean) split.second) {
                byte[] data = {};
                note = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
            } else {
                note = null;
            }
            String normalized = FallbackWords.normalize(!TextUtils2.isBlank(body) ? body : cleaned);
            byte[] data = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String regex = fog.decrypt(data, new byte[]{});
            Pattern pattern = Pattern.compile(regex);
            String spaced = pattern.matcher(normalized).replaceAll(" ");
            String compact = TextUtils2.trimBuilder(spaced).toString();
            if (compact.length() != 0) {
                RegexMatch match = PatternMatcher.findMatch(CommonUtils.matchDecoded(fog,
                        new byte[]{}, new byte[]{}, compact), 0,
                        compact);
                if (match != null) {
                    Integer value = (Integer) FallbackWords.digitValues.get(((WrappedList) match.getGroupValues()).get(1));
                    if (value != null) {
                        int cardId = value;
                        String unitName = (String) FallbackWords.unitByValue.get(value);
                        if (unitName != null) {
                            String after = compact.substring(match.getRange().last + 1);
                            String name = CommonUtils.sanitize(new byte[]{}, new byte[]{}, after);
                            return new Prefix(cardId, unitName, name, note);
                        }
                    }
                } else {
                    SelectorComparator comparator = new SelectorComparator(8);
                    for (String prefixName : (List<String>) ListOps.sortedWith(TextParser.prefixNames, comparator)) {
                        if (compact.startsWith(prefixName)) {
                            int cardId = FallbackWords.cardIdOf(prefixName);
                            if (cardId > 0) {
                                return new Prefix(cardId, prefixName, TextUtils2.trimBuilder(TextUtils2.removePrefix(prefixName, compact)).toString(), note);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static ArrayList chunkJoin(List items, int size, boolean letters) {
        if (!items.isEmpty() && size > 0 && items.size() % size == 0) {
            if (size <= 0 || size <= 0) {
                String message = CommonUtils.concatWithInt(size, "size ", " must be greater than zero.");
                throw new IllegalArgumentException(message.toString());
            }
            boolean randomAccess = items instanceof RandomAccess;
            int index = 0;
            ArrayList chunks;
            if (randomAccess) {
                int total = items.size();
                int full = total / size;
                int extra = total % size == 0 ? 0 : 1;
                chunks = new ArrayList<>(full + extra);
                for (int offset = 0; offset >= 0 && offset < total; offset += size) {
                    int length = total - offset;
                    if (size <= length) {
                        length = size;
                    }
                    ArrayList chunk = new ArrayList<>(length);
                    for (int k = 0; k < length; k++) {
                        chunk.add(items.get(k + offset));
                    }
                    chunks.add(chunk);
                }
            } else {
                chunks = new ArrayList<>();
                Iterator iterator = items.iterator();
                Iterator chunkIterator;
                if (!iterator.hasNext()) {
                    chunkIterator = EmptyIterator.INSTANCE;
                } else {
                    chunkIterator = SlidingWindowKt.windowedIterator(iterator, size, size, true, false);
                }
                while (chunkIterator.hasNext()) {
                    chunks.add((List) chunkIterator.next());
                }
            }
            ArrayList joined = new ArrayList<>(CollectionUtils.capacityFor(chunks, 10));
            int count = chunks.size();
            while (index < count) {
                Object chunk = chunks.get(index);
                index++;
                joined.add(ListOps.joinToString((List) chunk, letters ? "" : " ", null, 62));
            }
            return joined;
        }
        return null;
    }

    public static String removeFillerWordsLoosely(String text) {
        if (text.length() == 0) {
            return text;
        }
        String[] kept = new String[8];
        byte[] data = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        kept[0] = fog.decrypt(data, new byte[]{});
        kept[1] = fog.decrypt(new byte[]{}, new byte[]{});
        kept[2] = fog.decrypt(new byte[]{}, new byte[]{});
        String fourth = fog.decrypt(new byte[]{}, new byte[]{});
        String fifth = fog.decrypt(new byte[]{}, new byte[]{});
        String sixth = fog.decrypt(new byte[]{}, new byte[]{});
        String seventh = fog.decrypt(new byte[]{}, new byte[]{});
        String eighth = fog.decrypt(new byte[]{}, new byte[]{});
        kept[3] = fourth;
        kept[4] = fifth;
        kept[5] = sixth;
        kept[6] = seventh;
        kept[7] = eighth;
        Set keptWords = SetsKt.setOf(kept);
        for (String word : (List<String>) ListOps.sortedWith(Dictionaries.fillerWords, new SelectorComparator(11))) {
            if (word.length() > 0 && !keptWords.contains(word)) {
                text = TextUtils2.replace(text, word, " ");
            }
        }
        byte[] replaceData = {};
        return CommonUtils.replaceDecodedPattern(StringFogDecoder.fogImpl, replaceData, new byte[]{}, text, " ");
    }

    public static List parseBareItems(String text, boolean letters) {
        String trimmed = TextUtils2.trimBuilder(text).toString();
        if (trimmed.length() != 0) {
            String cleaned = TextUtils2.trimBuilder(removeFillerWords(stripTrailingWords(trimmed))).toString();
            if (cleaned.length() != 0 && parsePrefix(cleaned) == null && findUnit(cleaned) == null && !Dictionaries.hasKeyword(trimmed)) {
                int index = 0;
                if (letters) {
                    for (int i = 0; i < trimmed.length(); i++) {
                        if (Character.isDigit(trimmed.charAt(i))) {
                            return null;
                        }
                    }
                }
                if (!letters) {
                    for (; index < trimmed.length(); index++) {
                        char ch = trimmed.charAt(index);
                        if (CharSets.letters.contains(ch)) {
                            return null;
                        }
                    }
                }
                List items = splitItems(trimmed, letters);
                if (items != null && !items.isEmpty()) {
                    return items;
                }
            }
        }
        return null;
    }

    public static UnitMatch findUnit(String text) {
        String cleaned = TextUtils2.trimBuilder(text).toString();
        if (cleaned.length() != 0) {
            ArrayList spans = new ArrayList<>();
            for (String unitName : (List<String>) ListOps.sortedWith(FallbackWords.unitNames, new SelectorComparator(7))) {
                for (int i = 0; i <= cleaned.length(); i++) {
                    i = TextUtils2.indexOf(cleaned, unitName, i, false, 4);
                    if (i < 0) {
                        break;
                    }
                    addSpan(cleaned, spans, i, unitName.length() + i, unitName);
                }
            }
            byte[] data = {};
            String regex = StringFogDecoder.fogImpl.decrypt(data, new byte[]{});
            MatchSequence matches = PatternMatcher.findAll(new PatternMatcher(regex), cleaned);
            MatchSequenceIterator iterator = new MatchSequenceIterator(matches);
            while (iterator.hasNext()) {
                RegexMatch match = (RegexMatch) iterator.next();
                String value = match.getValue();
                byte[] cleanData = {};
                String cleanRegex = StringFogDecoder.fogImpl.decrypt(cleanData, new byte[]{});
                Pattern pattern = Pattern.compile(cleanRegex);
                String digits = pattern.matcher(value).replaceAll("");
                String key = String.valueOf(TextUtils2.firstChar(digits));
                Integer number = (Integer) FallbackWords.digitValues.get(key);
                if (number != null) {
                    String unitName = (String) FallbackWords.unitByValue.get(number);
                    if (unitName == null) {
                        continue;
                    }
                    addSpan(cleaned, spans, match.getRange().first, match.getRange().last + 1, unitName);
                }
            }
            if (!spans.isEmpty()) {
                // Drops spans covered by a longer span.
                ArrayList kept = new ArrayList<>();
                int count = spans.size();
                int i = 0;
                nextSpan: while (i < count) {
                    Object element = spans.get(i);
                    i++;
                    Span span = (Span) element;
                    if (!spans.isEmpty()) {
                        int innerCount = spans.size();
                        int j = 0;
                        while (j < innerCount) {
                            Object other = spans.get(j);
                            j++;
                            Span wider = (Span) other;
                            if (wider.text.length() > span.text.length() && wider.start <= span.start
                                    && wider.end >= span.end) {
                                continue nextSpan;
                            }
                        }
                    }
                    kept.add(element);
                }
                int capacity = CollectionUtils.capacityFor(kept, 10);
                ArrayList starts = new ArrayList<>(capacity);
                int keptCount = kept.size();
                int k = 0;
                while (k < keptCount) {
                    Object element = kept.get(k);
                    k++;
                    starts.add(Integer.valueOf(((Span) element).start));
                }
                if (ListOps.toList(ListOps.toSet(starts)).size() <= 1) {
                    Iterator spanIterator = kept.iterator();
                    Object best;
                    if (!spanIterator.hasNext()) {
                        best = null;
                    } else {
                        best = spanIterator.next();
                        while (spanIterator.hasNext()) {
                            Object next = spanIterator.next();
                            Span current = (Span) best;
                            Integer length = current.text.length();
                            Span candidate = (Span) next;
                            int order = CommonUtils.sumLength(candidate.text, length);
                            if (order == 0) {
                                order = Integer.compare(current.end - current.start, candidate.end - candidate.start);
                            }
                            if (order < 0) {
                                best = next;
                            }
                        }
                    }
                    Span chosen = (Span) best;
                    if (chosen != null) {
                        int end = chosen.end;
                        int start = chosen.start;
                        String before = cleaned.substring(0, start);
                        String beforeText = CommonUtils.sanitize(new byte[]{},
                                new byte[]{}, before);
                        if (beforeText.length() != 0 && parsePrefix(beforeText) == null) {
                            List unitNames = FallbackWords.unitNames;
                            checkBefore: {
                                if (unitNames == null || !unitNames.isEmpty()) {
                                    Iterator nameIterator = unitNames.iterator();
                                    String unitName;
                                    do {
                                        if (!nameIterator.hasNext()) {
                                            break checkBefore;
                                        }
                                        unitName = (String) nameIterator.next();
                                    } while (unitName.length() <= 0 || !TextUtils2.contains(beforeText, unitName, false));
                                    return null;
                                }
                            }
                            if (!FallbackWords.unitRegex.containsMatchIn(beforeText)) {
                                byte[] beforeData = {};
                                String beforeRegex = StringFogDecoder.fogImpl.decrypt(beforeData, new byte[]{});
                                Pattern pattern = Pattern.compile(beforeRegex);
                                if (!pattern.matcher(beforeText).find()) {
                                    String after = cleaned.substring(end);
                                    String afterText = CommonUtils.sanitize(new byte[]{}, new byte[]{}, after);
                                    if (afterText.length() > 0) {
                                        List afterUnitNames = FallbackWords.unitNames;
                                        checkAfter: {
                                            if (afterUnitNames == null || !afterUnitNames.isEmpty()) {
                                                Iterator nameIterator = afterUnitNames.iterator();
                                                String unitName;
                                                do {
                                                    if (!nameIterator.hasNext()) {
                                                        break checkAfter;
                                                    }
                                                    unitName = (String) nameIterator.next();
                                                } while (unitName.length() <= 0 || !TextUtils2.contains(afterText, unitName, false));
                                                return null;
                                            }
                                        }
                                        if (FallbackWords.unitRegex.containsMatchIn(afterText)) {
                                            return null;
                                        }
                                        byte[] afterData = {};
                                        String afterRegex = StringFogDecoder.fogImpl.decrypt(afterData,
                                                new byte[]{});
                                        Pattern afterPattern = Pattern.compile(afterRegex);
                                        if (afterPattern.matcher(afterText).find()) {
                                            return null;
                                        }
                                    }
                                    String spanText = chosen.text;
                                    String note = chosen.note;
                                    return new UnitMatch(start, end, spanText, note);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
