/*
 * Routes clicks on the main screen to one of several actions chosen by the action code fixed at
 * construction. Code 0 closes and forgets the activity's progress dialog, code 1 advances the
 * statistics order mode and reloads the statistics, and codes 2 to 4 and any other value switch
 * the visible tab. Code 1 reads the activity's activeRequest and displayMode and then writes
 * displayMode, the order button text and its background, so btnStatsOrder must be set up before
 * that click.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value other than 0 to 4 falls through to the last tab.
     */
    public final int action;

    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // 0：关闭弹窗；1：切换统计排序；其余：切换标签页
        switch (action) {

            case 0: {
                int i = MainActivity.initialMode;
                Dialog dialog = activity.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Cleared even when no dialog was showing, so the field is null after any close
                // click.
                activity.progressDialog = null;
                break;
            }
            case 1: {
                JsonObject jsonObject = activity.activeRequest;
                final String displayModeName = activity.displayMode.name();
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                displayModeName.getClass();
                AllocatePlan allocate_result;
                // Two labelled blocks choose the plan: break noData falls through to the failure
                // plan, while break resolved jumps past it with a success plan already built.
                resolved:
                {
                    noData:
                    {
                        // The request counts as having data when the first array is non-empty,
                        // else the second array is non-empty, else the string read with a default
                        // is non-blank after trimming; a null request or none of these leads to
                        // the failure plan.
                        if (jsonObject != null) {
                            StringFogImpl fogImpl = StringFogDecoder.fogImpl;
                            JsonArray jsonArray = jsonObject.getArray(fogImpl.decrypt(new byte[]{}, new byte[]{}));
                            if (jsonArray == null || jsonArray.items.size() <= 0) {
                                JsonArray jsonArray2 = jsonObject.getArray(fogImpl.decrypt(new byte[]{}, new byte[]{}));
                                if (jsonArray2 == null || jsonArray2.items.size() <= 0) {
                                    String string = jsonObject.getString(fogImpl.decrypt(new byte[]{}, new byte[]{}), "");
                                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                    string.getClass();
                                    if (TextUtils2.trim(string).toString().length() <= 0) {
                                        break noData;
                                    }
                                }
                            }
                            // Each check compares the current mode name with a fixed text and
                            // builds a successful plan, and the last one is taken when neither
                            // matches; the plan's message later picks the next mode and its label
                            // becomes the button text.
                            if (displayModeName.equals(fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                String message = fogImpl.decrypt(new byte[]{}, new byte[]{});
                                String label = fogImpl.decrypt(new byte[]{}, new byte[]{});
                                allocate_result = new AllocatePlan(8, message, label, null, true);
                                break resolved;
                            }
                            if (displayModeName.equals(fogImpl.decrypt(new byte[]{}, new byte[]{}))) {
                                String message = fogImpl.decrypt(new byte[]{}, new byte[]{});
                                String label = fogImpl.decrypt(new byte[]{}, new byte[]{});
                                allocate_result = new AllocatePlan(8, message, label, null, true);
                                break resolved;
                            }
                            String message = fogImpl.decrypt(new byte[]{}, new byte[]{});
                            String label = fogImpl.decrypt(new byte[]{}, new byte[]{});
                            allocate_result = new AllocatePlan(8, message, label, null, true);
                            break resolved;
                        }
                    }
                    // Reached only when there is no request or it holds no data; this plan is not
                    // ok and carries only an error text.
                    String string2 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                    allocate_result = new AllocatePlan(6, null, null, string2, false);
                }

                // A failed plan changes nothing on screen, and its error text is toasted only when
                // it is not blank.
                if (!allocate_result.ok) {
                    String string3 = allocate_result.errorText;
                    if (!TextUtils2.isBlank(string3)) {
                        activity.showToast(string3);
                    }
                } else {
                    OrderType order_type;

                    String string4 = allocate_result.message;
                    // The message maps to MOST or LEAST by exact match; any other value, null
                    // included, selects DEFAULT.
                    if (Intrinsics.areEqual(string4, "MOST")) {
                        order_type = OrderType.MOST;
                    } else if (Intrinsics.areEqual(string4, "LEAST")) {
                        order_type = OrderType.LEAST;
                    } else {

                        order_type = OrderType.DEFAULT;
                    }

                    activity.displayMode = order_type;

                    TextView textView = activity.btnStatsOrder;
                    if (textView == null) {
                        // Kotlin's lateinit check: this call always throws, so the following throw
                        // is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("btnStatsOrder");
                        throw null;
                    }
                    textView.setText(allocate_result.label);

                    // Runs after displayMode is assigned, so it sees the new mode; the statistics
                    // reload only when a request exists.
                    activity.updateOrderButtonBackground();
                    if (jsonObject != null) {
                        activity.loadStats(jsonObject);
                    }
                }
                break;
            }
            case 2:
                int i2 = MainActivity.initialMode;
                activity.applyTabVisibility(Messages.TAB_FIRST);
                break;
            case 3:
                int i3 = MainActivity.initialMode;
                activity.applyTabVisibility(Messages.TAB_SECOND);
                break;
            case 4: {
                int i4 = MainActivity.initialMode;
                activity.applyTabVisibility(Messages.TAB_STATS);
                // Opening the statistics tab also resets its state each time.
                activity.initStatsState();
                break;
            }
            default:
                int i5 = MainActivity.initialMode;
                activity.applyTabVisibility(Messages.TAB_LAST);
                break;
        }
    }
}
