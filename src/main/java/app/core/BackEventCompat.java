/*
 * Copies a platform back-gesture event into plain final fields. The constructor reads touch
 * position, progress and swipe edge once through the Api34Impl accessor, so later reads never go
 * back to the BackEvent. toString prints all four values.
 */
package app.core;

import android.window.BackEvent;

import androidx.activity.Api34Impl;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        Api34Impl backEventReader = Api34Impl.INSTANCE;
        float touchX = backEventReader.touchX(backEvent);
        float touchY = backEventReader.touchY(backEvent);
        float progress = backEventReader.progress(backEvent);
        int swipeEdge = backEventReader.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + '}';
    }
}
