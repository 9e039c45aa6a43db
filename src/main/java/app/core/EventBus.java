/*
 * Holds a static list of ActionCallback listeners and a handler on the main looper; dispatchEvent
 * passes a TabBecameActive event to each listener in registration order on the calling thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventBus {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void dispatchEvent(TabBecameActive event) {
        // A CopyOnWriteArrayList iterator is a snapshot, so listeners added or removed during
        // dispatch do not affect this pass.
        Iterator snapshot = listeners.iterator();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        Iterator it = snapshot;
        it.getClass();
        while (it.hasNext()) {
            ActionCallback listener = (ActionCallback) it.next();
            // A listener that throws does not stop the remaining listeners from being called.
            try {
                listener.invoke(event);
            } catch (Throwable th) {
                // errors from a listener are ignored
            }
        }
    }
}
