/*
 * Singleton that returns an AnimatorSet's total duration; a null set throws NullPointerException
 * at the getClass check.
 */
package app.core;

import android.animation.AnimatorSet;

public final class AnimatorDurationHelper {
    public static final AnimatorDurationHelper INSTANCE = new AnimatorDurationHelper();

    public final long totalDuration(AnimatorSet set) {
        set.getClass();
        return set.getTotalDuration();
    }
}
