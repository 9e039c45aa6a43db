/*
 * Wraps a FrameLayout as a RecyclerView view holder with no extra state.
 */
package app.core;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {
    public FrameViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
