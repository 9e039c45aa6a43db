package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Runs a task while holding a lock shared by all callers that use the same trimmed key. */
public abstract class KeyedLocks {

    public static final ConcurrentHashMap<String, Object> locks = new ConcurrentHashMap<>();

    public static Object with(String key, Task work) {
        String normalized = TextUtils2.trim(key).toString();
        if (normalized.length() == 0) {
            return work.execute();
        }

        Object lock = locks.get(normalized);
        if (lock == null) {
            Object created = new Object();
            Object existing = locks.putIfAbsent(normalized, created);
            lock = existing != null ? existing : created;
        }

        synchronized (lock) {
            return work.execute();
        }
    }
}
