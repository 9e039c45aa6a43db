package app.core;

import android.content.res.Resources;

// ColorCache's key: a Resources with its theme (androidx.core ResourcesCompat.ColorStateListCacheKey)
public final class ThemedResources {
    public final Resources resources;
    public final Resources.Theme theme;

    public ThemedResources(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ThemedResources that = (ThemedResources) other;
        return this.resources.equals(that.resources) && java.util.Objects.equals(this.theme, that.theme);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(this.resources, this.theme);
    }
}
