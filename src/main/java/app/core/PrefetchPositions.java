/*
 * Collects pairs of layout position and pixel distance for prefetching, stored flat in an int
 * array. collectPrefetchPositions clears the old data and has the layout manager call back into
 * addPosition, using either the prefetchDx/prefetchDy deltas or, when nested, the PagerAdapter
 * item count. If this pass gathered more entries than the layout's recorded maximum, it stores the
 * new maximum and the nested flag and calls swGzCje.iZKqJx.
 */
package app.core;

import java.util.Arrays;

public final class PrefetchPositions {
    public int count;
    public int prefetchDx;
    public int prefetchDy;
    /**
     * Holds pairs laid out as position, distance, position, distance; count is the number of
     * pairs, not ints.
     */
    public int[] prefetchArray;

    public final void collectPrefetchPositions(androidx.recyclerview.widget.skpaqWhy recyclerView, boolean nested) {
        this.count = 0;
        int[] positions = this.prefetchArray;
        if (positions != null) {
            // Cleared to -1 so entries from an earlier pass are not read as positions.
            Arrays.fill(positions, -1);
        }
        androidx.recyclerview.widget.ieBCvhu layout = recyclerView.iZKqJx;
        if (recyclerView.rdltX != null && layout != null && layout.DgRdiAm) {
            if (!nested) {
                if (!recyclerView.uiQYaRSk()) {
                    layout.eVar(this.prefetchDx, this.prefetchDy, recyclerView.mVzvjK, this);
                }
            } else if (recyclerView.mDqjS.NheznrP.size() <= 0) {
                layout.DgRdiAm(((PagerAdapter) recyclerView.rdltX).items.size(), this);
            }
            // The maximum only grows; a smaller pass leaves it unchanged.
            if (this.count > layout.ieBCvhu_2) {
                layout.ieBCvhu_2 = this.count;
                layout.skpaqWhy_2 = nested;
                recyclerView.swGzCje.iZKqJx();
            }
        }
    }

    public final void addPosition(int layoutPosition, int pixelDistance) {
        if (layoutPosition < 0) {
            Preconditions.throwIllegalArgument("Layout positions must be non-negative");
            return;
        }
        if (pixelDistance < 0) {
            Preconditions.throwIllegalArgument("Pixel distance must be non-negative");
            return;
        }
        int currentCount = this.count;
        // Pair n starts at index 2n; for example, the third pair, with count 2, goes to slots 4
        // and 5.
        int index = currentCount * 2;
        int[] existing = this.prefetchArray;
        if (existing == null) {
            // The first allocation holds two pairs.
            this.prefetchArray = new int[4];
            Arrays.fill(this.prefetchArray, -1);
        } else if (index >= existing.length) {
            // Growth doubles the array: with count 2, index 4 reaches length 4, so a new array of
            // length 8 receives the old contents.
            int[] grown = new int[currentCount * 4];
            this.prefetchArray = grown;
            System.arraycopy(existing, 0, grown, 0, existing.length);
        }
        int[] positions = this.prefetchArray;
        positions[index] = layoutPosition;
        positions[index + 1] = pixelDistance;
        this.count++;
    }
}
