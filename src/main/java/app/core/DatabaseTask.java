package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.locks.ReentrantLock;

// Adapter: Callable + Action
public final class DatabaseTask implements Callable {
    public final Action delegate;

    public DatabaseTask(Action delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object call() {
        Action action = delegate;
        ReentrantLock lock = Database.lock;
        SQLiteDatabase db = Database.database;
        if (db != null) {
            return action.execute(db);
        }

        ErrorHelper.throwIllegalStateMessage("AppDatabase not initialized");
        return null;
    }
}
