/*
 * Dispatches a single-argument call to one of several MainActivity operations, chosen by the
 * action number fixed at construction. BaseJob keeps the receiver, owner class, name and
 * signature. invoke casts its argument, and the receiver where a branch uses it, to the types that
 * branch needs, so a wrong type fails with ClassCastException. Some branches return a computed
 * value (a pixel size, an encoded string, a Boolean); the rest do UI work on the activity and
 * return QueryEngine.TAG_SIX.
 */
package app.core;

import android.view.View;
import android.widget.Button;

import com.example.myapplication.MainActivity;

import java.util.Calendar;
import java.util.Iterator;
import o.QueryEngine;

public final class ActivityActionRunner extends BaseJob implements ActionCallback {
    /**
     * Selects the branch in invoke; any value outside 0 to 13 falls to the default pixel
     * conversion.
     */
    public final int action;

    /**
     * Passes the reference metadata to BaseJob unchanged; receiver must be a MainActivity for
     * every branch except 0.
     */
    public ActivityActionRunner(int arity, Object receiver, Class owner, String name, String signature, int action) {
        super(arity, receiver, owner, name, signature);
        this.action = action;
    }

    // Each action value stands for one MainActivity member bound to this reference.
    @Override
    public final Object invoke(Object argument) {
        switch (this.action) {
            case 0: {
                String text = (String) argument;
                int mode = MainActivity.initialMode;
                // Encoding goes through the static Sets helper only, so this branch never touches
                // the receiver.
                return Sets.encodeText(text);
            }
            case 1: {
                // Accepts any Number and truncates it with intValue, so 2.7 converts as 2; a null
                // argument throws NullPointerException.
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
            case 2: {
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
            case 3: {
                String region = (String) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                // The region test picks which draw field to read: a matching region reads
                // etHkDraw, any other reads etMacauDraw.
                String draw = ObjectUtils.areEqual(region, "") ? CommonUtils.readText(activity.etHkDraw) : CommonUtils.readText(activity.etMacauDraw);
                // True means the field text differs from its paired stored value, lastQueryDate
                // for the HK field and lastInput for the Macau field, so an unchanged field gives
                // false.
                return Boolean.valueOf(!ObjectUtils.areEqual(draw, ObjectUtils.areEqual(region, "") ? activity.lastQueryDate : activity.lastInput));
            }
            case 4: {
                String message = (String) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                activity.showToast(message);
                return QueryEngine.TAG_SIX;
            }
            case 5: {
                ((Boolean) argument).booleanValue();
                MainActivity activity = (MainActivity) receiver;
                // The saved draft is dropped first, then the draw inputs are synced and emptied
                // both in the views and in prefs, so a later restore finds nothing.
                activity.prefs.edit().remove(activity.autoEntryDraftKey).apply();
                activity.currentQuery2 = null;
                activity.syncDrawInputs(true);
                activity.etHkDraw.setText("");
                activity.etMacauDraw.setText("");
                activity.storeDisplayValue("", "");
                activity.storeDisplayValue("macau", "");
                activity.prefs.edit().putString("hk_draw", "").putString("macau_draw", "").apply();
                // The query date restarts at the start of today, and its label is refreshed only
                // after the field changes.
                activity.queryDate = MainActivity.startOfDay(Calendar.getInstance());
                activity.updateQueryDateText();
                // Every filter button is deselected before the stat button and query state are
                // refreshed, so those see no active filter.
                Iterator it = activity.filterButtons.iterator();
                while (it.hasNext()) {
                    ((Button) it.next()).setSelected(false);
                }
                activity.updateQueryStatButton();
                activity.resetQueryState();
                MainActivity.reloadQueryPage(activity);
                // The stats region falls back to the second entry of Dictionaries.regionOptions,
                // which must hold at least two items.
                activity.selectedPeriod = (String) Dictionaries.regionOptions.get(1);
                activity.btnStatsRegion.setText(activity.selectedPeriod);
                activity.updateStatsButtonBackgrounds();
                activity.calendar = MainActivity.startOfDay(Calendar.getInstance());
                activity.btnStatsToday.setText("");
                activity.activeRequest = null;
                activity.tvStatsResult.setText("");
                // Stats results are blanked, the detail stream is emptied and hidden (8 is
                // View.GONE), and the order mode returns to ALL.
                activity.updateStatsViews(null, "", "", "", "", "none", "");
                activity.llStatsDetailStream.removeAllViews();
                activity.llStatsDetailStream.setVisibility(8);
                activity.displayMode = OrderType.ALL;
                activity.btnStatsOrder.setText("");
                activity.updateOrderButtonBackground();
                // Input and name fields are cleared before the final refreshes, which then read
                // the emptied state.
                activity.resetInputState();
                activity.etName.getText().clear();
                activity.etNameQuery.getText().clear();
                activity.updateTodayButton();
                activity.updateFilterContainer();
                activity.updateReservedAuthStatus();
                return QueryEngine.TAG_SIX;
            }
            case 6: {
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
            case 7: {
                View view = (View) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                // Passes the view and the activity's getProgress value to Sets.scaleViewTree.
                Sets.scaleViewTree(view, activity.getProgress());
                return QueryEngine.TAG_SIX;
            }
            case 8: {
                String message = (String) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                activity.showToast(message);
                return QueryEngine.TAG_SIX;
            }
            case 9: {
                String message = (String) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                activity.showToast(message);
                return QueryEngine.TAG_SIX;
            }
            case 10: {
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
            case 11: {
                TabVisibilityPlan tabVisibilityPlan = (TabVisibilityPlan) argument;
                MainActivity activity = (MainActivity) receiver;
                // Each panel is shown (View.VISIBLE, 0) or removed from layout (View.GONE, 8) by
                // its own flag; the flags are independent, so several panels or none can show.
                activity.pageInput.setVisibility(tabVisibilityPlan.showInput ? 0 : 8);
                activity.pageQuery.setVisibility(tabVisibilityPlan.showQuery ? 0 : 8);
                activity.panelStats.setVisibility(tabVisibilityPlan.showStats ? 0 : 8);
                activity.panelReserved.setVisibility(tabVisibilityPlan.showReserved ? 0 : 8);
                return QueryEngine.TAG_SIX;
            }
            case 12: {
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
            case 13: {
                String message = (String) argument;
                MainActivity activity = (MainActivity) receiver;
                int mode = MainActivity.initialMode;
                activity.showToast(message);
                return QueryEngine.TAG_SIX;
            }
            default: {
                // Any unlisted action, negative ones included, converts exactly like the numbered
                // dpToPx branches.
                int value = ((Number) argument).intValue();
                int mode = MainActivity.initialMode;
                return ((MainActivity) receiver).dpToPx(value);
            }
        }
    }
}
