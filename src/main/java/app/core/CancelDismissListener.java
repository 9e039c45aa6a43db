package app.core;

import android.content.DialogInterface;

import com.example.myapplication.MainActivity;

// The draw-save confirmation cancelled with back or outside: the save is no longer busy.
public final class CancelDismissListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public CancelDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.isBusy.set(false);
    }
}
