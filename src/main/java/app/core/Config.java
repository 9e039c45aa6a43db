package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

// The game's tables for the bet parser. The numbers 1 to 49, their heads (tens digit), tails (units
// digit), sums of the two digits and the sums' tails are facts of the game and stand here. Every table
// keyed or filled by the app's own words (names of groups, signs, colours, elements, letters, months,
// regions, keywords) and every pattern was a hidden string and is lost: those are empty.
public final class Config {
    public static final IntRange digitRange = new IntRange(1, 49);
    public static final IntRange validRange = digitRange;
    public static final IntRange numberRange = digitRange;
    public static final List validNumbers = numbersOf(0, 0);
    // the tails (TableSupplier's "tail" table) and the heads (its "head" table)
    public static final LinkedHashMap digitCandidates = byDigit(10, 1);
    public static final LinkedHashMap digitCandidatesAlt = byDigit(5, 10);
    public static final LinkedHashMap heSumMap = bySum(false);
    public static final LinkedHashMap heTailMap = bySum(true);

    // the auto-entry list the input page shows (PasteAndInsertListener 0): none in the code
    public static final List items = Collections.emptyList();
    public static final Set symbols = Collections.emptySet();
    public static final Set invalidChars = Collections.emptySet();
    public static final Set digitSet = Collections.emptySet();
    public static final Set finalChars = Collections.emptySet();
    public static final Set leadingChars = Collections.emptySet();
    public static final Set excludedChars = Collections.emptySet();
    public static final Map punctuation = Collections.emptyMap();
    public static final Map charMap = Collections.emptyMap();
    public static final Map letterTable = Collections.emptyMap();
    public static final Map initialValues = Collections.emptyMap();
    public static final Map finalValues = Collections.emptyMap();
    public static final Map groupTable = Collections.emptyMap();
    public static final Map pinyinLists = Collections.emptyMap();
    public static final Map keywordNumbers = Collections.emptyMap();
    public static final Map sectionNumbers = Collections.emptyMap();
    public static final Map table = Collections.emptyMap();
    public static final Map attrMap = Collections.emptyMap();
    public static final Map wuxingMap = Collections.emptyMap();
    public static final Map colorMap = Collections.emptyMap();
    public static final Map zodiacMap = Collections.emptyMap();
    public static final Map heAttrMap = Collections.emptyMap();
    // the full label of a shortened attribute word (BetSettler), lost with the words
    public static final Map labelAlias = Collections.emptyMap();
    public static final LinkedHashMap categoryMap = new LinkedHashMap();
    public static final BuildableMap zodiacAliasSource = new BuildableMap();
    public static final List wordList = Collections.emptyList();
    public static final List keywordList = Collections.emptyList();
    public static final List pairRules = Collections.emptyList();
    public static final List groupRules = Collections.emptyList();
    public static final List firstGroupNumbers = Collections.emptyList();
    public static final List secondGroupNumbers = Collections.emptyList();
    public static final List thirdGroupNumbers = Collections.emptyList();
    public static final List fourthGroupNumbers = Collections.emptyList();
    public static final List fifthGroupNumbers = Collections.emptyList();
    public static final List sixthGroupNumbers = Collections.emptyList();
    public static final List seventhGroupNumbers = Collections.emptyList();
    public static final List eighthGroupNumbers = Collections.emptyList();
    public static final List ninthGroupNumbers = Collections.emptyList();
    public static final List tenthGroupNumbers = Collections.emptyList();
    public static final List eleventhGroupNumbers = Collections.emptyList();
    public static final List twelfthGroupNumbers = Collections.emptyList();
    public static final String letterClass = "";
    public static final String charClass = "";
    public static final PatternMatcher numberPattern = new PatternMatcher("");
    public static final PatternMatcher cleanupPattern = new PatternMatcher("");
    public static final Lazy lazyList = LazyKt.lazy(new LazyFactory(2)::execute);
    public static final Lazy regionTable = LazyKt.lazy(new LazyFactory(3)::execute);
    public static final Lazy supplierTable = LazyKt.lazy(new LazyFactory(3)::execute);

    private Config() {
    }

    // the numbers 1..49 whose tens (divisor 10) or units (divisor 1) digit is key; all of them for divisor 0
    private static List numbersOf(int divisor, int key) {
        ArrayList numbers = new ArrayList();
        for (int n = digitRange.first; n <= digitRange.last; n++) {
            if (divisor == 0 || n / divisor % 10 == key) {
                numbers.add(Integer.valueOf(n));
            }
        }
        return numbers;
    }

    // tails ("0".."9", divisor 1) or heads ("0".."4", divisor 10) to their numbers
    private static LinkedHashMap byDigit(int keys, int divisor) {
        LinkedHashMap map = new LinkedHashMap();
        for (int key = 0; key < keys; key++) {
            map.put(String.valueOf(key), numbersOf(divisor, key));
        }
        return map;
    }

    // the sum of a number's two digits ("1".."13"), or that sum's tail ("0".."9"), to the numbers
    private static LinkedHashMap bySum(boolean tail) {
        LinkedHashMap map = new LinkedHashMap();
        for (int key = tail ? 0 : 1; key <= (tail ? 9 : 13); key++) {
            ArrayList numbers = new ArrayList();
            for (int n = digitRange.first; n <= digitRange.last; n++) {
                int sum = n / 10 + n % 10;
                if ((tail ? sum % 10 : sum) == key) {
                    numbers.add(Integer.valueOf(n));
                }
            }
            map.put(String.valueOf(key), numbers);
        }
        return map;
    }

    // the numbers written in a text; the pattern that found them is lost
    public static List findNumbers(String text) {
        return Collections.emptyList();
    }

    // the name of the group a number belongs to
    public static String pinyinOf(int number) {
        for (Object entry : pinyinLists.entrySet()) {
            if (((List) ((Map.Entry) entry).getValue()).contains(Integer.valueOf(number))) {
                return (String) ((Map.Entry) entry).getKey();
            }
        }
        return null;
    }

    public static String formatNumber(int number) {
        return String.valueOf(number);
    }

    public static String normalizeText(String text) {
        return text;
    }

    public static String simplify(String text) {
        return text;
    }
}
