/*
 * Passes a long-pressed view and the fixed tag to the Combiner and returns true so the long click
 * counts as handled; a null view throws NullPointerException before the Combiner is called.
 */
package app.core;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {

    public final Combiner listener;
    public final String tag;

    public LongClickListener(Combiner listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public final boolean onLongClick(View view) {
        view.getClass();
        listener.combine(view, tag);
        return true;
    }
}
