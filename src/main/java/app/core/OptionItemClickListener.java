package app.core;

import android.app.AlertDialog;
import android.view.View;

import com.example.myapplication.MainActivity;

// A click on an option row of the code settings dialog (MainClickListener2 kind 4): closes the dialog and hands the
// row to onChanged. The rows are lost with their titles (SettingsDialogs.OPTION_ITEMS is empty).
public final class OptionItemClickListener implements View.OnClickListener {
    public final OptionItem item;
    public final String code;
    public final JsonObject queryResult;
    public final MainActivity activity;
    public final AlertDialog[] dialogs;
    public final ActivityFunction onChanged;

    public OptionItemClickListener(OptionItem item, String code, JsonObject queryResult, MainActivity activity,
            AlertDialog[] dialogs, ActivityFunction onChanged) {
        this.item = item;
        this.code = code;
        this.queryResult = queryResult;
        this.activity = activity;
        this.dialogs = dialogs;
        this.onChanged = onChanged;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialogs[0] != null) {
            this.dialogs[0].dismiss();
        }
        this.onChanged.apply(this.item.title);
    }
}
