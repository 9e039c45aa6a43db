/*
 * Bridges the platform predictive-back animation callback to four app callbacks. Started and
 * progressed events are wrapped in BackEventCompat and handed to ActionCallback instances, while
 * invoked and cancelled run Task instances with no argument.
 */
package app.core;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

public final class BackCallbackAdapter2 implements OnBackAnimationCallback {
    public final ActionCallback progressCallback;
    public final Task invokedCallback;
    public final Task cancelledCallback;
    public final ActionCallback startedCallback;

    /**
     * Parameters come in event order: started, progressed, invoked, cancelled. This differs from
     * the field declaration order.
     */
    public BackCallbackAdapter2(ActionCallback onStarted, ActionCallback onProgressed, Task onInvoked, Task onCancelled) {
        this.startedCallback = onStarted;
        this.progressCallback = onProgressed;
        this.invokedCallback = onInvoked;
        this.cancelledCallback = onCancelled;
    }

    public final void onBackCancelled() {
        this.cancelledCallback.execute();
    }

    public final void onBackInvoked() {
        this.invokedCallback.execute();
    }

    public final void onBackProgressed(BackEvent progressEvent) {
        this.progressCallback.invoke(new BackEventCompat(progressEvent));
    }

    public final void onBackStarted(BackEvent backEvent) {
        this.startedCallback.invoke(new BackEventCompat(backEvent));
    }
}
