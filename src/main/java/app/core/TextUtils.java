package app.core;

import java.util.List;
import java.util.Set;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

// kotlin.text.StringsKt as ReleaseMatcher, TextProcessor and BetSettler call it
// (the text comes first here, the affix second).
public final class TextUtils {
    private TextUtils() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence collapseSpaces(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimLeft(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence trimRight(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean matchesToken(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static String stripSuffix(String text, CharSequence suffix) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String joinPrefix(String prefix, String text) {
        return prefix.concat(text);
    }

    public static String take(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static Character charAtOrNull(CharSequence text, int index) {
        return StringsKt.getOrNull(text, index);
    }

    public static CharSequence removeRange(CharSequence text, IntRange range) {
        return StringsKt.removeRange(text, range.first, range.last + 1);
    }

    public static Set toCharSet(CharSequence text) {
        return StringsKt.toSet(text);
    }

    public static Sequence asChars(CharSequence text) {
        return StringsKt.asSequence(text);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
