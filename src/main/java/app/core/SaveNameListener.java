/*
 * Dialog click handler that saves a name. It trims the captured name, builds a request through
 * LicenseBridge.dispatch, reads the JSON reply into a StepResult and then updates MainActivity.
 * Any Throwable from the request or the parsing becomes a Failure, and then a failed StepResult
 * carrying its message. On failure only the message is shown; on success the input fields may be
 * cleared before the names are reloaded and the message is shown.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.Objects;
import kotlin.Result.Failure;

public final class SaveNameListener implements DialogInterface.OnClickListener {
    public final String name;

    public SaveNameListener(MainActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    public final MainActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode = MainActivity.initialMode;
        String trimmedName = TextUtils2.trim(this.name).toString();
        // A blank name does nothing: no request is made and no message is shown.
        if (trimmedName.length() != 0) {
            MainActivity activity = this.activity;
            activity.getApiClient();
            Object outcome;
            try {
                Object jsonNull = JsonObject.NULL;
                StringFogImpl fog = StringFogDecoder.fogImpl;
                String url = LicenseBridge.dispatch(fog.decrypt(new byte[]{}, new byte[]{}), new Object[]{trimmedName});
                JsonObject response = new JsonObject(url);
                // The reply's boolean flag, which defaults to false, decides ok; the same kind of
                // string lookup fills the message in both branches.
                if (!response.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false)) {
                    String text = response.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                            fog.decrypt(new byte[]{}, new byte[]{}));
                    outcome = new StepResult(Objects.requireNonNull(text), false);
                } else {
                    String text = response.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                            fog.decrypt(new byte[]{}, new byte[]{}));
                    outcome = new StepResult(Objects.requireNonNull(text), true);
                }
            } catch (Throwable e) {
                outcome = new Failure(e);
            }
            // Turns a captured Failure into a StepResult with ok false and the exception's
            // message, so the cast below always sees a StepResult.
            Throwable error = Results.exceptionOrNull(outcome);
            if (error != null) {
                outcome = new StepResult(CommonUtils.concat("", error.getMessage()), false);
            }
            StepResult result = (StepResult) outcome;
            boolean ok = result.ok;
            String message = result.message;
            if (!ok) {
                activity.showMessage(message);
            } else {
                EditText nameField = activity.etName;
                if (nameField == null) {
                    ObjectUtils.throwUninitialized("etName");
                    throw null;
                }
                // The fields are cleared only when the name box still holds the name just saved,
                // so a different name entered meanwhile is kept.
                if (ObjectUtils.equals(TextUtils2.trim(nameField.getText().toString()).toString(), trimmedName)) {
                    // The flag is raised while the name field is cleared programmatically
                    activity.suppressTextWatcher = true;
                    EditText clearedName = activity.etName;
                    if (clearedName == null) {
                        ObjectUtils.throwUninitialized("etName");
                        throw null;
                    }
                    clearedName.getText().clear();
                    // The flag is lowered right after clearing, so later user edits are watched
                    // again; clearing the content field is best effort, and any error there is
                    // ignored.
                    activity.suppressTextWatcher = false;
                    try {
                        EditText contentField = activity.etContent;
                        if (contentField == null) {
                            ObjectUtils.throwUninitialized("etContent");
                            throw null;
                        }
                        contentField.getText().clear();
                    } catch (Throwable ignored) {
                    }
                }
                MainActivity.reloadNames(activity);
                activity.showMessage(message);
            }
        }
    }
}
