/*
 * Back-key handler for UnlockDialog that, when the back key is released, sends the parent fragment
 * a result saying whether to enter trial or exit, chosen by the trial flag.
 */
package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.core.os.BundleKt;

import kotlin.TuplesKt;

// 定义返回键拦截器
public final class UnlockDialogKeyListener implements DialogInterface.OnKeyListener {
    public final UnlockDialog host;
    public final boolean trial;

    public UnlockDialogKeyListener(UnlockDialog host, boolean trial) {
        this.host = host;
        this.trial = trial;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // 4 = 返回键，1 = 抬起
        if (keyCode == 4 && event.getAction() == 1) {
            String action = this.trial ? "trial" : "exit";
            this.host.getParentFragmentManager().setFragmentResult("unlock_dialog_result", BundleKt.bundleOf(TuplesKt.to("result_action", action)));
            // Only the key-up is consumed; every other event returns false and gets the dialog's
            // normal handling.
            return true;
        } else {
            return false;
        }
    }
}
