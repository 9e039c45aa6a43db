/*
 * Shared singleton that forwards to AnimatorSet: setPlayTime seeks the set to a given play time,
 * and reverse runs it backwards.
 */
package app.core;

import android.animation.AnimatorSet;

public final class AnimatorHelper {
    public static final AnimatorHelper instance = new AnimatorHelper();

    public final void setPlayTime(AnimatorSet using, long scaled) {
        using.setCurrentPlayTime(scaled);
    }

    public final void reverse(AnimatorSet using) {
        using.reverse();
    }
}
