/*
 * Runs one of six operations, chosen by kind, on the argument given to invoke: two string
 * transforms, three status updates on projection tables and a counter kept per date and chat.
 * recordDate and chatKey are fixed at construction and become the two keys of whichever operation
 * runs, so chatKey serves as the region code or customer name in the updates. invoke casts its
 * argument by kind, so an argument of the wrong type throws ClassCastException.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;

public final class RecordSqlOperation implements ActionCallback {
    public final int kind;
    public final String recordDate;
    public final String chatKey;

    // kind selects which operation apply() runs
    public RecordSqlOperation(int kind, String recordDate, String chatKey) {
        this.kind = kind;
        this.recordDate = recordDate;
        this.chatKey = chatKey;
    }

    @Override
    public final Object invoke(Object obj) {
        int result = kind;
        String s1 = chatKey;
        String s = recordDate;
        // Kinds 0 to 4 pick their own cases; any other kind, negative ones included, runs
        // nextTicketSequence.
        switch (result) {
            case 0:
                return joinParts(((String) obj),s,s1);
            case 1:
                return pickMatchingRule( (String) obj , s, s1);
            case 2:
                return markRegionFailed( (SQLiteDatabase) obj, s,s1);
            case 3:
                return markCustomerFailed( (SQLiteDatabase) obj, s,s1);
            case 4:
                return markRegionUnsettled( (SQLiteDatabase) obj, s,s1);
            default:
                return nextTicketSequence((SQLiteDatabase) obj, s,s1);
        }
    }

    private static String joinParts(String str, String str2, String str3) {
        return str.startsWith("") ? str + " " + str2 + str3 : CommonUtils.joinThree(str, str2, str3);
    }

    /**
     * The looked-up rule is returned only when it equals str2 or str3; otherwise the input str
     * comes back unchanged.
     */
    private static String pickMatchingRule(String str, String str2, String str3) {
        String rule = Dictionaries.lookupRule(str);
        return (ObjectUtils.equalsNullSafe(rule, str2) || ObjectUtils.equalsNullSafe(rule, str3)) ? rule : str;
    }

    /**
     * Returns the number of rows updated, which is 0 when no row has that date and region;
     * updated_at is ISO-8601 UTC text from Instant.toString().
     */
    private static int markRegionFailed(SQLiteDatabase db, String str, String str2) {
        ContentValues values = new ContentValues();
        values.put("projection_status", "FAILED");
        values.put("updated_at", Instant.now().toString());
        return db.update("proj_stats_by_region", values, "record_date = ? AND region_code = ?", new String[]{str, str2});
    }

    private static int markCustomerFailed(SQLiteDatabase db, String str, String str2) {
        ContentValues values = new ContentValues();
        values.put("projection_status", "FAILED");
        values.put("updated_at", Instant.now().toString());
        db.update("proj_query_summary", values, "record_date = ? AND customer_name = ?", new String[]{str, str2});
        // Both tables get the same values and keys, but only the proj_query_by_name count is
        // returned; the summary table's count is dropped.
        return db.update("proj_query_by_name", values, "record_date = ? AND customer_name = ?", new String[]{str, str2});
    }

    /**
     * The status condition limits the change to rows still SETTLING; unlike the FAILED updates,
     * updated_at is not written.
     */
    private static int markRegionUnsettled(SQLiteDatabase db, String str, String str2) {
        ContentValues values = new ContentValues();
        values.put("projection_status", "UNSETTLED");
        return db.update("proj_stats_by_region", values, "record_date = ? AND region_code = ? AND projection_status = ?", new String[]{str, str2, "SETTLING"});
    }

    /**
     * Reads, increments and writes back the counter in one transaction: with no row the result is
     * 0 + 1 = 1, and a stored 1 then gives 2.
     */
    private static int nextTicketSequence(SQLiteDatabase db, String str, String str2) {
        db.beginTransaction();
        int nextSeq = 0;
        Cursor cursor;
        try {
            cursor = db.rawQuery("SELECT next_seq FROM order_ticket_seq WHERE record_date = ? AND chat_key = ?", new String[]{str, str2});
        } catch (Throwable th) {
            // The transaction ends without being marked successful, so it rolls back before the
            // query error is rethrown.
            db.endTransaction();
            throw th;
        }
        try {
            if (cursor.moveToFirst()) {
                nextSeq = cursor.getInt(0);
            }
            cursor.close();
            int finalSeq = nextSeq + 1;
            ContentValues values = new ContentValues();
            values.put("record_date", str);
            values.put("chat_key", str2);
            values.put("next_seq", finalSeq);
            // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that clashes with a
            // unique constraint is replaced rather than making the insert fail.
            db.insertWithOnConflict("order_ticket_seq", null, values, 5);
            db.setTransactionSuccessful();
            db.endTransaction();
            return finalSeq;
        } catch (Throwable th) {
            try {
                ObjectUtils.addSuppressedTo(cursor, th);
                throw th;
            } catch (Throwable unused) {
                db.endTransaction();
                throw th;
            }
        }
    }
}
