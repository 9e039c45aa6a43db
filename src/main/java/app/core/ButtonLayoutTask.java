package app.core;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

// A bottom navigation button's layout pass (BottomNavController): after each layout the label is kept
// on one line, its text made smaller until it fits the button's width.
public final class ButtonLayoutTask implements Runnable {
    public final int kind;
    public final View view;

    public ButtonLayoutTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        Button button = (Button) this.view;
        int width = button.getWidth() - button.getPaddingLeft() - button.getPaddingRight();
        if (width <= 0) {
            return;
        }
        button.setSingleLine(true);
        String text = button.getText().toString();
        float size = button.getTextSize();
        while (size > 1.0f && button.getPaint().measureText(text) > width) {
            size -= 1.0f;
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
