package app.core;

import android.content.DialogInterface;

import com.example.myapplication.MainActivity;

// The draw-save confirmation's cancel button (DrawPeriodDialogTask): the region's draw field and its stored period and
// draw go back to what was saved, and the save is no longer busy.
public final class CancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String region;
    public final String storedPeriod;
    public final String storedDraw;

    public CancelListener(MainActivity activity, String region, String storedPeriod, String storedDraw) {
        this.activity = activity;
        this.region = region;
        this.storedPeriod = storedPeriod;
        this.storedDraw = storedDraw;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.storeEntryAndRefresh(region, storedPeriod, storedDraw, "");
        activity.isBusy.set(false);
    }
}
