package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Result.Failure;

// The settings dialog's save button (RegexMatcher.showEditDialog): sends the odds fields, the retention days and
// the three options to save_settings_bundle, shows the reply's message through onSaved and closes the dialog when
// it succeeded. The reply is read under LicenseBridge's keys ("" for success, "message").
public final class SaveSettingsClickListener implements View.OnClickListener {
    public final LinkedHashMap fields;
    public final EditText retentionInput;
    public final CheckBox startupBox;
    public final CheckBox afterSaveBox;
    public final CheckBox clearNamesBox;
    public final LicenseBridge bridge;
    public final ActivityActionRunner onSaved;
    public final AlertDialog dialog;

    public SaveSettingsClickListener(LinkedHashMap fields, EditText retentionInput, CheckBox startupBox, CheckBox afterSaveBox,
            CheckBox clearNamesBox, LicenseBridge bridge, ActivityActionRunner onSaved, AlertDialog dialog) {
        this.fields = fields;
        this.retentionInput = retentionInput;
        this.startupBox = startupBox;
        this.afterSaveBox = afterSaveBox;
        this.clearNamesBox = clearNamesBox;
        this.bridge = bridge;
        this.onSaved = onSaved;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        JsonObject odds = new JsonObject();
        for (Map.Entry entry : (Iterable<Map.Entry>) this.fields.entrySet()) {
            String text = TextUtils2.trim(((EditText) entry.getValue()).getText().toString()).toString();
            if (text.length() > 0) {
                odds.put(text, (String) entry.getKey());
            }
        }
        Integer days = NumberParser.parseIntOrNull(TextUtils2.trim(this.retentionInput.getText().toString()).toString());
        JsonObject settings = new JsonObject();
        settings.putInt("retention_days", days != null ? days : 8);
        settings.putBoolean("startup", this.startupBox.isChecked());
        settings.putBoolean("after_save", this.afterSaveBox.isChecked());
        settings.putBoolean("clear_names", this.clearNamesBox.isChecked());
        JsonObject payload = new JsonObject();
        payload.put(odds, "odds");
        payload.put(settings, "settings");
        Object outcome;
        try {
            outcome = new JsonObject(LicenseBridge.dispatch("save_settings_bundle", new Object[]{payload.toString()}));
        } catch (Throwable e) {
            outcome = new Failure(e);
        }
        Throwable error = Results.exceptionOrNull(outcome);
        if (error != null) {
            this.onSaved.invoke(CommonUtils.concat("", error.getMessage()));
            return;
        }
        JsonObject reply = (JsonObject) outcome;
        this.onSaved.invoke(reply.getString("message", ""));
        if (reply.getBoolean("", false)) {
            this.dialog.dismiss();
        }
    }
}
