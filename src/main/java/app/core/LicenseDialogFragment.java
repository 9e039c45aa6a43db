/*
 * Non-cancellable dialog that shows this device's machine code next to a field for a license key.
 * Button clicks go to separate listener objects that get this fragment plus the views or values
 * they act on. The typed key is saved under "state_input" and restored when the view is rebuilt. A
 * single-thread executor lives from onCreate to onDestroy.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yuedu.app.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import o.QueryEngine;

public final class LicenseDialogFragment extends BaseDialogFragment {
    public boolean activating;
    public ExecutorService executor;
    public int activationAttempts;
    public long lastAttemptAt;
    public long lockedUntil;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        View root = this.rootView;
        // No root view means no typed text to save; a null Editable is stored as "".
        if (root != null) {
            EditText input = root.findViewById(R.id.et_license_input);
            Editable e = input.getText();
            String text = e != null ? e.toString() : null;
            outState.putString("state_input",
                text != null ? text : "");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle save) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View root = inflater.inflate(R.layout.dialog_license, container, false);
        TextView machineView = root.findViewById(R.id.tv_machine_code);
        EditText keyInput = root.findViewById(R.id.et_license_input);
        TextView errorView = root.findViewById(R.id.tv_error);
        Button confirmBtn = root.findViewById(R.id.btn_confirm_activate);
        Button exitBtn = root.findViewById(R.id.btn_exit_app);
        Button copyBtn = root.findViewById(R.id.btn_copy_machine_code);
        Button pasteBtn = root.findViewById(R.id.btn_paste);
        // If any expected view is missing from the layout, the bare view is returned and no
        // listeners are set.
        if (machineView == null || keyInput == null || errorView == null ||
            confirmBtn == null || exitBtn == null ||
            copyBtn == null || pasteBtn == null) {
            return root;
        }

        if (save != null) {
            String s = save.getString("state_input");
            if (s != null) {
                keyInput.setText(s);
            }
        }

        // touching the field makes sure LicenseManager is initialized first
        LicenseCoordinator coordinator = LicenseCoordinator.INSTANCE;
        // The same machine code string is shown and handed to the copy listener, so what is copied
        // matches what is displayed.
        String machineCode = QueryEngine.deviceNumber();
        machineView.setText(machineCode);

        // One listener class serves two buttons, told apart by kind 0 (the machine code) or 1 (the
        // input field).
        copyBtn.setOnClickListener(new ActivationClickListener(this, 0, machineCode));
        pasteBtn.setOnClickListener(new ActivationClickListener(this, 1, keyInput));
        exitBtn.setOnClickListener(new ClearTextClickListener(2, this));
        // The confirm handler gets every button and both the input and error views, so it can act
        // on all of them while handling a click.
        confirmBtn.setOnClickListener(new ClickHandler2(
            confirmBtn, copyBtn, pasteBtn, exitBtn, keyInput, errorView, this));

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The width is 92% of the screen and -2 is WRAP_CONTENT for the height; a
                // 1080-pixel-wide screen gives 993 pixels, since the cast drops the fraction of
                // 993.6.
                window.setLayout(
                    (int) (requireContext().getResources().getDisplayMetrics().widthPixels * 0.92f),
                    -2
                );
            }
        }
    }

    @Override
    public final Dialog onCreateDialog() {
        Context context = requireContext();
        Dialog d = new Dialog(context);
        // With both flags false, back and outside touches do not dismiss it; key events go to
        // DialogKeyListener.
        d.setCancelable(false);
        d.setCanceledOnTouchOutside(false);
        d.setOnKeyListener(new DialogKeyListener(this, d));
        Window w = d.getWindow();
        if (w != null) {
            // A transparent window background lets the inflated layout draw its own background and
            // edges.
            w.setBackgroundDrawableResource(android.R.color.transparent);
        }
        return d;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One worker thread means submitted tasks run one at a time in the order they were
        // submitted.
        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void onDestroy() {
        // shutdownNow interrupts a running task and drops queued ones; the null check covers the
        // case where no executor is set.
        if (executor != null) executor.shutdownNow();
        executor = null;
        // The destroyed flag is set before super.onDestroy runs.
        destroyed = true;
        super.onDestroy();
    }
}
