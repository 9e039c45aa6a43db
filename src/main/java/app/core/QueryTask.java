package app.core;

import com.example.myapplication.MainActivity;

// The query tab's debounced read (ActivityDispatcher kind 1): the day's page snapshot in the tab's mode,
// handed to the main thread, where it is shown only if no newer request came since.
public final class QueryTask implements Runnable {
    public final String date;
    public final QueryModeManager mode;
    public final MainActivity activity;
    public final long requestId;

    public QueryTask(String date, QueryModeManager mode, MainActivity activity, long requestId) {
        this.date = date;
        this.mode = mode;
        this.activity = activity;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        String page = LicenseBridge.dispatch("query_page_snapshot", new Object[]{this.date, null, this.mode.name()});
        QueryPageSnapshot snapshot = new QueryPageSnapshot(new JsonObject(page));
        this.activity.runOnUiThread(new SettleTaskRunnable(this.activity, this.requestId, snapshot));
    }
}
