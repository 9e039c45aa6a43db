package app.core;

import android.view.View;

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
        if (!dialog.resultSent) {
            if (this.trialAllowed) {
                dialog.resultSent = true;
                dialog.eventBus().post("unlock_dialog_result", ObjectUtils.toMap(new Pair("result_action", "trial")));
                dialog.dismiss(false, false);
            }
        }
    }
}
