package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

// The bet parser's word lists and the lookups over them. The words were the app's hidden strings
// and are lost: every list here is empty, every lookup finds nothing, every rewrite leaves the text as it is.
public final class Dictionaries {
    public static final List prefixWords = Collections.emptyList();
    public static final List numbers = Collections.emptyList();
    public static final List units = Collections.emptyList();
    public static final List scales = Collections.emptyList();
    public static final List regionOptions = Collections.emptyList();
    public static final List suffixes = Collections.emptyList();
    public static final List wordList = Collections.emptyList();
    public static final List prefixRules = Collections.emptyList();
    public static final List blockedWords = Collections.emptyList();
    public static final List blockedSuffixes = Collections.emptyList();
    public static final List delimiters = Collections.emptyList();
    public static final List stopWords = Collections.emptyList();
    public static final List extraRules = Collections.emptyList();
    public static final List baseRules = Collections.emptyList();
    public static final List rawWords = Collections.emptyList();
    public static final List baseWords = Collections.emptyList();
    public static final List regionWords = Collections.emptyList();
    public static final List initialSuffixes = Collections.emptyList();
    public static final List consonantSuffixes = Collections.emptyList();
    public static final List vowelSuffixes = Collections.emptyList();
    public static final List digitSuffixes = Collections.emptyList();
    public static final List looseDigitSuffixes = Collections.emptyList();
    public static final List numberSuffixes = Collections.emptyList();
    public static final List modeKeywords = Collections.emptyList();
    public static final List markers = Collections.emptyList();
    public static final List prefixes = Collections.emptyList();
    public static final List extraEntries = Collections.emptyList();
    public static final List levels = Collections.emptyList();
    public static final List markChars = Collections.emptyList();
    public static final List labels = Collections.emptyList();
    public static final List names = Collections.emptyList();
    public static final List separators = Collections.emptyList();
    public static final List fillerWords = Collections.emptyList();
    public static final List unitWords = Collections.emptyList();
    public static final List defaultTexts = Collections.emptyList();
    public static final List variants = Collections.emptyList();
    public static final Set allowedSymbols = Collections.emptySet();
    public static final Map aliasMap = new LinkedHashMap();
    public static final Map nameToLabel = new LinkedHashMap();
    public static final PatternMatcher categoryPattern = new PatternMatcher("");
    public static final Lazy lazyPattern = LazyKt.lazy(new LazyFactory(4)::execute);

    // The play categories; their names are lost.
    public enum Category {
    }

    private Dictionaries() {
    }

    public static Map ranges() {
        return Collections.emptyMap();
    }

    public static List entries() {
        return Collections.emptyList();
    }

    public static List extraTokens() {
        return Collections.emptyList();
    }

    public static List stopList() {
        return Collections.emptyList();
    }

    public static PatternMatcher matcher() {
        return new PatternMatcher("");
    }

    public static boolean matches(String text, PatternMatcher pattern) {
        return pattern.matches(text);
    }

    public static String flatten(String text) {
        return text;
    }

    public static String convert(String text) {
        return text;
    }

    public static String stripSuffix(String text) {
        return text;
    }

    public static boolean isBlacklisted(String text) {
        return false;
    }

    public static boolean isKnownTerm(String text) {
        return false;
    }

    public static boolean isKnown(String text) {
        return false;
    }

    public static boolean isStopWord(String text) {
        return false;
    }

    public static boolean isExcluded(String text) {
        return false;
    }

    public static boolean isTrailingNoise(String text) {
        return false;
    }

    public static boolean isNameLike(String text) {
        return false;
    }

    public static boolean isSpecialMode(String text) {
        return false;
    }

    public static boolean isSpecialSyllable(String text) {
        return false;
    }

    public static boolean hasKeyword(String text) {
        return false;
    }

    public static boolean hasValidPrefix(String text) {
        return false;
    }

    public static boolean isStandalone(String text, int index, char ch) {
        return false;
    }

    public static String fixedValueFor(String text) {
        return null;
    }

    public static String lookupRule(String text) {
        return null;
    }

    public static String findBrand(String text) {
        return null;
    }

    public static String findByPrefix(String text) {
        return null;
    }

    public static String findExclusion(String text) {
        return null;
    }

    public static String findIgnored(String text) {
        return null;
    }

    public static String findConflict(String text, String body) {
        return null;
    }

    public static String findCombined(String text, String body) {
        return null;
    }

    public static String detectMode(String text) {
        return null;
    }

    // the region word reaches no further and names neither label
    public static MatchOutcome matchRule(String text, RegionNucleusHit hit) {
        return new MatchOutcome(0, false, false, false);
    }
}
