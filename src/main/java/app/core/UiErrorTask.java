package app.core;

import com.example.myapplication.MainActivity;

// On the UI thread after a submission that failed (InputFlowTask kind 0): the input page shows the failure's
// message, or its class where it has none.
public final class UiErrorTask implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Throwable error;

    public UiErrorTask(MainActivity activity, int kind, Throwable error) {
        this.activity = activity;
        this.kind = kind;
        this.error = error;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.busyFlag.set(false);
        String message = this.error.getMessage();
        if (message == null || TextUtils2.isBlank(message)) {
            message = this.error.getClass().getSimpleName();
        }
        activity.tvInputResult.setText(message);
        activity.showToast(message);
    }
}
