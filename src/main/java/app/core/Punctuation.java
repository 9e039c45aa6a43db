package app.core;

// The punctuation PinyinConverter drops from a bet entry; its pattern was a hidden string and is lost.
public final class Punctuation {
    public static final PatternMatcher pattern = new PatternMatcher("");

    private Punctuation() {
    }

    public static String clean(String text) {
        return text;
    }
}
