package app.core;

import com.example.myapplication.MainActivity;

// On the UI thread after edited lines were submitted again (InputFlowTask kind 1): the caller's callback gets the
// result text ("" when every changed line was accepted).
public final class UiCallbackTask implements Runnable {
    public final MainActivity activity;
    public final ActionCallback callback;
    public final String resultText;
    public final int kind;

    public UiCallbackTask(MainActivity activity, ActionCallback callback, String resultText, int kind) {
        this.activity = activity;
        this.callback = callback;
        this.resultText = resultText;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.callback.invoke(this.resultText);
    }
}
