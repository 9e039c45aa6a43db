package app.core;

import java.util.List;

// Splits a bet line into its entries (PinyinConverter.analyzeText when not strict); the separators were
// hidden strings and are lost, so the line stays one entry.
public final class Splitter {
    private Splitter() {
    }

    public static List split(String line) {
        return Lists.singletonList(line);
    }
}
