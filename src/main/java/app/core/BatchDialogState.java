package app.core;

import android.content.SharedPreferences;

// The batch dialog's debounced task (posted by DebouncedTextWatcher, removed by DismissHandler): saves the
// batch as the draft.
public final class BatchDialogState implements Runnable {
    public final ResultHolder2 state;
    public final SharedPreferences prefs;

    public BatchDialogState(ResultHolder2 state, SharedPreferences prefs) {
        this.state = state;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        AutofillViews.saveState(this.prefs, this.state);
    }
}
