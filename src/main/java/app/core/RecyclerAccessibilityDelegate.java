/*
 * Accessibility delegate for a RecyclerView that hands node setup, actions and event setup on to
 * the view's layout manager. Each hook first lets the base behaviour run, then consults the layout
 * manager. The layout manager is skipped while adapter updates are pending or when no layout
 * manager is attached, so stale item positions are never reported.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerAccessibilityDelegate extends CompatAccessibilityDelegate {
    public final RecyclerView recyclerView;
    public final RecyclerAccessibilityHelper accessibilityHelper;

    public RecyclerAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // no helper exists yet while constructing, so a new one is always created
        this.accessibilityHelper = new RecyclerAccessibilityHelper(this);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoCompat nodeInfoCompat) {
        // The base info is filled in first, so anything the layout manager adds next, such as
        // collection and scroll data, is layered on top.
        delegate.onInitializeAccessibilityNodeInfo(host, nodeInfoCompat.info);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.hasPendingAdapterUpdates() || recyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The layout manager is given its own attached view's recycler and state. These can differ
        // from the view held by this delegate.
        RecyclerView ownerView = layoutManager.mRecyclerView;
        layoutManager.onInitializeAccessibilityNodeInfo(ownerView.mRecycler, ownerView.mState, nodeInfoCompat);
    }

    @Override
    public final boolean performCompatAction(View view, int i, Bundle arguments) {
        // A base-class action is handled first and returns true. Only unhandled actions reach the
        // layout manager.
        if (super.performCompatAction(view, i, arguments)) {
            return true;
        }
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.hasPendingAdapterUpdates() || recyclerView.getLayoutManager() == null) {
            // Returns false, meaning the action was not performed, rather than acting on positions
            // that are about to change.
            return false;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView ownerView = layoutManager.mRecyclerView;
        return layoutManager.performAccessibilityAction(ownerView.mRecycler, ownerView.mState, i, arguments);
    }

    @Override
    public final void initializeEvent(View host, AccessibilityEvent event) {
        super.initializeEvent(host, event);
        // The pending-update check is done on this delegate's view, while the layout manager used
        // below comes from the host argument.
        if (!(host instanceof RecyclerView) || this.recyclerView.hasPendingAdapterUpdates()) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) host;
        if (recyclerView.getLayoutManager() != null) {
            recyclerView.getLayoutManager().onInitializeAccessibilityEvent(event);
        }
    }
}
