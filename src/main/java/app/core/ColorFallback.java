/*
 * Static helpers that resolve a color or a color state list resource through Resources, passing
 * the given theme so themed attributes resolve against it.
 */
package app.core;

public abstract class ColorFallback {
    public static android.content.res.ColorStateList resolveColorStateList(android.content.res.Resources resources, int id, android.content.res.Resources.Theme theme) {
        return resources.getColorStateList(id, theme);
    }

    public static int resolveColor(android.content.res.Resources resources, int id, android.content.res.Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}
