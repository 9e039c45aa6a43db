package app.core;

import java.util.List;

import kotlin.text.StringsKt;

// kotlin.text.StringsKt as the app calls it; the int after the arguments of indexOf is the
// default mask of the Kotlin call, and the affix comes first in removePrefix/removeSuffix.
public final class TextUtils2 {
    private TextUtils2() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimText(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimBuilder(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence safeTrim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence toTrimmed(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalize(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalizeSpaces(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence normalizeSpacing(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static CharSequence trimStart(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence trimStartBuilder(CharSequence text) {
        return StringsKt.trimStart(text);
    }

    public static CharSequence trimEnd(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static CharSequence trimEndBuilder(CharSequence text) {
        return StringsKt.trimEnd(text);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankText(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    // android.text.TextUtils.isEmpty
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean containsText(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean containsSubstring(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean containsPattern(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean matchesPattern(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    public static boolean containsChar(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        return StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOfString(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static int indexOfToken(int mask, CharSequence text, String other) {
        return StringsKt.indexOf(text, other, 0, false);
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    public static boolean startsWithAt(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean matchesPrefix(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static String removePrefix(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String stripPrefix(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String stripMatches(CharSequence prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static String removeSuffix(CharSequence suffix, String text) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String joinText(CharSequence suffix, String text) {
        return StringsKt.removeSuffix(text, suffix);
    }

    public static String stripTrailingSlash(String text) {
        return StringsKt.trimEnd(text, new char[]{'/'});
    }

    public static String beforeLast(String delimiter, String text) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static CharSequence removeRange(CharSequence text, IntRange range) {
        return StringsKt.removeRange(text, range.first, range.last + 1);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    public static String repeat(CharSequence text, int n) {
        return StringsKt.repeat(text, n);
    }

    public static String truncate(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String shorten(String text, int n) {
        return StringsKt.take(text, n);
    }

    public static String padLeft(String text, int length) {
        return StringsKt.padStart(text, length, ' ');
    }

    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }

    public static char lastChar(CharSequence text) {
        return StringsKt.last(text);
    }

    public static char single(CharSequence text) {
        return StringsKt.single(text);
    }

    public static void appendElement(Appendable buffer, Object element, ActionCallback transform) {
        StringsKt.appendElement(buffer, element, ListOps.function(transform));
    }

    public static List lines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List splitLines(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List splitWords(CharSequence text) {
        return StringsKt.lines(text);
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List split(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitLines(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitTokens(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitOn(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitByChars(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitBy(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List splitEach(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
