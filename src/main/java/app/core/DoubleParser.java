package app.core;

import kotlin.text.StringsKt;

// kotlin String.toDoubleOrNull; NumberParser extends it.
public abstract class DoubleParser {
    public static Double parseOrNull(String text) {
        return StringsKt.toDoubleOrNull(text);
    }

    public static Double parseDouble(String text) {
        return StringsKt.toDoubleOrNull(text);
    }
}
