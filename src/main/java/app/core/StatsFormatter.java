package app.core;

import android.view.View;

// Runs a layout task again whenever the view's width changes (BottomNavController's buttons).
public final class StatsFormatter implements View.OnLayoutChangeListener {
    public final int kind;
    public final Runnable task;

    public StatsFormatter(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom,
                                     int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft) {
            this.task.run();
        }
    }
}
