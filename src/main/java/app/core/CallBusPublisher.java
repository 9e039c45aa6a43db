package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

// Posts an event to its listeners on the main thread; a listener's failure is ignored.
public final class CallBusPublisher implements Runnable {
    public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object event;

    public CallBusPublisher(Object event) {
        this.event = event;
    }

    public static void publishAsync(Object event) {
        mainHandler.post(new CallBusPublisher(event));
    }

    @Override
    public final void run() {
        for (Object listener : listeners) {
            try {
                ((ActionCallback) listener).invoke(this.event);
            } catch (Throwable th) {
                // errors from a listener are ignored
            }
        }
    }
}
