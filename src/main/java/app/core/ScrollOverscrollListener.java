/*
 * On each scroll, updates the shared ScrollState2: whether each thumb shows and, for thumbs that
 * show, their offset and length. Offsets come from the RecyclerView passed in and ranges from the
 * owner's recyclerView; the owner moves to state 0 when no thumb shows, or to 1 when it was 0 or
 * 1.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollOverscrollListener extends RecyclerOnScrollListener {

    public final ScrollState2 owner;

    public ScrollOverscrollListener(ScrollState2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
        int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
        ScrollState2 scrollState2 = this.owner;
        int minSize = scrollState2.minSize;
        int verticalRange = scrollState2.recyclerView.computeVerticalScrollRange();
        int verticalTrackLength = scrollState2.verticalTrackLength;
        // A thumb shows only when the content is longer than its track and the track is at least
        // minSize.
        scrollState2.verticalVisible = verticalRange - verticalTrackLength > 0 && verticalTrackLength >= minSize;
        int horizontalRange = scrollState2.recyclerView.computeHorizontalScrollRange();
        int horizontalTrackLength = scrollState2.horizontalTrackLength;
        boolean horizontalVisible = horizontalRange - horizontalTrackLength > 0 && horizontalTrackLength >= minSize;
        scrollState2.horizontalVisible = horizontalVisible;
        boolean verticalVisible = scrollState2.verticalVisible;
        // setState(0) is skipped when the state is already 0, so repeated scrolls with nothing to
        // show change nothing.
        if (!verticalVisible && !horizontalVisible) {
            if (scrollState2.visibilityState != 0) {
                scrollState2.setState(0);
                return;
            }
            return;
        }
        if (verticalVisible) {
            float trackLength = verticalTrackLength;
            // Track 1000, range 4000 and offset 1000 give an offset of (500 + 1000) * 1000 / 4000
            // = 375 and a length of min(1000, 1000000 / 4000) = 250; the length uses integer
            // division.
            scrollState2.verticalThumbOffset = (int) ((trackLength / 2.0f + computeVerticalScrollOffset) * trackLength / verticalRange);
            scrollState2.verticalThumbLength = Math.min(verticalTrackLength, verticalTrackLength * verticalTrackLength / verticalRange);
        }
        if (scrollState2.horizontalVisible) {
            float trackLength = horizontalTrackLength;
            scrollState2.horizontalThumbOffset = (int) ((trackLength / 2.0f + computeHorizontalScrollOffset) * trackLength / horizontalRange);
            scrollState2.horizontalThumbLength = Math.min(horizontalTrackLength, horizontalTrackLength * horizontalTrackLength / horizontalRange);
        }
        // A scroll leaves any state other than 0 or 1 as it is.
        int state = scrollState2.visibilityState;
        if (state == 0 || state == 1) {
            scrollState2.setState(1);
        }
    }
}
