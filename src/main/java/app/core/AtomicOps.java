package app.core;

public abstract class AtomicOps {
    public abstract boolean casNext(BaseStats baseStats, Waiter waiter, Waiter waiter2);

    public abstract boolean casValue(BaseStats baseStats, Object obj, Object obj2);

    public abstract boolean casWaiting(BaseStats baseStats, UpdateResult updateResult);

    public abstract void lazySetNext(Waiter waiter, Waiter waiter2);

    public abstract void lazySetThread(Waiter waiter, Thread thread);
}
