package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

// o.QueryEngine's reading of mixed bet lines: version/multiplier specs, their quantities and the parts
// of a line. Its patterns and the keys of its part rows were the app's hidden strings and are lost:
// no line holds a version spec or parts, and the patterns are empty.
public final class PhoneticConverter {
    // the score threshold parseText hands ContentFilter.analyze; its value is lost, and parseText
    // reads only the report's tokens, which the threshold does not change
    public static final int defaultCode = 0;
    public static final PatternMatcher digitRules = new PatternMatcher("");
    public static final PatternMatcher charTable = new PatternMatcher("");

    private PhoneticConverter() {
    }

    public static String normalize(String text) {
        return text;
    }

    public static Pair parseVersionSpec(String text) {
        return null;
    }

    public static List quantitiesFor(String line, String token, List versions) {
        return Collections.emptyList();
    }

    public static List parseParts(String line) {
        return Collections.emptyList();
    }

    public static LinkedHashMap buildCountMap(List inputs) {
        return new LinkedHashMap();
    }

    public static Object resolveEntry(String keyword) {
        return null;
    }
}
