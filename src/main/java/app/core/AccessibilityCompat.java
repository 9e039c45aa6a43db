package app.core;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;

/** Compatibility code for {@link View} accessibility methods. */
public abstract class AccessibilityCompat {
    /** Compatibility implementation of {@code View#setAccessibilityLiveRegion(int)}. */
    public static void setLiveRegion(View view, int mode) {
        view.setAccessibilityLiveRegion(mode);
    }

    /** Compatibility implementation of {@code View#isAttachedToWindow()}. */
    public static boolean isAttached(View view) {
        return view.isAttachedToWindow();
    }

    /** Compatibility implementation of {@code View#getAccessibilityLiveRegion()}. */
    public static int getLiveRegion(View view) {
        return view.getAccessibilityLiveRegion();
    }

    /** Compatibility implementation of {@code View#isLayoutDirectionResolved()}. */
    public static boolean isLayoutDirectionResolved(View view) {
        return view.isLayoutDirectionResolved();
    }

    /** Compatibility implementation of {@code ViewParent#notifySubtreeAccessibilityStateChanged()}. */
    public static void notifySubtreeChanged(ViewParent parent, View child, View source,
                                            int changeType) {
        parent.notifySubtreeAccessibilityStateChanged(child, source, changeType);
    }

    /** Compatibility implementation of {@code AccessibilityEvent#setContentChangeTypes()}. */
    public static void setContentChangeType(AccessibilityEvent event, int changeTypes) {
        event.setContentChangeTypes(changeTypes);
    }

    /** Compatibility implementation of {@code View#isLaidOut}. */
    public static boolean isLaidOutCompat(View view) {
        return view.isLaidOut();
    }
}
