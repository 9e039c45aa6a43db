/*
 * Window-insets listener that pads views clear of the system bars. The top view gets its base top
 * padding plus the top inset and a fixed bottom padding. The optional bottom view gets its base
 * padding plus the bottom inset. Padding is rebuilt from stored base values rather than added to
 * the current padding, so repeated inset dispatches do not pile up.
 */
package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class WindowPaddingListener implements OnApplyWindowInsetsListener {
    public final View topView;
    public final int topPadding;
    public final int bottomPadding;
    public final View bottomView;
    public final int bottomViewPadding;

    public WindowPaddingListener(View topView, int topPadding, int bottomPadding, View bottomView, int bottomViewPadding) {
        this.topView = topView;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.bottomView = bottomView;
        this.bottomViewPadding = bottomViewPadding;
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        view.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Mask 7 combines status bars, navigation bars and caption bar, which is the systemBars
        // type set.
        Insets systemInsets = insets.getInsets(7);
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        systemInsets.getClass();
        View top = this.topView;
        int paddingLeft = top.getPaddingLeft();
        int topInset = systemInsets.top;
        top.setPadding(paddingLeft, topPadding + topInset, top.getPaddingRight(), bottomPadding);
        View bottom = this.bottomView;
        if (bottom != null) {
            int bottomLeft = bottom.getPaddingLeft();
            int bottomTop = bottom.getPaddingTop();
            int bottomRight = bottom.getPaddingRight();
            int bottomInset = systemInsets.bottom;
            bottom.setPadding(bottomLeft, bottomTop, bottomRight, bottomViewPadding + bottomInset);
        }
        // The insets are returned unchanged rather than consumed.
        return insets;
    }
}
