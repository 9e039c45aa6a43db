/*
 * Handles a dialog button press in one of two modes, fixed by which constructor built the
 * listener. Mode 0 closes its own dialog and passes the preferences and shared settings reference
 * to AutofillViews.saveState. It then closes the batch dialog if present and runs the callback.
 * Mode 1 acts only while its EnabledFlag is off: it saves the settings, or removes the stored key
 * when TextRules finds no non-default status, then closes the pending dialog and runs the
 * callback.
 */
package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Ref;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final SharedPreferences prefs;
    public final Ref.ObjectRef setting;
    /**
     * A one-slot array read at click time, so the dialog can be created or replaced after this
     * listener is built. A null slot is simply skipped.
     */
    public final AlertDialog[] dialogs;
    public final ActivityValueProvider callback;

    // Constructor for Mode 0
    public DialogClickListener(AlertDialog dialog, AlertDialog[] batchDialog, ActivityValueProvider onSaveCallback, SharedPreferences prefs, Ref.ObjectRef setting) {
        this.mode = 0;
        this.target = dialog;
        this.dialogs = batchDialog;
        this.callback = onSaveCallback;
        this.prefs = prefs;
        this.setting = setting;
    }

    // Constructor for Mode 1
    public DialogClickListener(EnabledFlag analyzeDialog, Ref.ObjectRef setting, SharedPreferences prefs, AlertDialog[] batchDialog, ActivityValueProvider onSaveCallback) {
        this.mode = 1;
        this.target = analyzeDialog;
        this.setting = setting;
        this.prefs = prefs;
        this.dialogs = batchDialog;
        this.callback = onSaveCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                final AlertDialog dialog = (AlertDialog) this.target;
                dialog.dismiss();
                AutofillViews.saveState(this.prefs, this.setting);
                AlertDialog batchDialog = dialogs[0];
                if (batchDialog != null) {
                    batchDialog.dismiss();
                }
                callback.execute();
                break;

            default:
                final EnabledFlag analyzeDialog = (EnabledFlag) this.target;
                if (!analyzeDialog.enabled) {
                    // The BatchState is read from the reference at click time, so edits made while
                    // the dialog was open are the ones checked.
                    final boolean modified = TextRules.hasNonDefaultStatus((BatchState) this.setting.element);
                    if (modified) {
                        AutofillViews.saveState(this.prefs, this.setting);
                    } else {
                        this.prefs.edit().remove(AutofillViews.PREFS_KEY).apply();
                    }
                    final AlertDialog pendingDialog = dialogs[0];
                    if (pendingDialog != null) {
                        pendingDialog.dismiss();
                    }
                    callback.execute();
                }
                break;
        }
    }
}
