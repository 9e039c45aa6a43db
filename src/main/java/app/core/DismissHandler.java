/*
 * Dismiss listener shared by several dialogs; kind picks what first and second hold and what is
 * released. Kinds 0 to 2 clear a stored dialog reference only when it still points at the dialog
 * being dismissed, and kind 2 also cancels a panel animation. Any other kind removes a pending
 * BatchDialogState callback from a Handler.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object first;
    public final Object second;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 0:
                AlertDialog[] dialogs = (AlertDialog[])first;
                AlertDialog shown = (AlertDialog)second;
                // The slot is cleared only if it still holds this dialog. If a newer dialog was
                // stored after this one opened, its reference is left alone.
                if (dialogs[0] == shown) {
                    dialogs[0] = null;
                }

                return;
            case 1:
                MainActivity hintActivity = (MainActivity)first;
                AlertDialog hintDialog = (AlertDialog)second;
                // This uses the same guard as kind 0, so a replacement hint dialog is not
                // forgotten when an older one closes.
                if (hintActivity.centerHintDialog == hintDialog) {
                    hintActivity.centerHintDialog = null;
                }

                return;
            case 2:
                View panel = (LinearLayout)first;
                MainActivity activity = (MainActivity)second;
                int mode = MainActivity.initialMode;
                // Any running panel animation is stopped before activeDialog is released, but only
                // if activeDialog is this dialog.
                panel.animate().cancel();
                if (activity.activeDialog == dialog) {
                    activity.activeDialog = null;
                }

                return;
            default:
                ((Handler)first).removeCallbacks((BatchDialogState)second);
        }
    }

    /**
     * The parameter order is first, kind, second, which differs from the field order.
     */
    public DismissHandler(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
