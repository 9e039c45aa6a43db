/*
 * A deferred task that delivers a QueryPageSnapshot to MainActivity for one session id. When it
 * runs, it does nothing unless the activity is still alive, its pendingDelay still equals this
 * task's id, and the session status is QUERY. Otherwise the snapshot is applied, and the query
 * state is reset when the query input is not valid.
 */
package app.core;

import com.example.myapplication.MainActivity;

public final class SettleTaskRunnable implements Runnable {
    public final MainActivity activity;
    public final long sessionId;
    public final QueryPageSnapshot result;

    public SettleTaskRunnable(MainActivity mainActivity, long j, QueryPageSnapshot queryPageSnapshot) {
        this.activity = mainActivity;
        this.sessionId = j;
        this.result = queryPageSnapshot;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = MainActivity.initialMode;
        MainActivity mainActivity = this.activity;
        // A finishing or destroyed activity is skipped so no view state is applied to a dead
        // screen.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
            long j = this.sessionId;
            // The snapshot is applied only if pendingDelay still matches this task's sessionId and
            // the status is QUERY. If either differs, the result is dropped silently.
            if (j == mainActivity.pendingDelay && mainActivity.getSessionState().status == Messages.QUERY) {
                mainActivity.applyViewState(this.result);
                // This runs after the snapshot is applied, so invalid input clears the query state
                // even though the view has just been updated.
                if (!mainActivity.isQueryInputValid()) {
                    mainActivity.resetQueryState();
                }
            }
        }
    }
}
