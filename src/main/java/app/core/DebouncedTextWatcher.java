package app.core;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * TextWatcher that debounces text-change events by 450ms.
 * Restarts the timer on each keystroke, but drops events
 * when the input state is disabled.
 */
public final class DebouncedTextWatcher implements TextWatcher {
    public final Handler handler;
    public final BatchDialogState runnable;
    public final EnabledFlag inputState;

    public DebouncedTextWatcher(Handler handler, BatchDialogState runnable, EnabledFlag inputState) {
        this.handler = handler;
        this.runnable = runnable;
        this.inputState = inputState;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancel the pending run before the enabled check, so disabling input also drops a run
        // queued by an earlier keystroke.
        handler.removeCallbacks(runnable);
        if (!inputState.enabled) {
            return;
        }
        // Each keystroke restarts the 450 ms wait, so the run fires once typing pauses for that
        // long.
        handler.postDelayed(runnable, 450L);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // no-op
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        // no-op
    }
}
