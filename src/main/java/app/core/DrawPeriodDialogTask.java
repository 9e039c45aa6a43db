/*
 * Follows a draw-save precheck by asking the user how to proceed. It highlights any duplicate
 * numbers in the region's draw input and reads the region's stored period and draw from
 * SharedPreferences. It then shows an AlertDialog. The positive button forwards the new period,
 * draw, numbers and other values to ActivationClickListener2, and the negative button passes the
 * stored values to CancelListener. Cancelling the dialog goes to CancelDismissListener.
 */
package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import com.example.myapplication.MainActivity;

import java.util.Set;
import kotlin.text.StringsKt;

public final class DrawPeriodDialogTask implements Runnable {
    public final DrawSavePrecheckResult info;
    public final MainActivity activity;
    /**
     * Picks the draw input and the preference keys. The same region test is repeated for the
     * input, the period and the draw, so all three come from one region: either the hk_ keys with
     * etHkDraw, or the macau_ keys with etMacauDraw.
     */
    public final String region;
    public final String period;
    public final String draw;
    public final String extraPeriod;
    public final String numbers;
    public final String extraInfo;
    public final String next;

    public DrawPeriodDialogTask(DrawSavePrecheckResult input, MainActivity activity, String region, String period, String draw, String extraPeriod, String numbers, String extraInfo, String next) {
        this.info = input;
        this.activity = activity;
        this.region = region;
        this.period = period;
        this.draw = draw;
        this.extraPeriod = extraPeriod;
        this.numbers = numbers;
        this.extraInfo = extraInfo;
        this.next = next;
    }

    @Override
    public final void run() {
        DrawSavePrecheckResult result = this.info;
        Set conflicts = result.duplicateNumbers;
        MainActivity owner = this.activity;
        String currentRegion = this.region;
        // The highlight call is skipped when the precheck found no duplicate numbers.
        if (!conflicts.isEmpty()) {
            EditText targetInput;
            if (currentRegion.equals("")) {
                targetInput = owner.etHkDraw;
                if (targetInput == null) {
                    ObjectUtils.throwUninitialized("");
                    throw null;
                }
            } else {
                targetInput = owner.etMacauDraw;
                if (targetInput == null) {
                    ObjectUtils.throwUninitialized("etMacauDraw");
                    throw null;
                }
            }

            // 在输入框中高亮重复的号码
            MainActivity.highlightMatches(targetInput, conflicts);
        }

        String storedPeriod;
        if (currentRegion.equals("")) {
            // The stored values are read now, before the dialog shows, so the cancel path gets
            // what was stored when this task ran.
            SharedPreferences prefs = owner.prefs;
            if (prefs == null) {
                ObjectUtils.throwUninitialized("prefs");
                throw null;
            }
            // A null result is normalised to empty text before it is handed to CancelListener.
            storedPeriod = prefs.getString("hk_period", "");
            if (storedPeriod == null) {
                storedPeriod = "";
            }
        } else {
            SharedPreferences prefs = owner.prefs;
            if (prefs == null) {
                ObjectUtils.throwUninitialized("prefs");
                throw null;
            }
            storedPeriod = prefs.getString("macau_period", "");
            if (storedPeriod == null) {
                storedPeriod = "";
            }
        }

        String storedDraw;
        if (currentRegion.equals("")) {
            SharedPreferences prefs = owner.prefs;
            if (prefs == null) {
                ObjectUtils.throwUninitialized("prefs");
                throw null;
            }
            storedDraw = prefs.getString("hk_draw", "");
            if (storedDraw == null) {
                storedDraw = "";
            }
        } else {
            SharedPreferences prefs = owner.prefs;
            if (prefs == null) {
                ObjectUtils.throwUninitialized("prefs");
                throw null;
            }
            storedDraw = prefs.getString("macau_draw", "");
            if (storedDraw == null) {
                storedDraw = "";
            }
        }

        AlertDialog.Builder builder = (new AlertDialog.Builder(owner))
                .setTitle("");

        String message = result.message;
        // A blank precheck message, including one that is only whitespace, falls back to the fixed
        // text.
        builder.setMessage(StringsKt.isBlank(message) ? "检测到6+1内容已变更，但日期未变化。" : message)
                .setPositiveButton("", new ActivationClickListener2(owner, currentRegion, this.period, this.draw, this.extraPeriod, this.numbers, this.extraInfo, this.next))
                .setNegativeButton("", new CancelListener(owner, currentRegion, storedPeriod, storedDraw))
                .setOnCancelListener(new CancelDismissListener(owner)).show();
    }
}
