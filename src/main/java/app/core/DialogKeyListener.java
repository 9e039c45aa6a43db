/*
 * Key listener for the license dialog. While the owning fragment is activating it swallows every
 * key. When the back key is released it reports a result to the parent fragment manager and
 * dismisses the dialog. The reported action is "trial" when the hosting activity's intent carries
 * extra_allow_trial_entry as true, and "exit" otherwise; listeners on "license_dialog_result" read
 * it from the bundle's result_action key.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

//종료 키 핸들러
public final class DialogKeyListener implements android.content.DialogInterface.OnKeyListener {
    public final LicenseDialogFragment owner;
    public final Dialog dialog;

    public DialogKeyListener(LicenseDialogFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, android.view.KeyEvent event) {
        // Consuming every key here stops back from closing the dialog during activation.
        if (owner.activating) return true;
        // Only ACTION_UP triggers the result, so one press reports once; other keys return false
        // and fall through to default handling.
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == android.view.KeyEvent.ACTION_UP) {
            owner.getActivity().getIntent().getBooleanExtra("extra_allow_trial_entry", false);
            if (owner.getActivity().getIntent().getBooleanExtra("extra_allow_trial_entry", false)) {
                owner.getParentFragmentManager().setFragmentResult("license_dialog_result",
                        BundleKt.bundleOf(TuplesKt.to("result_action", "trial")));
            } else {
                owner.getParentFragmentManager().setFragmentResult("license_dialog_result",
                        BundleKt.bundleOf(TuplesKt.to("result_action", "exit")));
            }
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
