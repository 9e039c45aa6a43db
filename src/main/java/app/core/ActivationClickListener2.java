/*
 * Dialog button handler that stores the owning activity and eight strings, then on click builds an
 * ActivationTask from them and submits it to the activity's backgroundExecutor instead of running
 * it inline. The constructor only copies the values, so nothing is checked or read until the
 * button is pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.example.myapplication.MainActivity;

public final class ActivationClickListener2 implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final String recordDate;
    public final String customerName;
    public final String mode;
    public final String ticketsJson;
    public final String streamJson;
    public final String numberRowsJson;
    public final String extraValue;

    public ActivationClickListener2(MainActivity mainActivity, String recordDate, String customerName, String mode, String ticketsJson, String streamJson, String numberRowsJson, String extraValue) {
        this.activity = mainActivity;
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.mode = mode;
        this.ticketsJson = ticketsJson;
        this.streamJson = streamJson;
        this.numberRowsJson = numberRowsJson;
        this.extraValue = extraValue;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity mainActivity = this.activity;
        mainActivity.backgroundExecutor.execute(new ActivationTask(
                mainActivity, this.recordDate, this.customerName, this.mode, this.ticketsJson, this.streamJson, this.numberRowsJson, this.extraValue));
    }
}
