package app.core;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;

// Reads a bet line into its text and its amount (a ParsedLine). The patterns that found the amount and
// the numbers were the app's hidden strings and are lost, so no line yields an amount or a number.
public final class NameParser {
    public static final NameRules rules = new NameRules();
    public static final Lazy names = LazyKt.lazy(new LazyFactory(2)::execute);
    public static final Lazy prefix = LazyKt.lazy(new LazyFactory(5)::execute);
    public static final Lazy lazyState = LazyKt.lazy(new LazyFactory(2)::execute);

    private NameParser() {
    }

    public static ParseResult parse(String line) {
        return new ParseResult(line, line, line, null, false, Collections.emptyList());
    }
}
