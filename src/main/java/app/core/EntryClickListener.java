/*
 * Click handler that stores the clicked clip entry's id in a shared BatchState holder, then
 * rebuilds the entry list in the given container.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

import java.util.Set;

import kotlin.jvm.internal.Ref;

public final class EntryClickListener implements View.OnClickListener {

    /**
     * Shared with fillEntryList; onClick replaces its element, so any code holding this ref sees
     * the new state.
     */
    public final Ref.ObjectRef holder;
    public final ClipItem entry;
    public final LinearLayout container;
    public final MainActivity activity;
    public final ActionCallback callback;
    public final int index;
    public final int padding;
    public final float scale;
    public final int mode;

    public EntryClickListener(Ref.ObjectRef holder, ClipItem entry, LinearLayout container, MainActivity activity,
            ActionCallback callback, int index, int padding, float scale, int mode) {
        this.holder = holder;
        this.entry = entry;
        this.container = container;
        this.activity = activity;
        this.callback = callback;
        this.index = index;
        this.padding = padding;
        this.scale = scale;
        this.mode = mode;
    }


    @Override
    public void onClick(View v) {
        Set keys = TextRules.patterns;
        Ref.ObjectRef resultHolder = this.holder;
        BatchState state = (BatchState) resultHolder.element;
        String id = entry.id;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // These getClass calls throw NullPointerException when the holder holds null or the
        // entry's id is null, so neither value reaches copy.
        state.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        id.getClass();
        // replace the held state with a copy carrying the clicked entry's id
        resultHolder.element = BatchState.copy(state, null, null, id, 3);
        // Rebuilds after the swap with the index, padding, scale and mode captured at
        // construction, so the list is drawn from the updated holder.
        AutofillViews.fillEntryList(container, resultHolder, activity, callback, index, padding, scale, mode);
    }
}
