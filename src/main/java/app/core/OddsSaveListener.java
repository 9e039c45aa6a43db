package app.core;

import android.app.AlertDialog;
import android.view.View;

import com.example.myapplication.MainActivity;

// The odds editor's save button (MainClickListener2 kind 3): keeps the odds for the selected code in the activity's
// odds map and closes the editor.
public final class OddsSaveListener implements View.OnClickListener {
    public final MainActivity activity;
    public final NumericValue odds;
    public final AlertDialog dialog;
    public final int kind;

    public OddsSaveListener(MainActivity activity, NumericValue odds, AlertDialog dialog, int kind) {
        this.activity = activity;
        this.odds = odds;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.activity.oddsMap.put(this.activity.getSelectedCode(), Double.valueOf(this.odds.value));
        this.dialog.dismiss();
    }
}
