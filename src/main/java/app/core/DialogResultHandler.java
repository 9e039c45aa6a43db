/*
 * Handles the asynchronous result of a dialog action on MainActivity. It re-enables the dialog's
 * two buttons, shows a toast and, in some branches, schedules an AnimationEndAction for the dialog
 * 1700 ms later. Mode 0 takes a Boolean save outcome; any other mode takes a CheckResult and
 * branches on its ordinal.
 */
package app.core;

import android.app.AlertDialog;
import android.widget.Button;

import com.example.myapplication.MainActivity;
import o.QueryEngine;

/** 弹窗结果处理。 */
public final class DialogResultHandler implements ActionCallback {

    public final Button okButton;
    public final Button cancelButton;
    public final MainActivity activity;
    public final String fallbackText;
    public final AlertDialog dialog;
    public final int mode;

    public DialogResultHandler(Button okButton, Button cancelButton, MainActivity activity, String fallbackText, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.okButton = okButton;
        this.cancelButton = cancelButton;
        this.activity = activity;
        this.fallbackText = fallbackText;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        int mode = this.mode;
        AlertDialog dialog = this.dialog;
        String fallbackText = this.fallbackText;
        MainActivity activity = this.activity;
        Button cancelButton = this.cancelButton;
        Button okButton = this.okButton;
        switch (mode) {
            case 0:
                // Unboxing throws NullPointerException if value is null, and a non-Boolean value
                // throws ClassCastException.
                boolean saved = (Boolean) value;
                int i = MainActivity.initialMode;
                // The buttons are re-enabled before the outcome is checked, so they end up enabled
                // after both a failed and a successful save.
                okButton.setEnabled(true);
                cancelButton.setEnabled(true);
                if (!saved) {
                    activity.showToast("");
                    return QueryEngine.TAG_SIX;
                }
                String message = activity.statusMessage;
                // The activity's statusMessage is shown when it is not blank; otherwise
                // fallbackText is shown.
                activity.showToast(TextUtils2.isBlank(message) ? fallbackText + "" : message);
                // Only a successful save hands the dialog to AnimationEndAction with code 2, after
                // 1700 ms.
                activity.mainHandler.postDelayed(new AnimationEndAction(activity, dialog, 2), 1700L);
                return QueryEngine.TAG_SIX;
            default:
                CheckResult action = (CheckResult) value;
                int i2 = MainActivity.initialMode;
                action.getClass();
                okButton.setEnabled(true);
                cancelButton.setEnabled(true);
                // Ordinal 0 posts the delayed action with code 3, and ordinal 1 stores
                // fallbackText as the activity's currentQuery. Ordinal 2 only leaves the buttons
                // enabled; any other ordinal reaches BranchErrors.noBranchMatched and returns
                // null.
                int ordinal = action.ordinal();
                if (ordinal == 0) {
                    activity.showToast("");
                    activity.mainHandler.postDelayed(new AnimationEndAction(activity, dialog, 3), 1700L);
                    return QueryEngine.TAG_SIX;
                } else if (ordinal == 1) {
                    activity.currentQuery = fallbackText;
                    activity.showToast("");
                    return QueryEngine.TAG_SIX;
                } else if (ordinal == 2) {
                    return QueryEngine.TAG_SIX;
                } else {
                    BranchErrors.noBranchMatched();
                    return null;
                }
        }
    }
}
