package app.core;

import android.app.AlertDialog;

import com.example.myapplication.MainActivity;

// Posted 1.7 s after a name dialog's save (kind 2) or check (kind 3) succeeded: closes the dialog if the page still stands.
public final class AnimationEndAction implements Runnable {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int kind;

    public AnimationEndAction(MainActivity activity, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                if (!activity.isFinishing() && !activity.isDestroyed() && dialog.isShowing()) {
                    dialog.dismiss();
                }
        }
    }
}
