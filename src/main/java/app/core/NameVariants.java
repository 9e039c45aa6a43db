package app.core;

import java.util.Collections;
import java.util.List;

// The play-type words BetSettler knows by name (two word lists); their words were hidden strings, so both are empty.
public final class NameVariants {
    public static final List primaryWords = Collections.emptyList();
    public static final List secondaryWords = Collections.emptyList();
}
