/*
 * Handles clicks for several screens through one listener class: `kind` picks the branch, and
 * `target` and `argument` are cast to the types that branch expects, so a wrong pairing fails with
 * ClassCastException only when the view is clicked. The two license branches copy a device code to
 * the clipboard or paste clipboard text into the activation field, and both do nothing while the
 * fragment's `activating` flag is set. The other branches dismiss dialogs, clear the main
 * activity, style tabs or forward the click to a builder's callback.
 */
package app.core;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.myapplication.MainActivity;

import java.util.List;

public final class ActivationClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 each have a case in onClick; every other value, including negatives, runs the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The argument order differs from the field order: target comes first, then kind, then
     * argument.
     */
    public ActivationClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                final LicenseDialogFragment copyFragment = (LicenseDialogFragment) this.target;
                String deviceCode = (String) this.argument;
                // While activation is in progress the click is swallowed without feedback.
                if (!copyFragment.activating) {
                    Lists.copyToClipboard(copyFragment.getContext(), "machine_code", deviceCode);
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(copyFragment.getContext(), "已复制设备编号", 0).show();
                    return;
                }
                return;
            case 1:
                // Pastes the trimmed clipboard text into the activation code field.
                final LicenseDialogFragment pasteFragment = (LicenseDialogFragment) this.target;
                final EditText etActivationCode = (EditText) this.argument;
                if (!pasteFragment.activating) {
                    Context context = pasteFragment.getContext();
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    // The returned service is used only if it is a ClipboardManager; anything else
                    // leaves clipboardText null, which is handled the same as an empty clipboard.
                    Object service = context.getSystemService(StringFogDecoder.fogImpl.decrypt(new byte[]{},
                            new byte[]{}));
                    ClipboardManager clipboardManager = service instanceof ClipboardManager ? (ClipboardManager) service : null;
                    String clipboardText = null;
                    if (clipboardManager != null) {
                        ClipData clipData = clipboardManager.getPrimaryClip();
                        StringFogDecoder.decode(new byte[]{},
                                new byte[]{});
                        StringFogDecoder.decode(new byte[]{},
                                new byte[]{});
                        // Only the first clip item is read, and coerceToText turns non-text items
                        // such as URIs or intents into text.
                        if (clipData != null && clipData.getItemCount() > 0) {
                            CharSequence text = clipData.getItemAt(0).coerceToText(context);
                            if (text != null) {
                                String rawText = text.toString();
                                if (rawText != null) {
                                    // The text is normalized by TextUtils2 first, and an empty
                                    // result counts as having no clipboard text.
                                    String trimmedText = TextUtils2.normalize(rawText).toString();
                                    if (trimmedText != null && trimmedText.length() > 0) {
                                        clipboardText = trimmedText;
                                    }
                                }
                            }
                        }
                    }
                    // Both outcomes show a short toast; only the non-null path changes the field.
                    if (clipboardText == null) {
                        Toast.makeText(pasteFragment.getContext(), "", 0).show();
                        return;
                    } else {
                        etActivationCode.setText(clipboardText);
                        // Puts the cursor after the pasted code, so for a 16-character code the
                        // selection index is 16.
                        etActivationCode.setSelection(clipboardText.length());
                        Toast.makeText(pasteFragment.getContext(), "", 0).show();
                        return;
                    }
                }
                return;
            case 2:
                AlertDialog dlg = (AlertDialog) this.target;
                final MainActivity activity = (MainActivity) this.argument;
                int i = MainActivity.initToken;
                // The dialog is dismissed before the activity is cleared.
                dlg.dismiss();
                MainActivity.btnClearWithDefaults(activity, true, null, 14);
                return;
            case 3:
                ButtonListLayoutBuilder buttonListLayoutBuilder = (ButtonListLayoutBuilder) this.target;
                String str = (String) this.argument;
                Combiner combiner = buttonListLayoutBuilder.primaryCallback;
                // The clicked view and the label string from `argument` are both passed to the
                // builder's primary callback.
                combiner.combine(v, str);
                return;
            default:
                AlertDialog dialogToDismiss = (AlertDialog) this.target;
                List tabList = (List) this.argument;
                // The tabs are restyled before the dialog closes.
                StatsLayouts.styleTabs(tabList, 2);
                dialogToDismiss.dismiss();
                return;
        }
    }
}
