/*
 * Runnable that applies a DeleteQuerySegmentResult to MainActivity and reports the outcome through
 * a DialogResultHandler. If the activity is finishing or destroyed, it does nothing at all.
 * Otherwise it reports FALSE when guardOk is false. It may then write queryText into etNameQuery
 * and reports FALSE when deleteOk is false. On full success it stores the hint as lastQuery, hides
 * the segment editor, schedules a deferred update and reports TRUE.
 */
package app.core;

import android.widget.TextView;

import com.example.myapplication.MainActivity;

public final class NameQueryUpdater implements Runnable {
    public final DeleteQuerySegmentResult state;
    public final MainActivity activity;
    public final String queryText;
    public final DialogResultHandler callback;

    public NameQueryUpdater(MainActivity mainActivity, DeleteQuerySegmentResult deleteQuerySegmentResult, DialogResultHandler dialogResultHandler, String queryText) {
        this.activity = mainActivity;
        this.state = deleteQuerySegmentResult;
        this.callback = dialogResultHandler;
        this.queryText = queryText;
    }

    @Override
    public final void run() {
        int companionMarker = MainActivity.companion;
        MainActivity mainActivity = this.activity;
        // This early exit skips the callback, so the handler never fires for a dead activity.
        if (mainActivity.isFinishing() || mainActivity.isDestroyed()) {
            return;
        }
        DeleteQuerySegmentResult deleteQuerySegmentResult = this.state;
        if (!deleteQuerySegmentResult.guardOk) {
            this.callback.invoke(Boolean.FALSE);
            return;
        }
        // The name sync runs before the deleteOk check, so the field is updated even when the
        // delete then reports FALSE.
        if (deleteQuerySegmentResult.shouldSyncTypedName) {
            mainActivity.isLoading = true;
            TextView textView = mainActivity.etNameQuery;
            if (textView == null) {
                // The helper plus throw null make sure control never reaches setText with a null
                // view.
                ObjectUtils.throwUninitialized("etNameQuery");
                throw null;
            }
            textView.setText(this.queryText);
            mainActivity.isLoading = false;
        }
        if (!deleteQuerySegmentResult.deleteOk) {
            this.callback.invoke(Boolean.FALSE);
            return;
        }
        mainActivity.lastQuery = deleteQuerySegmentResult.hint;
        mainActivity.hideSegmentEditor(false);
        MainActivity.scheduleDeferredUpdate(mainActivity);
        this.callback.invoke(Boolean.TRUE);
    }
}
