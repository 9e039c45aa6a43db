package app.core;

import java.util.Collections;
import java.util.List;

// The bet parser's text normalisation. Its rewrite rules and patterns were the app's hidden strings and
// are lost: every rewrite leaves the text as it is.
public final class Normalizer {
    public static final List prefixes = Collections.emptyList();
    public static final PatternMatcher basePattern = new PatternMatcher("");
    public static final PatternMatcher pattern = new PatternMatcher("");

    private Normalizer() {
    }

    public static String normalize(String text) {
        return text;
    }

    public static String normalizeEach(String text) {
        return text;
    }

    public static String normalizeText(String text) {
        return text;
    }

    public static String normalizeLabel(String text) {
        return text;
    }

    public static String prepare(String text) {
        return text;
    }

    public static String canonicalize(String text) {
        return text;
    }

    public static String simplify(String text) {
        return text;
    }

    public static String fixSpacing(String text) {
        return text;
    }

    public static String collapseSpaces(String text) {
        return text;
    }

    public static String cleanup(String text) {
        return text;
    }

    public static Integer parseNumber(String text) {
        return NumberParser.parseIntOrNull(text);
    }

    // the digits from start to end name a number of the game (1 to 49)
    public static boolean checkSpan(int start, int end, String text) {
        Integer number = NumberParser.parseIntOrNull(text.substring(start, end));
        return number != null && Config.digitRange.contains(number.intValue());
    }
}
