package app.core;

import com.example.myapplication.MainActivity;

import kotlin.Result.Failure;

// SaveClickListener's work: "save_query_edit" (date, customer, text, not forced) off the UI thread, then on it the
// buttons come back; a saved edit closes the editor and queries the day again, a failed one is shown.
public final class SegmentSaveTask implements Runnable {
    public final SaveClickListener owner;
    public final String date;
    public final String customer;
    public final String text;
    public final Object reply;

    public SegmentSaveTask(SaveClickListener owner, String date, String customer, String text) {
        this(owner, date, customer, text, null);
    }

    public SegmentSaveTask(SaveClickListener owner, String date, String customer, String text, Object reply) {
        this.owner = owner;
        this.date = date;
        this.customer = customer;
        this.text = text;
        this.reply = reply;
    }

    @Override
    public final void run() {
        MainActivity activity = owner.activity;
        if (reply == null) {
            Object outcome;
            try {
                outcome = new JsonObject(LicenseBridge.dispatch("save_query_edit", new Object[]{date, customer, text, Boolean.FALSE}));
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            activity.runOnUiThread(new SegmentSaveTask(owner, date, customer, text, outcome));
            return;
        }
        owner.importBtn.setEnabled(true);
        owner.saveBtn.setEnabled(true);
        Throwable error = Results.exceptionOrNull(reply);
        if (error != null) {
            String message = error.getMessage();
            activity.showToast(message == null ? error.toString() : message);
            return;
        }
        owner.dialog.dismiss();
        activity.runQueryRequest();
    }
}
