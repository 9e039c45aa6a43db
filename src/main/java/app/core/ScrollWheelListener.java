package app.core;

import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

// Lets the settings dialog's scroll view follow a mouse wheel: one wheel step scrolls 48dp.
public final class ScrollWheelListener implements View.OnGenericMotionListener {
    public final ActivityActionRunner dp;

    public ScrollWheelListener(ActivityActionRunner dp) {
        this.dp = dp;
    }

    @Override
    public final boolean onGenericMotion(View view, MotionEvent event) {
        if ((event.getSource() & InputDevice.SOURCE_CLASS_POINTER) == 0 || event.getAction() != MotionEvent.ACTION_SCROLL) {
            return false;
        }
        float steps = event.getAxisValue(MotionEvent.AXIS_VSCROLL);
        ((ScrollView) view).smoothScrollBy(0, (int) (-steps * ((Number) this.dp.invoke(48)).intValue()));
        return true;
    }
}
