/*
 * Static helpers over View accessibility and view lookup calls. Most forward directly to the
 * matching View method. The unhandled-key pair keeps a per-view map from each compat listener to
 * the platform listener registered for it. The map lives in the view's tag under
 * tag_unhandled_key_listeners, so removal finds the same listener object that adding registered.
 */
package app.core;


import androidx.collection.SimpleArrayMap;
import androidx.core.view.ViewCompat;
import com.yuedu.app.R;

import java.util.Objects;

public abstract class ViewAccessibilityCompat {
    public static <T> T requireViewByIdCompat(android.view.View view, int id) {
        // The cast is unchecked, so the caller's T must match the real view type or a
        // ClassCastException appears where the result is used. requireViewById throws when no view
        // has the id.
        return (T) view.requireViewById(id);
    }

    public static void setScreenReaderFocusable(android.view.View view, boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }

    public static boolean isScreenReaderFocusable(android.view.View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setAccessibilityHeading(android.view.View view, boolean heading) {
        view.setAccessibilityHeading(heading);
    }

    public static boolean isAccessibilityHeading(android.view.View view) {
        return view.isAccessibilityHeading();
    }

    public static void setAccessibilityPaneTitle(android.view.View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static CharSequence getAccessibilityPaneTitle(android.view.View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void addUnhandledKeyListener(android.view.View view, ViewCompat.OnUnhandledKeyEventListenerCompat owner) {
        SimpleArrayMap listeners = (SimpleArrayMap) view.getTag(R.id.tag_unhandled_key_listeners);
        // The map is created lazily on first use and stored on the view, so later calls reuse it.
        if (listeners == null) {
            listeners = new SimpleArrayMap();
            view.setTag(R.id.tag_unhandled_key_listeners, listeners);
        }
        // A null owner throws here, after the map may already be attached but before any listener
        // is registered.
        Objects.requireNonNull(owner);
        UnhandledKeyListener listener = new UnhandledKeyListener();
        listeners.put(owner, listener);
        view.addOnUnhandledKeyEventListener(listener);
    }

    public static void removeUnhandledKeyListener(android.view.View view, ViewCompat.OnUnhandledKeyEventListenerCompat owner) {
        SimpleArrayMap listeners = (SimpleArrayMap) view.getTag(R.id.tag_unhandled_key_listeners);
        // If there is no map, or no entry for this owner, nothing is removed.
        if (listeners != null) {
            android.view.View.OnUnhandledKeyEventListener listener = (android.view.View.OnUnhandledKeyEventListener) listeners.get(owner);
            if (listener != null) {
                view.removeOnUnhandledKeyEventListener(listener);
            }
        }
    }
}
