package app.core;

import android.view.View;
import android.widget.TextView;

// The odds editor's -, + and reset buttons (MainClickListener2 kind 3): step the odds down (mode 0) or up (mode 1)
// by 0.1, or clear them (mode 2: no odds of its own), and show the new value.
public final class OddsStepListener implements View.OnClickListener {
    public final NumericValue odds;
    public final TextView view;
    public final int mode;

    public OddsStepListener(NumericValue odds, TextView view, int mode) {
        this.odds = odds;
        this.view = view;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.odds.value = TextUtil.normalizeOdds(this.odds.value - 0.1);
                break;
            case 1:
                this.odds.value = TextUtil.normalizeOdds(this.odds.value + 0.1);
                break;
            default:
                this.odds.value = TextUtil.normalizeOdds(0.0);
                break;
        }
        this.view.setText(TextUtil.formatOdds(this.odds.value));
    }
}
