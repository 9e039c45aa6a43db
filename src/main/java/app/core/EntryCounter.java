package app.core;

import kotlin.text.StringsKt;

// The number of a section separator line, three digits wide: ====002==== (SectionTextUtils)
public final class EntryCounter {
    private EntryCounter() {
    }

    public static String countText(int number) {
        return StringsKt.padStart(String.valueOf(number), 3, '0');
    }
}
