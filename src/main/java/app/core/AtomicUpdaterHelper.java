/*
 * Implements the AtomicOps compare-and-set and lazy-set operations with five
 * AtomicReferenceFieldUpdater instances supplied by the caller. The three cas methods share one
 * loop: try compareAndSet, and on failure read the field again, retrying only while it still holds
 * the expected value. A spurious failure is therefore retried, and a real change by another thread
 * returns false. The two lazy methods write a Waiter's thread and next links with lazySet, which
 * orders the store without forcing it to be seen at once.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends AtomicOps {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater waitingUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.stateUpdater = atomicReferenceFieldUpdater3;
        this.waitingUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final boolean casNext(BaseStats baseStats, Waiter waiter, Waiter waiter2) {
        Object obj;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.stateUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(baseStats, waiter, waiter2)) {
                return true;
            }
            obj = atomicReferenceFieldUpdater.get(baseStats);
        } while (obj == waiter);
        return false;
    }

    @Override
    public final boolean casValue(BaseStats baseStats, Object obj, Object obj2) {
        Object obj3;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(baseStats, obj, obj2)) {
                return true;
            }
            obj3 = atomicReferenceFieldUpdater.get(baseStats);
        } while (obj3 == obj);
        return false;
    }

    @Override
    public final boolean casWaiting(BaseStats baseStats, UpdateResult updateResult) {
        Object obj;
        do {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = this.waitingUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(baseStats, updateResult, UpdateResult.WAITING)) {
                return true;
            }
            obj = atomicReferenceFieldUpdater.get(baseStats);
        } while (obj == updateResult);
        return false;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2) {
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }
}
