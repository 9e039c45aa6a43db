package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

// The play names TextRules2 puts into canonical form. The names, labels and patterns were the app's
// hidden strings and are lost: the tables are empty and every rewrite leaves the text as it is.
public final class Lexicon {
    public static final List keywords = Collections.emptyList();
    public static final Map indexByName = Collections.emptyMap();
    public static final Map labelsByIndex = Collections.emptyMap();
    public static final PatternMatcher leadingPattern = new PatternMatcher("");

    private Lexicon() {
    }

    public static String normalize(String text) {
        return text;
    }

    public static String simplify(String text) {
        return text;
    }

    public static TokenSpan findToken(String text) {
        return null;
    }
}
