package app.core;

import android.widget.Button;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

import kotlin.jvm.internal.Ref;

// Refreshes the batch dialog on the UI thread after its state changed: its buttons and its row list.
public final class ButtonStateUpdater implements Runnable {
    public final Button first;
    public final Button second;
    public final Button third;
    public final Button fourth;
    public final Button fifth;
    public final Ref.ObjectRef state;
    public final int stage;
    public final ActivityActionRunner dp;
    public final LinearLayout container;
    public final MainActivity activity;
    public final int paddingDp;
    public final int textSizeSp;
    public final float scale;
    public final int maxLines;
    public final int kind;

    public ButtonStateUpdater(Button first, Button second, Button third, Button fourth, Button fifth, Ref.ObjectRef state, int stage,
                              ActivityActionRunner dp, LinearLayout container, MainActivity activity, int paddingDp, int textSizeSp,
                              float scale, int maxLines, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.state = state;
        this.stage = stage;
        this.dp = dp;
        this.container = container;
        this.activity = activity;
        this.paddingDp = paddingDp;
        this.textSizeSp = textSizeSp;
        this.scale = scale;
        this.maxLines = maxLines;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AutofillViews.updateButtonsForState(this.state, this.first, this.second, this.third, this.stage, this.dp);
        AutofillViews.fillEntryList(this.container, this.state, this.activity, this.dp, this.paddingDp, this.textSizeSp, this.scale, this.maxLines);
    }
}
