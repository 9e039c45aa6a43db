package app.core;

import java.util.Collections;
import java.util.List;

// The words that may stand before an amount (LossAnalyzer); they were hidden strings and are lost.
public final class AmountPrefixes {
    public static final List ALL = Collections.emptyList();

    private AmountPrefixes() {
    }
}
