/*
 * Handles a click on an unlock dialog's trial option by publishing a 'trial' result and dismissing
 * the dialog.
 */
package app.core;

import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

public final class TrialUnlockClickListener implements View.OnClickListener {
    public final boolean trialAllowed;
    public final UnlockDialog dialog;

    public TrialUnlockClickListener(UnlockDialog dialog, boolean trialAllowed) {
        this.dialog = dialog;
        this.trialAllowed = trialAllowed;
    }

    @Override
    public final void onClick(View view) {
        UnlockDialog dialog = this.dialog;
        // The handled flag lets only the first accepted click post a result, so a double tap
        // cannot deliver it twice; when trialAllowed is false the click does nothing and the flag
        // stays clear.
        if (!dialog.handled) {
            if (this.trialAllowed) {
                dialog.handled = true;
                // The parent fragment manager delivers this bundle, with result_action set to
                // trial, to the listener registered for unlock_dialog_result.
                dialog.getParentFragmentManager().setFragmentResult("unlock_dialog_result", BundleKt.bundleOf(TuplesKt.to("result_action", "trial")));
                dialog.dismiss();
            }
        }
    }
}
