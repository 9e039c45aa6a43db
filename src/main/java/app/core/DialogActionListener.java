package app.core;

import android.app.Dialog;
import android.view.View;

// A dialog's cancel button: closes the dialog (the settings dialog's cancel, kind 1; the odds editor's, kind 0).
public final class DialogActionListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogActionListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
