package app.core;

import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

// Text helpers of the query page's dialogs.
public final class TextUtil {
    private TextUtil() {
    }

    // Odds as the odds editor keeps them (MainClickListener2 kind 3): one decimal, not below zero.
    public static double normalizeOdds(double odds) {
        return odds < 0.0 ? 0.0 : BigDecimal.valueOf(odds).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    // Odds as the odds editor shows them: without a trailing ".0".
    public static String formatOdds(double odds) {
        return BigDecimal.valueOf(odds).stripTrailingZeros().toPlainString();
    }

    // The text a view shows (the query page's original text, MainClickListener2 kind 5).
    public static String textOf(TextView view) {
        return view != null ? view.getText().toString() : "";
    }
}
