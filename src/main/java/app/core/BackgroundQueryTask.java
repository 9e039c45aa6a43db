/*
 * Runs two bridge queries for one name and delivers the outcome to the activity's UI thread. The
 * first query's JSON reply, or null if it failed, goes through a guard check; a failed guard ends
 * the run with a result that carries only the guard's message. If the guard passes, metadata for
 * the category and label is fetched and a second query, which includes the rank, yields a status.
 * The DeleteQuerySegmentResult built from these is handed to a NameQueryUpdater on the UI thread,
 * with the callback and the label.
 */
package app.core;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;
import kotlin.Result.Failure;

public final class BackgroundQueryTask implements Runnable {
    public final String name;
    public final String label;
    public final String category;
    public final int rank;
    public final MainActivity activity;
    public final DialogResultHandler callback;

    public BackgroundQueryTask(String str, String str2, String str3, int i, MainActivity mainActivity, DialogResultHandler dialogCallback) {
        super();
        name = str;
        label = str2;
        category = str3;
        rank = i;
        activity = mainActivity;
        callback = dialogCallback;
    }

    @Override
    public final void run() {
        String str = name;
        int i = rank;
        int mode = MainActivity.initialMode;
        MainActivity mainActivity = activity;
        LicenseBridge bridge = mainActivity.getBridge();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String str2 = label;
        // A null label or category throws NullPointerException here, before any query runs, and
        // the bridge returned by getBridge is checked the same way below.
        str2.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String str3 = category;
        str3.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        bridge.getClass();
        Object callLogQueryService;
        // Any Throwable from the first dispatch or from parsing its reply is kept as a Failure, so
        // wlWin below becomes null and run() carries on.
        try {
            Object companion = kotlin.Result.Companion;
            Object[] objArr = new Object[3];
            objArr[0] = str;
            objArr[1] = str2;
            StringFogImpl fogImpl = StringFogDecoder.fogImpl;
            String format = fogImpl.decrypt(new byte[]{}, new byte[]{});
            objArr[2] = fogImpl.decrypt(new byte[]{}, new byte[]{});
            String query = LicenseBridge.dispatch(format, objArr);
            callLogQueryService = new JsonObject(query);
        } catch (Throwable th) {
            callLogQueryService = new Failure(th);
        }
        JsonObject wlWin = (JsonObject) (callLogQueryService instanceof Failure ? null : callLogQueryService);
        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
        // evaluateGuard also receives a null wlWin when the first query failed, so it decides that
        // case too.
        QueryGuardPlan guard = ObjectUtils.evaluateGuard(fogImpl.decrypt(new byte[]{}, new byte[]{}), wlWin);
        DeleteQuerySegmentResult resultBundle;
        // A failed guard gives a result whose first flag is false and which carries the guard's
        // message and no status.
        if (!guard.ok) {
            String msg = guard.message;
            resultBundle = new DeleteQuerySegmentResult(false, msg, false, false, null, null, 60);
        } else {
            // Metadata is fetched before the second query, so its ok flag can still be reported
            // when that query fails.
            MetaInfo queryMetaOrError = ObjectUtils.queryMeta(str3, str2);
            Object outcome;
            try {
                Object companion = kotlin.Result.Companion;
                String query = LicenseBridge.dispatch(fogImpl.decrypt(new byte[]{}, new byte[]{}),
                        new Object[]{str, str2, i});
                QueryStatus status = ObjectUtils.parseStatus(new JsonObject(query));
                boolean metaOk = queryMetaOrError.ok;
                boolean statusOk = status.ok;
                String statusDetail = status.detail;
                outcome = new DeleteQuerySegmentResult(true, null, metaOk, statusOk, statusDetail, null, 34);
            } catch (Throwable th) {
                outcome = new Failure(th);
            }
            // If the second dispatch or its parsing threw, the result still marks the guard as
            // passed and keeps metaOk, but sets status to false and puts the error message in the
            // sixth argument.
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
                boolean metaOk = queryMetaOrError.ok;
                String message = CommonUtils.concat("", error.getMessage());
                outcome = new DeleteQuerySegmentResult(true, null, metaOk, false, null, message, 18);
            }
            resultBundle = (DeleteQuerySegmentResult) outcome;
        }
        DialogResultHandler cb = callback;
        // The result is built on the calling thread and only applied through runOnUiThread, which
        // runs the updater at once when the caller is already the UI thread.
        mainActivity.runOnUiThread(new NameQueryUpdater(mainActivity, resultBundle, cb, str2));
    }
}
