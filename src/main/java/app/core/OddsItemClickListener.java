package app.core;

import android.app.AlertDialog;
import android.view.View;

import com.example.myapplication.MainActivity;

// A click on an odds row of the code settings dialog (MainClickListener2 kind 4): closes the dialog and hands the row
// to onChanged. The rows are lost with their titles (SettingsDialogs.ODDS_ITEMS is empty).
public final class OddsItemClickListener implements View.OnClickListener {
    public final OddsItem item;
    public final String code;
    public final JsonObject queryResult;
    public final JsonObject oddsConfig;
    public final MainActivity activity;
    public final AlertDialog[] dialogs;
    public final ActivityFunction onChanged;

    public OddsItemClickListener(OddsItem item, String code, JsonObject queryResult, JsonObject oddsConfig,
            MainActivity activity, AlertDialog[] dialogs, ActivityFunction onChanged) {
        this.item = item;
        this.code = code;
        this.queryResult = queryResult;
        this.oddsConfig = oddsConfig;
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
