package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AckQueues {
    public static final ConcurrentLinkedQueue<Object> ackQueueA = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<Object> ackQueueB = new ConcurrentLinkedQueue<>();
    public static final AtomicBoolean ackPending = new AtomicBoolean(false);
}
