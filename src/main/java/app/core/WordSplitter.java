package app.core;

import java.util.List;

// Cuts a bet text into its words; the words were hidden strings and are lost, so a text is one word.
public final class WordSplitter {
    private WordSplitter() {
    }

    public static List segment(String text) {
        return Lists.singletonList(text);
    }
}
