/*
 * Routes one ActionCallback type to several MainActivity actions, chosen by the kind fixed at
 * construction, so each instance works as a separate callback bound to one activity. Most branches
 * change activity state or UI and return QueryEngine.TAG_SIX as a completion value, while kinds 2
 * and 3 and the default return what the activity helper computes. Kind 1 does the most: it
 * debounces activations, hands a numbered QueryTask to the activity's database executor, then
 * publishes a TabBecameActive event on the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import o.QueryEngine;

public final class ActivityDispatcher implements ActionCallback {

    public final int kind;
    public final MainActivity activity;

    public ActivityDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // The expected type of input depends on kind, and passing the wrong type fails with a
        // ClassCastException at the cast.
        switch (kind) {
            case 0: {
                MainActivity mainActivity = activity;
                CheckResult result = (CheckResult) input;
                if (result == CheckResult.SUCCESS) {
                    mainActivity.showToast("");
                    // After a successful check, a follow-up ActivityRunnable of kind 3 runs on the
                    // activity's main handler 1700 ms later.
                    mainActivity.mainHandler.postDelayed(new ActivityRunnable(mainActivity, 3), 1700L);
                }
                return QueryEngine.TAG_SIX;
            }
            case 1: {
                MainActivity mainActivity2 = activity;
                Messages state = (Messages) input;
                if (state == Messages.ACTIVE) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // With debounceMillis 500, a click at 1000 that follows one at 700 is ignored
                    // (300 < 500), while a click at 1200 passes and becomes the new lastClickTime.
                    if (currentTimeMillis - mainActivity2.lastClickTime >= mainActivity2.debounceMillis) {
                        mainActivity2.lastClickTime = currentTimeMillis;
                        String amount = mainActivity2.currentAmount();
                        QueryModeManager mode = mainActivity2.queryMode;
                        // pendingDelay is incremented before it is read, so each QueryTask carries
                        // an id one higher than the previous one, for example 4 then 5.
                        mainActivity2.pendingDelay += (long) 1;
                        long requestId = mainActivity2.pendingDelay;
                        mainActivity2.dbExecutor.execute(
                                new QueryTask(amount, mode, mainActivity2, requestId)
                        );
                    }
                }
                // The event is built and published for every state, not only for ACTIVE.
                Handler handler = EventBus.mainHandler;
                TabBecameActive event = new TabBecameActive(state.name());
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // On the main looper the event is dispatched inline; on any other thread it is
                // wrapped in a FragmentAction and posted to EventBus.mainHandler.
                if (ObjectUtils.equal(Looper.myLooper(), Looper.getMainLooper())) {
                    EventBus.dispatchEvent(event);
                } else {
                    EventBus.mainHandler.post(new FragmentAction(8, event));
                }
                return QueryEngine.TAG_SIX;
            }
            case 2: {
                return activity.renderTotals((TextView) input, "", "", "");
            }
            case 3: {
                // Unboxing throws a NullPointerException if input is null.
                int value = (Integer) input;
                return activity.dpToPx(value);
            }
            case 4: {
                activity.showToast((String) input);
                return QueryEngine.TAG_SIX;
            }
            case 5: {
                Task task = (Task) input;
                // The task runs on the activity's executor instead of the caller's thread.
                activity.executor.execute(new FragmentAction(7, task));
                return QueryEngine.TAG_SIX;
            }
            case 6: {
                String text = (String) input;
                TextView textView = activity.etHkDraw;
                // If etHkDraw is still null, throwUninitialized is called, and throw null keeps
                // the branch from falling through even if that call returns.
                if (textView != null) {
                    textView.setText(text);
                    return QueryEngine.TAG_SIX;
                }
                ObjectUtils.throwUninitialized("");
                throw null;
            }
            case 7: {
                String text2 = (String) input;
                TextView textView2 = activity.etMacauDraw;
                if (textView2 != null) {
                    textView2.setText(text2);
                    return QueryEngine.TAG_SIX;
                }
                ObjectUtils.throwUninitialized("etMacauDraw");
                throw null;
            }
            default: {
                return activity.renderTotals((TextView) input, "", "", "");
            }
        }
    }
}
