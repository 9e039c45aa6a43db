/*
 * Runs a query for MainActivity and hands the outcome to the UI thread. It first makes sure the
 * activity's data engine is ready, posting EngineNotReadyRunnable and stopping if not. In direct
 * mode it sends the target and input to the bridge's run_query call and parses the reply as JSON.
 * Otherwise it first sends a check call and runs the query only when ObjectUtils.checkResponse
 * accepts the reply. Each outcome, whether success, refused check or thrown error, becomes a
 * RunQueryResult that QueryResultRunnable receives with the request id and the showResult flag.
 */
package app.core;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;
import kotlin.Result.Failure;

public final class QueryRunnable implements Runnable {
    public final MainActivity activity;
    public final boolean direct;
    public final String target;
    public final String input;
    /**
     * Becomes the keep flag of the result built when the query throws.
     */
    public final boolean keepOnError;
    /**
     * Passed unchanged to whichever runnable is posted to the UI thread.
     */
    public final long requestId;
    public final boolean showResult;

    public QueryRunnable(MainActivity activity, boolean direct, String target, String input, boolean keepOnError,
            long requestId, boolean showResult) {
        this.activity = activity;
        this.direct = direct;
        this.target = target;
        this.input = input;
        this.keepOnError = keepOnError;
        this.requestId = requestId;
        this.showResult = showResult;
    }

    @Override
    public final void run() {
        int stable = MainActivity.STABLE;
        MainActivity activity = this.activity;
        // A false return ends the run without touching the bridge.
        boolean ready = activity.ensureDataEngine(true);
        long requestId = this.requestId;
        if (!ready) {
            activity.runOnUiThread(new EngineNotReadyRunnable(activity, requestId));
            return;
        }
        boolean direct = this.direct;
        String target = this.target;
        String input = this.input;
        boolean keepOnError = this.keepOnError;
        RunQueryResult runQueryResult;
        // The labeled block lets a refused check leave with its own result while both paths still
        // reach the single post at the end.
        build: {
            if (direct) {
                Object outcome;
                // Any throwable from the bridge or the JSON parse is caught and wrapped in a
                // Failure, so Results.exceptionOrNull can pull it back out below.
                try {
                    Object companion = kotlin.Result.Companion;
                    LicenseBridge bridge = activity.getBridge();
                    Object[] args = {target, input};
                    bridge.getClass();
                    String response = LicenseBridge.dispatch("run_query", args);
                    JsonObject json = new JsonObject(response);
                    outcome = new RunQueryResult(true, null, json, null, false, 26);
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                Throwable e = Results.exceptionOrNull(outcome);
                if (e != null) {
                    // The error result passes true first like the success result, but carries no
                    // JSON and takes the message as its error text.
                    String message = CommonUtils.concat("", e.getMessage());
                    outcome = new RunQueryResult(true, null, null, message, keepOnError, 2);
                }
                runQueryResult = (RunQueryResult) outcome;
            } else {
                LicenseBridge bridge = activity.getBridge();
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                input.getClass();
                StringFogDecoder.decode(new byte[]{},
                        new byte[]{});
                bridge.getClass();
                Object outcome;
                try {
                    Object companion = kotlin.Result.Companion;
                    byte[] methodBytes = {};
                    Object[] args = new Object[3];
                    args[0] = target;
                    args[1] = input;
                    StringFogImpl impl = StringFogDecoder.fogImpl;
                    String method = impl.decrypt(methodBytes, new byte[]{});
                    args[2] = impl.decrypt(new byte[]{},
                            new byte[]{});
                    String response = LicenseBridge.dispatch(method, args);
                    QueryGuardPlan check = ObjectUtils.checkResponse(new JsonObject(response));
                    // A refused check ends here with false, the check's message and no JSON; the
                    // query call is never made.
                    if (!check.ok) {
                        String message = check.message;
                        runQueryResult = new RunQueryResult(false, message, null, null, false, 28);
                        break build;
                    }
                    String queryResponse = LicenseBridge.dispatch(impl.decrypt(new byte[]{},
                            new byte[]{}), new Object[]{target, input});
                    JsonObject json = new JsonObject(queryResponse);
                    outcome = new RunQueryResult(true, null, json, null, false, 26);
                } catch (Throwable e) {
                    outcome = new Failure(e);
                }
                Throwable e = Results.exceptionOrNull(outcome);
                if (e != null) {
                    String message = e.getMessage();
                    // A throwable without a message yields an empty error text.
                    if (message == null) {
                        message = "";
                    }
                    ErrorNote note;
                    // Both branches build the same text and differ only in the keep flag, which
                    // ends up equal to keepOnError.
                    if (keepOnError) {
                        String text = "".concat(message);
                        note = new ErrorNote(text, true);
                    } else {
                        String text = "".concat(message);
                        note = new ErrorNote(text, false);
                    }
                    boolean keep = note.keep;
                    String text = note.text;
                    outcome = new RunQueryResult(true, null, null, text, keep, 2);
                }
                runQueryResult = (RunQueryResult) outcome;
            }
        }
        boolean showResult = this.showResult;
        // Posted on every path that passed the engine check, including failures.
        activity.runOnUiThread(new QueryResultRunnable(activity, requestId, runQueryResult, showResult));
    }
}
