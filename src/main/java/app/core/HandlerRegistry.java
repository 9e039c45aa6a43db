package app.core;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

// Keys whose statistics wait to be rebuilt: a (date, region) RegionKey, or DefaultLicense for all.
public final class HandlerRegistry {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final LinkedHashSet<AbstractLicense> pending = new LinkedHashSet<>();

    public static void registerAll(AbstractLicense key) {
        lock.lock();
        try {
            pending.add(key);
        } finally {
            lock.unlock();
        }
    }
}
