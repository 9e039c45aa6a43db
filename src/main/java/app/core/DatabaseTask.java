/*
 * Runs an ActionCallback as a Callable against the shared database connection, returning whatever
 * the callback returns.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

// Adapter: Callable + Action
public final class DatabaseTask implements Callable {
    public final ActionCallback delegate;

    public DatabaseTask(ActionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object call() {
        ActionCallback action = delegate;
        ReentrantLock lock = Database.LOCK;
        // The connection is read when call runs, not at construction, so a task built before the
        // database opens still works once it is open; if it is still null, the not-initialized
        // message is reported instead.
        SQLiteDatabase db = Database.connection;
        if (db != null) {
            return action.invoke(db);
        }

        Preconditions.throwIllegalStateMessage("AppDatabase not initialized");
        return null;
    }
}
