package app.core;

import java.util.concurrent.atomic.AtomicInteger;

// The count of projection reads in progress (CommandDispatcher2's query detail enters and leaves around its reads).
public final class Sources {
    public static final AtomicInteger readers = new AtomicInteger();

    public static void enter() {
        readers.incrementAndGet();
    }

    public static void exit() {
        readers.decrementAndGet();
    }
}
