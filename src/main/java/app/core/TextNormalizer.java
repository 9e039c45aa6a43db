package app.core;

import java.util.Collections;
import java.util.List;

// PinyinConverter's normalisation of one bet entry. Its tokens and rules were the app's hidden strings
// and are lost: the lists are empty and every rewrite leaves the text as it is.
public final class TextNormalizer {
    public static final List tokens = Collections.emptyList();
    public static final List skipPrefixes = Collections.emptyList();

    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text;
    }

    public static String canonical(String text) {
        return text;
    }

    public static List parseTails(String text) {
        return null;
    }

    public static boolean isComposite(String text) {
        return false;
    }

    public static String extractNumbers(String text) {
        return "";
    }
}
