/*
 * Wraps three EdgeEffect calls in a try/catch on Throwable, so callers always get a result: a zero
 * distance, an EdgeEffect built from the context alone, or a plain onPull.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

// Each method falls back when the newer platform call is not available.
public abstract class EdgeEffectCompat {

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            return 0.0f;
        }
    }

    public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    public static float onPullCompat(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            edgeEffect.onPull(deltaDistance, displacement);
            // In the fallback path onPull still moves the effect, but 0 is reported as the
            // distance consumed.
            return 0.0f;
        }
    }
}
