/*
 * One class used in two forms, chosen by the constructor. The no-argument form is a fragment
 * store: an ArrayList of added fragments, a HashMap from who to FragmentStateManager for active
 * ones, and a HashMap of saved Bundles. Its lookups recurse into child stores. The pager form
 * keeps a PagerWidget and two ActionConfig objects in the same added and active fields, and
 * rebuilds the pager's page accessibility actions. Each method casts the fields to one form's
 * types, so calling it on the other form throws ClassCastException.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStateManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class PagerHolder {
    public final Object added;
    public final Object active;
    /**
     * Assigned only by the store constructor; it stays null in the pager form.
     */
    public Object savedStates;
    /**
     * Set by the pager constructor. In the store form it must be given a FragmentCoordinator
     * before removeActive handles a removing fragment.
     */
    public Object pager;

    // Fragment store form: added list, active states and saved states keyed by fragment id.
    public PagerHolder() {
        this.added = new ArrayList();
        this.active = new HashMap();
        this.savedStates = new HashMap();
    }

    public final List getAddedFragments() {
        List ret;
        // The empty check runs without the lock. A non-empty list is copied under the lock, so
        // callers get a snapshot that later adds do not change.
        if (((ArrayList) this.added).isEmpty()) {
            ret = Collections.EMPTY_LIST;
        } else {
            synchronized (this.added) {
                ret = new ArrayList((ArrayList) this.added);
            }
        }
        return ret;
    }

    public final Bundle setSavedState(String str, Bundle bundle) {
        // A non-null bundle replaces any stored one, and null removes the entry. Either way the
        // previous bundle, or null, is returned.
        if (bundle != null) {
            return (Bundle) ((HashMap) this.savedStates).put(str, bundle);
        }
        return (Bundle) ((HashMap) this.savedStates).remove(str);
    }

    public final FragmentRecord getActiveFragment(String who) {
        FragmentStateManager fragmentState = (FragmentStateManager) ((HashMap) this.active).get(who);
        if (fragmentState != null) {
            return fragmentState.swGzCje;
        }
        return null;
    }

    public final void addFragment(FragmentRecord fragment) {
        // Duplicates are rejected before locking, and the added flag is set only once the list
        // holds the fragment.
        if (((ArrayList) this.added).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (this.added) {
            ((ArrayList) this.added).add(fragment);
        }
        fragment.added = true;
    }

    public final void removeActive(FragmentStateManager fragmentState) {
        FragmentRecord fragment = fragmentState.swGzCje;
        if (fragment.removing) {
            ((FragmentCoordinator) this.pager).destroyFragment(fragment);
        }
        // The slot is cleared only if it still holds this exact state, so a stale state cannot
        // wipe a newer one. The who key stays with a null value. That is why the readers below
        // skip or report nulls, and why makeActive treats null as a free slot.
        if (((HashMap) this.active).get(fragment.who) == fragmentState && ((FragmentStateManager) ((HashMap) this.active).put(fragment.who, null)) != null && FragmentManager.isLoggingEnabled(2)) {
            fragment.toString();
        }
    }

    public final ArrayList getActiveStates() {
        ArrayList result = new ArrayList();
        // Entries nulled by removeActive are left out.
        for (FragmentStateManager fragmentState : (Collection<FragmentStateManager>) ((HashMap) this.active).values()) {
            if (fragmentState != null) {
                result.add(fragmentState);
            }
        }
        return result;
    }

    public final void updateAccessibilityActions() {
        ActionConfig add = (ActionConfig) this.added;
        ActionConfig remove = (ActionConfig) this.active;

        final PagerWidget pagerWidget = (PagerWidget) this.pager;
        AccessibilityHelper.clearAction(pagerWidget, android.R.id.accessibilityActionPageLeft);
        AccessibilityHelper.setActionEnabled(pagerWidget, 0);
        AccessibilityHelper.clearAction(pagerWidget, android.R.id.accessibilityActionPageRight);
        AccessibilityHelper.setActionEnabled(pagerWidget, 0);
        AccessibilityHelper.clearAction(pagerWidget, android.R.id.accessibilityActionPageUp);
        AccessibilityHelper.setActionEnabled(pagerWidget, 0);
        AccessibilityHelper.clearAction(pagerWidget, android.R.id.accessibilityActionPageDown);
        AccessibilityHelper.setActionEnabled(pagerWidget, 0);
        // All four page actions were cleared above. Returning early here, with no adapter, no
        // items or a disabled pager, therefore leaves none.
        if (pagerWidget.getAdapter() == null) {
            return;
        }
        int adapterCount = ((PagerAdapter) pagerWidget.getAdapter()).items.size();
        if (adapterCount == 0 || !pagerWidget.enabled) {
            return;
        }
        // A non-zero orientation uses page down and up. Orientation 0 uses left and right, swapped
        // under right-to-left layout.
        if (pagerWidget.getOrientation() != 0) {
            // Example with 3 items: page 0 gets only the forward action, page 2 only the backward
            // one, and page 1 both. Forward actions carry the ActionConfig of kind 0, backward
            // ones kind 1.
            if (pagerWidget.currentPage < adapterCount - 1) {
                AccessibilityHelper.addAction(pagerWidget, new AccessibilityAction(null, android.R.id.accessibilityActionPageDown, null, null), add);
            }
            if (pagerWidget.currentPage > 0) {
                AccessibilityHelper.addAction(pagerWidget, new AccessibilityAction(null, android.R.id.accessibilityActionPageUp, null, null), remove);
                return;
            }
            return;
        }
        // Layout direction 1 is right-to-left, where moving forward means paging left.
        boolean isLayoutRtl = pagerWidget.layoutHelper.getLayoutDirection() == 1;
        int forwardId = isLayoutRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
        int backwardsId = isLayoutRtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
        if (pagerWidget.currentPage < adapterCount - 1) {
            AccessibilityHelper.addAction(pagerWidget, new AccessibilityAction(null, forwardId, null, null), add);
        }
        if (pagerWidget.currentPage > 0) {
            AccessibilityHelper.addAction(pagerWidget, new AccessibilityAction(null, backwardsId, null, null), remove);
        }
    }

    public final ArrayList getActiveFragments() {
        ArrayList result = new ArrayList();
        for (FragmentStateManager fragmentState : (Collection<FragmentStateManager>) ((HashMap) this.active).values()) {
            if (fragmentState != null) {
                result.add(fragmentState.swGzCje);
            } else {
                result.add(null);
            }
        }
        return result;
    }

    public final void makeActive(FragmentStateManager fragmentState) {
        FragmentRecord fragment = fragmentState.swGzCje;
        // The first registration wins: an existing non-null state under the same who makes this a
        // no-op.
        if (((HashMap) this.active).get(fragment.who) != null) {
            return;
        }
        ((HashMap) this.active).put(fragmentState.swGzCje.who, fragmentState);
        if (FragmentManager.isLoggingEnabled(2)) {
            fragment.toString();
        }
    }

    public final FragmentRecord findFragmentByWho(String who) {
        FragmentRecord found;
        // Depth-first search over the active states in HashMap order; who must be non-null.
        // Example: if "b" belongs to the child store of "a", the "a" entry misses, the search
        // recurses into a's child store, and "b" is returned from there.
        for (FragmentStateManager fragmentState : (Collection<FragmentStateManager>) ((HashMap) this.active).values()) {
            if (fragmentState != null) {
                FragmentRecord f = fragmentState.swGzCje;
                if (who.equals(f.who)) {
                    found = f;
                } else {
                    // Search the child fragments' store recursively.
                    PagerHolder specialStore = f.childManager.swGzCje;
                    found = specialStore.findFragmentByWho(who);
                }
                f = found;
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    // Pager accessibility form: page actions and the pager they apply to.
    public PagerHolder(PagerWidget pagerWidget) {
        this.pager = pagerWidget;
        this.added = new ActionConfig(this, 0);
        this.active = new ActionConfig(this, 1);
    }
}
