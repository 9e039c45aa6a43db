/*
 * Runs a Runnable on the next display frame by wrapping it in a FrameCallbackAdapter and posting
 * it to the calling thread's Choreographer.
 */
package app.core;

import android.view.Choreographer;

public abstract class ChoreographerUtil {

    public static void postFrame(Runnable runnable) {
        Choreographer.getInstance().postFrameCallback(new FrameCallbackAdapter(runnable));
    }
}
