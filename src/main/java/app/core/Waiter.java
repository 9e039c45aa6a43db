/*
 * Links to a next node and records the thread that constructed it; INSTANCE, made through the int
 * constructor, records no thread.
 */
package app.core;

public final class Waiter {
    public static final Waiter INSTANCE = new Waiter(0);
    public volatile Waiter next;
    public volatile Thread owner;

    public Waiter() {
        BaseStats.updater.lazySetThread(this, Thread.currentThread());
    }

    public Waiter(int ignored) {
    }
}
