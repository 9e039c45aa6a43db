package app.core;

import com.example.myapplication.MainActivity;

// Posted by QueryRunnable when the data engine could not start: the page's latest request shows no result.
public final class EngineNotReadyRunnable implements Runnable {
    public final MainActivity activity;
    public final long requestId;

    public EngineNotReadyRunnable(MainActivity activity, long requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && requestId == activity.pendingDelay) {
            activity.clearResults();
        }
    }
}
