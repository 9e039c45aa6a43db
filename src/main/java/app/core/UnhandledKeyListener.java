/*
 * Unhandled-key listener whose handler throws NullPointerException on every call.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    @Override
    public boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        throw null;
    }
}
