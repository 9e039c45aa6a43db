package app.core;

import java.util.Set;

import kotlin.collections.SetsKt;

// The colours of the numbers (SummaryTableBuilder.backgroundColorFor): the red numbers and the blue
// numbers of the game, every other number being green. highlight's marking rules were hidden strings
// and are lost, so a text is shown as it is.
public final class TextHighlighter {
    public static final TextHighlighter Companion = new TextHighlighter();
    public static final Set keywordSet = SetsKt.setOf(new Integer[]{1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46});
    public static final Set keywordSetAlt = SetsKt.setOf(new Integer[]{3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48});

    private TextHighlighter() {
    }

    public static CharSequence highlight(String text) {
        return text;
    }
}
