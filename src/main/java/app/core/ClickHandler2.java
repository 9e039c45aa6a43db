package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.yuedu.app.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object[] refs;

    // kind 0: the licence dialog's confirm button, with the buttons it holds while the key is checked
    public ClickHandler2(Button confirmBtn, Button copyBtn, Button pasteBtn, Button exitBtn, EditText keyInput,
                         TextView errorView, LicenseDialogFragment fragment) {
        this.kind = 0;
        this.refs = new Object[]{confirmBtn, copyBtn, pasteBtn, exitBtn, keyInput, errorView, fragment};
    }

    // kind 1: the query segment editor's search clear button
    public ClickHandler2(EditText searchInput, MainActivity activity, ArrayList labels, Ref.IntRef focus, ArrayList rows,
                         ScrollView scrollView, ArrayList entryViews) {
        this.kind = 1;
        this.refs = new Object[]{searchInput, activity, labels, focus, rows, scrollView, entryViews};
    }

    // kind 2: the query segment editor's import button: the current segment's text goes to the input page
    public ClickHandler2(Ref.IntRef focus, ArrayList entryViews, MainActivity activity, ArrayList segments,
                         Button importBtn, Button saveBtn, AlertDialog dialog) {
        this.kind = 2;
        this.refs = new Object[]{focus, entryViews, activity, segments, importBtn, saveBtn, dialog};
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                LicenseDialogFragment fragment = (LicenseDialogFragment) this.refs[6];
                if (fragment.activating) {
                    return;
                }
                String key = TextUtils2.trim(((EditText) this.refs[4]).getText().toString()).toString();
                String machineCode = ((TextView) fragment.rootView.findViewById(R.id.tv_machine_code)).getText().toString();
                fragment.activating = true;
                for (int i = 0; i < 4; i++) {
                    ((Button) this.refs[i]).setEnabled(false);
                }
                ((TextView) this.refs[5]).setText("");
                fragment.executor.execute(new LicenseActivationTask(this, machineCode, key));
                return;
            }
            case 1: {
                ((EditText) this.refs[0]).setText("");
                MainActivity.updateEditFocus((ArrayList) this.refs[6], (Ref.IntRef) this.refs[3], true);
                return;
            }
            case 2: {
                int index = ((Ref.IntRef) this.refs[0]).element - 1;
                ArrayList entryViews = (ArrayList) this.refs[1];
                if (index < 0 || index >= entryViews.size()) {
                    return;
                }
                MainActivity activity = (MainActivity) this.refs[2];
                activity.etContent.setText(((EditText) entryViews.get(index)).getText().toString());
                ((AlertDialog) this.refs[6]).dismiss();
                return;
            }
            default:
                return;
        }
    }
}
