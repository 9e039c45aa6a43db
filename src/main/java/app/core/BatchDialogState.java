package app.core;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Ref;

// The batch dialog's debounced task (posted by DebouncedTextWatcher, removed by DismissHandler): saves the
// batch as the draft.
public final class BatchDialogState implements Runnable {
    public final Ref.ObjectRef state;
    public final SharedPreferences prefs;

    public BatchDialogState(Ref.ObjectRef state, SharedPreferences prefs) {
        this.state = state;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        AutofillViews.saveState(this.prefs, this.state);
    }
}
