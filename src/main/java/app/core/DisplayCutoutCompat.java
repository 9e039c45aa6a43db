/*
 * Wraps a platform DisplayCutout so that two wrappers are equal and hash alike exactly when their
 * wrapped cutouts are.
 */
package app.core;

import android.view.DisplayCutout;

/**
 * Wraps a platform {@link DisplayCutout}.
 */
public final class DisplayCutoutCompat {

    public final DisplayCutout cutout;

    public DisplayCutoutCompat(final DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final DisplayCutoutCompat that = (DisplayCutoutCompat) o;
        return HashUtil.equalsNullSafe(cutout, that.cutout);
    }

    @Override
    public int hashCode() {
        // Hashes only the wrapped cutout, matching equals. A wrapper built with a null cutout
        // throws NullPointerException here.
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + '}';
    }
}
