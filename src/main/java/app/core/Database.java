package app.core;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.locks.ReentrantLock;

// The app's SQLite database in its files dir; callers take it with acquire() and give it back with pool.offerLast.
public final class Database {
    public static final ReentrantLock LOCK = new ReentrantLock();
    public static final ConcurrentLinkedDeque<SQLiteDatabase> pool = new ConcurrentLinkedDeque<>();
    public static volatile boolean ready;
    public static volatile SQLiteDatabase connection;
    public static volatile String path;

    public static boolean isOpen(String dir) {
        SQLiteDatabase db = connection;
        return db != null && db.isOpen() && dir.equals(path);
    }

    // Opens (or reopens) the database under dir and creates its tables.
    public static void open(String dir) {
        ready = false;
        pool.clear();
        SQLiteDatabase old = connection;
        connection = null;
        if (old != null) {
            old.close();
        }
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(dir, "app.db"), null);
        DatabaseSchema.create(db);
        path = dir;
        connection = db;
        ready = true;
    }

    public static SQLiteDatabase acquire() {
        SQLiteDatabase db = pool.pollFirst();
        if (db != null && db == connection) {
            return db;
        }
        db = connection;
        if (db == null) {
            throw new IllegalStateException("AppDatabase not initialized");
        }
        return db;
    }
}
