package app.core;

import android.database.sqlite.SQLiteDatabase;

// clear_business_data's database step (RemoteDispatcher kind 4, on the writer thread): deletes the business
// records, and with clearNames the customer directory too. Returns whether it was done.
public final class ToggleTask implements ActionCallback {
    public static final String[] TABLES = {"bet_lines", "entry_region_stats", "entry_segments", "entries", "draws",
            "proj_query_by_name", "proj_query_summary", "proj_query_detail", "proj_stats_by_region",
            "query_name_daily_snapshot", "order_ticket_seq"};
    public final boolean clearNames;

    public ToggleTask(boolean clearNames) {
        this.clearNames = clearNames;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        db.beginTransaction();
        try {
            for (String table : TABLES) {
                db.delete(table, null, null);
            }
            if (clearNames) {
                db.delete("customer_directory", null, null);
            }
            db.setTransactionSuccessful();
            return Boolean.TRUE;
        } finally {
            db.endTransaction();
        }
    }
}
