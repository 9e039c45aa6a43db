package app.core;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

// The licence dialog's key check: kind 0 asks the licence server (on the dialog's executor),
// kind 1 shows its reply and gives the buttons back (on the UI thread).
public final class LicenseActivationTask implements Runnable {
    public final int kind;
    public final ClickHandler2 handler;
    public final String machineCode;
    // the key to check (kind 0), the server's reply (kind 1)
    public final String text;

    public LicenseActivationTask(ClickHandler2 handler, String machineCode, String key) {
        this.kind = 0;
        this.handler = handler;
        this.machineCode = machineCode;
        this.text = key;
    }

    public LicenseActivationTask(ClickHandler2 handler, String reply) {
        this.kind = 1;
        this.handler = handler;
        this.machineCode = null;
        this.text = reply;
    }

    @Override
    public final void run() {
        LicenseDialogFragment fragment = (LicenseDialogFragment) this.handler.refs[6];
        switch (this.kind) {
            case 0: {
                String refusal = LicenseServer.activate(this.machineCode, this.text);
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new LicenseActivationTask(this.handler, refusal));
                }
                return;
            }
            default: {
                fragment.activating = false;
                if (fragment.destroyed) {
                    return;
                }
                for (int i = 0; i < 4; i++) {
                    ((Button) this.handler.refs[i]).setEnabled(true);
                }
                ((TextView) this.handler.refs[5]).setText(this.text);
                return;
            }
        }
    }
}
