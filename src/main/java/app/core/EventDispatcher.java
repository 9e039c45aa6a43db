package app.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

// Data events (StatsProjectionInvalidate, RecordsPurged) to whoever listens.
public final class EventDispatcher {
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final CopyOnWriteArrayList<ActionCallback> listeners = new CopyOnWriteArrayList<>();

    public static void dispatch(Object event) {
        for (ActionCallback listener : listeners) {
            try {
                listener.invoke(event);
            } catch (Throwable th) {
                // errors from a listener are ignored
            }
        }
    }
}
