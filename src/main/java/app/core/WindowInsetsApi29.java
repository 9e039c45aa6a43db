/*
 * Adds system-gesture, mandatory-gesture and tappable-element insets to WindowInsetsBase; each is
 * read from the platform WindowInsets the first time it is asked for and kept in its field.
 * setStableInsets ignores its argument.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsApi29 extends WindowInsetsBase {

    public Insets systemGestureInsets = null;
    public Insets mandatoryGestureInsets = null;
    public Insets tappableElementInsets = null;

    public WindowInsetsApi29(WindowInsets2 insets, WindowInsets platformInsets) {
        super(insets, platformInsets);
    }

    @Override
    public Insets getSystemGestureInsets() {
        // null means the value has not been read yet; later calls return the cached Insets without
        // asking the platform again.
        if (systemGestureInsets == null) {
            systemGestureInsets = Insets.of(platformInsets.getSystemGestureInsets());
        }
        return systemGestureInsets;
    }

    @Override
    public Insets getMandatoryGestureInsets() {
        if (mandatoryGestureInsets == null) {
            mandatoryGestureInsets = Insets.of(platformInsets.getMandatorySystemGestureInsets());
        }
        return mandatoryGestureInsets;
    }

    @Override
    public Insets getTappableElementInsets() {
        if (tappableElementInsets == null) {
            tappableElementInsets = Insets.of(platformInsets.getTappableElementInsets());
        }
        return tappableElementInsets;
    }

    @Override
    public void setStableInsets(Insets insets) {
        // No-op.
    }
}
