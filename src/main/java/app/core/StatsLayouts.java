package app.core;

import android.view.View;

import java.util.List;

// The statistics tabs' look (ActivationClickListener's last kind): the tab at index is shown selected, the others not.
public final class StatsLayouts {
    private StatsLayouts() {
    }

    public static void styleTabs(List tabs, int index) {
        for (int i = 0; i < tabs.size(); i++) {
            ((View) tabs.get(i)).setSelected(i == index);
        }
    }
}
