package app.core;

import kotlin.collections.CollectionsKt;

// kotlin's outlined throws as PinyinConverter and TextRules2 call them
public final class Errors {
    private Errors() {
    }

    // CharSequence.removeRange's check: "End index (end) is less than start index (start)."
    public static void failIndexRange(String head, int end, String middle, int start) {
        throw new IndexOutOfBoundsException(head + end + middle + start + ").");
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
