package app.core;

import android.view.ViewConfiguration;

/**
 * Companion helpers for reading vertical and horizontal scroll factors
 * from a {@link ViewConfiguration}.
 */
public abstract class ScrollFactors {

    /**
     * Returns the scaled vertical scroll factor for the given view configuration.
     *
     * @param viewConfiguration the view configuration to query
     * @return the scaled vertical scroll factor
     */
    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        // Returns the platform's scaled vertical factor unchanged, so any density scaling comes
        // from the configuration itself.
        return viewConfiguration.getScaledVerticalScrollFactor();
    }

    /**
     * Returns the scaled horizontal scroll factor for the given view configuration.
     *
     * @param viewConfiguration the view configuration to query
     * @return the scaled horizontal scroll factor
     */
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        // Horizontal counterpart of the vertical helper, read from the same configuration.
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }
}
