/*
 * One listener class handles clicks for several views, choosing the action by a mode number fixed
 * at construction and casting the stored target to the type that mode expects. Mode 0 tidies an
 * EditText so its text ends with a separator. Mode 1 dismisses an AlertDialog kept in a TextView's
 * tag. Mode 2 reports an exit action from the license dialog, mode 3 runs a Task, and every other
 * mode reports an open-license action from the unlock dialog. Dialog results go back through the
 * parent fragment manager under fixed request keys.
 */
package app.core;

import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

import java.util.Set;

public final class ClearTextClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the target's runtime type must match what that branch casts
     * to, or onClick throws ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ClearTextClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        AlertDialog dialog = null;
        String str = null;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    EditText text = (EditText) target;
                    Set rules = TextRules.patterns;
                    Editable editable = text.getText();
                    if (editable != null) {
                        str = editable.toString();
                    }
                    String result = "";
                    // A null Editable is treated as empty text.
                    String raw = str == null ? "" : str;
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    String trimmed = TextUtils2.trim(raw).toString();
                    // Text that is empty after trimming is set to the empty string, with no
                    // separator added.
                    if (trimmed.length() != 0) {
                        // append a separator unless the text already ends with one (ASCII or full-width)
                        char last = TextUtils2.lastChar(trimmed);
                        // Example: '12' becomes '12,' while '12/' and '12，' are kept as they are.
                        if (last != ',' && last != '/' && last != '\uff0c' && last != '\uff0f') {
                            result = trimmed.concat(",");
                        } else {
                            result = trimmed;
                        }
                    }
                    text.setText(result);
                    // Moves the cursor to the end of the new text so typing continues after the
                    // separator.
                    text.setSelection(result.length());
                    return;
                }
            case 1:
                {
                    Object tag = ((TextView) target).getTag();
                    // The tag may hold anything; only an AlertDialog is dismissed, and a missing
                    // one is ignored.
                    if (tag instanceof AlertDialog) {
                        dialog = (AlertDialog) tag;
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
            case 2:
                {
                    LicenseDialogFragment licenseDialogFragment = (LicenseDialogFragment) target;
                    // Sending and dismissing are skipped once the fragment's handled flag is set.
                    if (!licenseDialogFragment.handled) {
                        licenseDialogFragment.getParentFragmentManager().setFragmentResult("license_dialog_result",
                                BundleKt.bundleOf(TuplesKt.to("result_action", "exit")));
                        licenseDialogFragment.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    ((Task) target).execute();
                    return;
                }
            default:
                {
                    UnlockDialog unlockDialog = (UnlockDialog) target;
                    if (!unlockDialog.handled) {
                        // Setting handled before sending means a second click on the same dialog
                        // sends no second result.
                        unlockDialog.handled = true;
                        unlockDialog.getParentFragmentManager().setFragmentResult("unlock_dialog_result",
                                BundleKt.bundleOf(TuplesKt.to("result_action", "open_license")));
                        unlockDialog.dismiss();
                    }
                    return;
                }
        }
    }
}
