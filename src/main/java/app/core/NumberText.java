package app.core;

// Number words to digits (TextRules2 kinds 4, 10); the words were hidden strings and are lost, so the
// text stays as it is.
public final class NumberText {
    private NumberText() {
    }

    public static String parse(String text) {
        return text;
    }
}
