package app.core;

import android.app.AlertDialog;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

// DialogShowListener2's post-layout step: sets the dialog's height again once its content is laid out.
public final class DialogSizeRunnable implements Runnable {
    public final AlertDialog dialog;
    public final int height;
    public final MainActivity activity;
    public final LinearLayout root;

    public DialogSizeRunnable(AlertDialog dialog, int height, MainActivity activity, LinearLayout root) {
        this.dialog = dialog;
        this.height = height;
        this.activity = activity;
        this.root = root;
    }

    @Override
    public final void run() {
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, this.height);
        }
        this.root.requestLayout();
    }
}
