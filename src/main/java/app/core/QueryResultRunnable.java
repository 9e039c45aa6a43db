package app.core;

import com.example.myapplication.MainActivity;

// QueryRunnable's UI half: a stale request (not the page's latest) is dropped; a refusal or an error is
// toasted (an error clears the shown result unless it keeps it); a reply becomes the page's query result, and its
// editor text ("detail", RegexMatcher.buildSummaryJson) the text the segment editor splits (MainClickListener2 kind 5).
public final class QueryResultRunnable implements Runnable {
    public final MainActivity activity;
    public final long requestId;
    public final RunQueryResult result;
    public final boolean showResult;

    public QueryResultRunnable(MainActivity activity, long requestId, RunQueryResult result, boolean showResult) {
        this.activity = activity;
        this.requestId = requestId;
        this.result = result;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        RunQueryResult result = this.result;
        if (activity.isFinishing() || activity.isDestroyed() || requestId != activity.pendingDelay) {
            return;
        }
        if (!result.ok) {
            activity.showToast(result.message);
            return;
        }
        if (result.error != null) {
            if (!result.keep) {
                activity.clearResults();
            }
            if (showResult) {
                activity.showToast(result.error);
            }
            return;
        }
        activity.queryResult = result.json;
        activity.originalText.setText(result.json.optString("detail", ""));
        activity.applyFilterStateAndDisplay();
    }
}
