package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

// ReleaseMatcher's character filter for the text it matches names against: 0 keeps all but white space
public final class SimpleCharFilter implements Function1 {
    public final int kind;

    public SimpleCharFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        return !CharsKt.isWhitespace((Character) value);
    }
}
