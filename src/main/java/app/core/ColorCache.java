package app.core;

import android.util.TypedValue;

import java.util.WeakHashMap;

// ButtonListLayoutBuilder's inlined colour-state-list cache (androidx.core ResourcesCompat's
// sColorStateCaches, sColorStateCacheLock and sTempTypedValue, which are private there):
// ThemedResources -> SparseArray of ThemeSnapshot by colour id
public final class ColorCache {
    public static final Object lock = new Object();
    public static final WeakHashMap cache = new WeakHashMap(0);
    public static final ThreadLocal valueHolder = new ThreadLocal();

    private ColorCache() {
    }
}
