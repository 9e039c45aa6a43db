/*
 * Sizes an alert dialog when it is first shown. It measures the panel against the screen width,
 * sets the window height to three fifths of the screen height plus the panel height, and sizes the
 * root layout to that height minus 56dp, with a floor of 220dp. It then posts DialogSizeRunnable
 * to the root so that further adjustment runs after this layout pass.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.myapplication.MainActivity;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final LinearLayout panel;
    public final MainActivity activity;
    public final AlertDialog dlg;
    public final LinearLayout root;

    public DialogShowListener2(MainActivity activity, LinearLayout panel, AlertDialog dialog, LinearLayout root) {
        this.activity = activity;
        this.panel = panel;
        this.dlg = dialog;
        this.root = root;
    }

    @Override
    public final void onShow(final DialogInterface dialog) {
        int i = MainActivity.initToken;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST and 0 is UNSPECIFIED, so the panel may take up
        // to the full screen width and any height it needs.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(this.activity.getResources().getDisplayMetrics().widthPixels, Integer.MIN_VALUE);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        this.panel.measure(widthSpec, heightSpec);
        // Example: a 2000px-tall screen gives 1200, and a 300px panel makes dialogHeight 1500.
        int maxDialogHeight = (this.activity.getResources().getDisplayMetrics().heightPixels * 3) / 5;
        int panelHeight = this.panel.getMeasuredHeight();
        final int dialogHeight = maxDialogHeight + panelHeight;
        Window window = this.dlg.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the dialog spans the full width.
            window.setLayout(-1, dialogHeight);
        }
        final int panelH = dialogHeight - this.activity.dpToPx(56);
        int minPanelH = this.activity.dpToPx(220);
        final LinearLayout linearLayout = this.root;
        // At density 3, 56dp is 168px, so the root gets 1500 - 168 = 1332px, which is above the
        // 660px (220dp) floor.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, panelH < minPanelH ? minPanelH : panelH));
        linearLayout.post(new DialogSizeRunnable(this.dlg, dialogHeight, this.activity, linearLayout));
    }
}
