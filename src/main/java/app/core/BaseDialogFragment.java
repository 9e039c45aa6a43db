package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

// The app's dialog fragments: the real androidx DialogFragment, with the fields they read.
public abstract class BaseDialogFragment extends DialogFragment {
    public View rootView;
    public Dialog dialog;
    public boolean handled;
    public boolean destroyed;

    public Dialog onCreateDialog() {
        return super.onCreateDialog(null);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = onCreateDialog();
        return this.dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.rootView = view;
    }
}
