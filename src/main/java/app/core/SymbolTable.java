package app.core;

import java.util.Collections;
import java.util.Set;

// The symbols ContentFilter reads as bet markers; they were hidden strings and are lost.
public final class SymbolTable {
    public static final Set symbols = Collections.emptySet();

    private SymbolTable() {
    }

    public static String normalize(String text) {
        return text;
    }
}
