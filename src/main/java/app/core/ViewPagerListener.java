/*
 * Reacts to a PagerView's page events in one of two modes chosen at construction. Mode 0 keeps the
 * pager's current item in step: it records a newly selected page and notifies the observer. When
 * scrolling settles, it reports the snapped page if that page differs. Any other mode moves focus
 * when a page is selected and ignores state changes.
 */
package app.core;

import android.view.View;

public final class ViewPagerListener extends PageChangeCallback {
    public final int mode;
    public final PagerView pager;

    public ViewPagerListener(PagerView pagerView, int mode) {
        super();
        this.mode = mode;
        pager = pagerView;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (mode) {
            case 0:
                PagerView pager = this.pager;
                // The observer is called only when the position actually changes, so selecting the
                // same page again stays silent.
                if (pager.currentItem != position) {
                    pager.currentItem = position;
                    pager.currentItemObserver.onCurrentItemChanged();
                }
                return;
            default:
                PagerView pager2 = this.pager;
                pager2.clearFocus();
                // If focus stays inside the pager after clearFocus, it moves to the recycler view
                // with direction 2, View.FOCUS_FORWARD.
                if (pager2.hasFocus()) {
                    pager2.recyclerView.requestFocus(2);
                }
                return;
        }
    }

    @Override
    public void onStateChanged(int idleState) {
        PagerView pager;
        View mSnapHelper;
        switch (mode) {
            case 0:
                if (idleState == 0) {
                    pager = this.pager;

                    SnapFinder snapHelper = pager.snapHelper;
                    if (snapHelper != null) {
                        mSnapHelper = snapHelper.findSnapView(pager.layoutManager);
                        if (mSnapHelper != null) {
                            pager.layoutManager.getClass();
                            int position = androidx.recyclerview.widget.ieBCvhu.HGvTMQuq(mSnapHelper);
                            boolean pageChanged = (position != pager.currentItem);
                            // The position is reported only when it differs and the pager's scroll
                            // state is 0 at that moment.
                            if (pageChanged && pager.getScrollState() == 0) {
                                pager.pageCallbacks.onPageSelected(position);
                            }
                        }
                    } else {
                        // With no snap helper, this path throws through throwIllegalStateMessage.
                        Preconditions.throwIllegalStateMessage("Design assumption violated.");
                    }
                }
                return;
            default:
                return;
        }
    }
}
