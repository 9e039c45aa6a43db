package app.core;

import android.content.Context;

// The app's context supplier (Defaults.defaultSettings): MainActivity binds it at start; null until then.
public final class ContextHolder {
    public static final ContextHolder REF = new ContextHolder();
    public volatile Context context;

    public final Object get() {
        return this.context;
    }

    public final Object getContext() {
        return this.context;
    }
}
