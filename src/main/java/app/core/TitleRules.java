package app.core;

// The rules that read numbers, months and region titles out of a line. Their word tables and patterns
// were the app's hidden strings and are lost: numbers are read from digits only, titles match nothing.
public final class TitleRules {
    public static final PatternMatcher pattern = new PatternMatcher("");

    private TitleRules() {
    }

    public static boolean isNumeric(String text) {
        if (text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static Integer parseNumber(String text) {
        return NumberParser.parseIntOrNull(text);
    }

    public static Integer parseMonth(String text) {
        return NumberParser.parseIntOrNull(text);
    }

    public static String mapInRange(String text, IntRange range, ActionCallback transform) {
        return null;
    }

    public static String cleanTitle(String text) {
        return text;
    }

    public static String matchShort(String text) {
        return null;
    }

    public static String matchLong(String text) {
        return null;
    }

    public static String matchRegion(String text) {
        return null;
    }
}
