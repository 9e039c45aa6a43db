package app.core;

import android.widget.EditText;

import com.example.myapplication.MainActivity;

import java.util.Set;

// The UI half of the confirmed draw save (ProjectionQueryRunnable mode 0, kind 4), as ResultUpdateTask does for the
// unconfirmed one: a saved draw is stored on the page and its message shown; a refused one marks the duplicate numbers.
public final class QueryResultTask implements Runnable {
    public final QueryResult result;
    public final MainActivity activity;
    public final String region;
    public final int kind;

    public QueryResultTask(QueryResult result, MainActivity activity, String region, int kind) {
        this.result = result;
        this.activity = activity;
        this.region = region;
        this.kind = kind;
    }

    @Override
    public final void run() {
        QueryResult data = this.result;
        MainActivity activity = this.activity;
        switch (kind) {
            default: {
                if (data.ok) {
                    activity.storeEntryAndRefresh(region, data.normalizedDate, data.normalizedDraw, data.otherNormalizedDraw);
                    activity.showToast(MainActivity.appendLine(data.message, data.settlementHint));
                    return;
                }
                Set duplicateNumbers = data.duplicateNumbers;
                if (!duplicateNumbers.isEmpty()) {
                    EditText editText = region.equals("") ? activity.etHkDraw : activity.etMacauDraw;
                    if (editText != null) {
                        MainActivity.highlightMatches(editText, duplicateNumbers);
                    }
                }
                activity.showToast(data.message);
            }
        }
    }
}
