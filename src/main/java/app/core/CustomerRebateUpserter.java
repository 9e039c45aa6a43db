/*
 * Database callback that sets one customer's rebate percent in customer_directory. invoke receives
 * the SQLiteDatabase as its argument and runs a one-row existence query on the name. It then
 * either updates rebate_percent on the matching rows or inserts a new row with name, rebate, the
 * current instant as created_at and an empty last_input_at. It returns whether that write
 * succeeded.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;

public final class CustomerRebateUpserter implements ActionCallback {
    public final String customerName;
    public final double rebatePercent;

    public CustomerRebateUpserter(String customerName, double rebatePercent) {
        this.customerName = customerName;
        this.rebatePercent = rebatePercent;
    }

    @Override
    public final Object invoke(Object arg) {
        SQLiteDatabase database = (SQLiteDatabase) arg;
        database.getClass();
        String instant = Instant.now().toString();
        instant.getClass();
        String[] args = new String[1];
        String name = this.customerName;
        args[0] = name;
        // Only the existence of a first row is read. On a failure the cursor goes to
        // ObjectUtils.closeFinally with the error, which is then rethrown; otherwise it is closed
        // before any write.
        Cursor cursor = database.rawQuery("SELECT 1 FROM customer_directory WHERE name = ? LIMIT 1", args);
        boolean moveToFirst;
        try {
            moveToFirst = cursor.moveToFirst();
        } catch (Throwable th) {
            ObjectUtils.closeFinally(cursor, th);
            throw th;
        }
        cursor.close();
        double d = this.rebatePercent;
        boolean z;
        if (moveToFirst) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("rebate_percent", Double.valueOf(d));
            // update returns the number of rows changed, so a count of zero still yields true
            // here; only a negative count yields false.
            if (database.update("customer_directory", contentValues, "name = ?", new String[]{name}) < 0) {
                z = false;
            } else {
                z = true;
            }
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("name", name);
            contentValues.put("rebate_percent", Double.valueOf(d));
            contentValues.put("created_at", instant);
            contentValues.put("last_input_at", "");
            // insert returns -1 on failure, the only case here that yields false.
            if (database.insert("customer_directory", null, contentValues) == -1L) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }
}
