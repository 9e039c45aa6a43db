/*
 * Mutable anchor record for a StaggeredGridLayoutManager layout pass. It is put into the unset
 * state both when built and on each reset call.
 */
package app.core;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.Arrays;

public final class StaggeredAnchorInfo {
    public final StaggeredGridLayoutManager layoutManager;
    public int position;
    public int offset;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean mapped;
    public int[] spanReferences;

    public StaggeredAnchorInfo(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        reset();
    }


    /**
     * Unset means position -1 and offset Integer.MIN_VALUE as sentinels, with every flag false;
     * spanReferences is filled with -1 only when already allocated, so it keeps its length.
     */
    public final void reset() {
        position = -1;
        offset = Integer.MIN_VALUE;
        mapped = false;
        valid = false;
        layoutFromEnd = false;
        if (spanReferences != null) {
            Arrays.fill(spanReferences, -1);
        }
    }

}
