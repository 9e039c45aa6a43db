/*
 * Click handler for one button of an input dialog. It always dismisses the dialog first. Then,
 * unless silenced, it forwards an action code to the activity's handleAction. The action index
 * picks the left or right button's code from the per-button plan, and the shared defaults plan
 * fills in when that code is null.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.example.myapplication.MainActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the left-button path; every other value selects the right-button path.
     */
    public final int action;
    public final AlertDialog dialog;
    public final boolean silent;
    public final MainActivity activity;
    public final InputDialogButtonPlan entry;
    public final DialogActionPlan defaults;

    public DialogClickListener2(AlertDialog dialog, boolean silent, MainActivity activity, InputDialogButtonPlan entry, DialogActionPlan defaults, int action) {
        this.action = action;
        this.dialog = dialog;
        this.silent = silent;
        this.activity = activity;
        this.entry = entry;
        this.defaults = defaults;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DialogActionPlan defaults = this.defaults;
        InputDialogButtonPlan entry = this.entry;
        MainActivity activity = this.activity;
        boolean silent = this.silent;
        Dialog dialog = this.dialog;
        // Both paths dismiss before the silent check, so silent suppresses only handleAction,
        // never the close. Example: action 1 with rightActionCode null sends defaults.cancelCode.
        switch (action) {
            case 0:
                int mode = MainActivity.initialMode;
                dialog.dismiss();
                if (!silent) {
                    String code = entry.leftActionCode;
                    if (code == null) {
                        code = defaults.firstActionCode;
                    }

                    activity.handleAction(code);
                }
                break;
            default:
                int defaultMode = MainActivity.initialMode;
                dialog.dismiss();
                if (!silent) {
                    String code = entry.rightActionCode;
                    if (code == null) {
                        code = defaults.cancelCode;
                    }

                    activity.handleAction(code);
                }
                break;
        }
    }
}
