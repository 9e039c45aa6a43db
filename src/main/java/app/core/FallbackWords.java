package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

// The fallback names, units and words of bet lines and the lookups over them. The words were the app's
// hidden strings and are lost: every list here is empty, every lookup finds nothing.
public final class FallbackWords {
    public static final List fallbackNames = Collections.emptyList();
    public static final List prefixes = Collections.emptyList();
    public static final List prefixWords = Collections.emptyList();
    public static final List suffixWords = Collections.emptyList();
    public static final List blockWords = Collections.emptyList();
    public static final List words = Collections.emptyList();
    public static final List unitNames = Collections.emptyList();
    public static final List entries = Collections.emptyList();
    public static final Map variants = Collections.emptyMap();
    public static final Map wordWeights = Collections.emptyMap();
    public static final Map digitValues = Collections.emptyMap();
    public static final Map unitByValue = Collections.emptyMap();
    public static final PatternMatcher wordPattern = new PatternMatcher("");
    public static final PatternMatcher unitRegex = new PatternMatcher("");
    public static final Lazy sourceTable = LazyKt.lazy(new LazyFactory(2)::execute);
    public static final Lazy tokenizer = LazyKt.lazy(new LazyFactory(4)::execute);

    private FallbackWords() {
    }

    public static List prefixWords() {
        return prefixWords;
    }

    public static List keywordList() {
        return Collections.emptyList();
    }

    public static List patternSource() {
        return Collections.emptyList();
    }

    public static List lookup(String text) {
        return Collections.emptyList();
    }

    public static List splitWords(String text) {
        return Collections.emptyList();
    }

    public static List wordsOf(String text) {
        return Collections.emptyList();
    }

    public static List filterWords(List words) {
        return Collections.emptyList();
    }

    public static boolean isAllowed(String text) {
        return false;
    }

    public static boolean isPlausibleName(String text) {
        return false;
    }

    public static boolean containsFallback(String text) {
        return false;
    }

    public static boolean isKnownWord(String text) {
        return false;
    }

    public static boolean isCleanName(String text) {
        return false;
    }

    public static boolean isWordChar(char c) {
        return false;
    }

    public static int wordCount(String text) {
        return 0;
    }

    public static int cardIdOf(String name) {
        return 0;
    }

    public static String normalize(String text) {
        return text;
    }

    public static String firstWord(String text) {
        return text;
    }

    public static String lookupFull(String text) {
        return null;
    }

    public static String leadingMatchStrength(String text, String title) {
        return null;
    }

    public static String lookupWord(String text, String title) {
        return null;
    }

    public static RangeInfo findRange(int start, int end, String text) {
        return null;
    }

    public static RangeInfo findRangeIn(String text) {
        return null;
    }
}
