/*
 * Shared one-element array holding only the platform orientation attribute id.
 */
package app.core;

public abstract class OrientationAttrs {
    public static final int[] orientationAttrs = {android.R.attr.orientation};
}
