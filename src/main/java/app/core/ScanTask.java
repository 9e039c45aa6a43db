/*
 * Runnable that asks ConfigStore to schedule a sync with the given flag, then clears ConfigStore's
 * refreshQueued marker.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ScanTask implements Runnable {
    public final boolean flag;

    public ScanTask(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        AtomicBoolean refreshQueued = ConfigStore.refreshQueued;
        try {
            ConfigStore.INSTANCE.getClass();
            ConfigStore.scheduleSync(flag);
            // The marker is reset both on success and on any Throwable, and the Throwable itself
            // is dropped.
            refreshQueued.set(false);
        } catch (Throwable ignored) {
            refreshQueued.set(false);
        }
    }
}
