package app.core;

// A segment's bet count as the query segment editor shows it under the segment; the words around the number
// were hidden strings.
public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(int count) {
        return String.valueOf(count);
    }
}
