/*
 * Callable whose behaviour is picked by an integer kind fixed at construction, with one string key
 * used by every case. Kinds 0 to 2 build text by putting the key and a space before the input.
 * Kinds 3 and up take an open SQLiteDatabase and use the key as a date or a customer name in SQL.
 * They reset settling projections, register a customer if absent, purge records older than a date,
 * or delete one customer across all related tables.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.LinkedHashSet;

public final class DatabaseOperation implements ActionCallback {
    public final int kind;
    public final String key;

    public DatabaseOperation(String str, int i) {
        this.kind = i;
        this.key = str;
    }

    @Override
    public Object invoke(Object obj) {
        int i = this.kind;
        String str = this.key;
        switch (i) {
            case 0: {
                // Kind 0 takes a regex match and joins the key, a space, then groups 1 and 2 with
                // no separator: key "A" with groups "x" and "y" gives "A xy".
                RegexMatch matchResult = (RegexMatch) obj;
                matchResult.getClass();
                return str + " " + ((WrappedList) matchResult.groups()).get(1) + ((WrappedList) matchResult.groups()).get(2);
            }
            case 1: {
                // Kinds 1 and 2 behave the same: key "A" and input "b" yield "A b". A null input
                // throws at the getClass check.
                String str2 = (String) obj;
                str2.getClass();
                return str + " " + str2;
            }
            case 2: {
                String str2 = (String) obj;
                str2.getClass();
                return str + " " + str2;
            }
            case 3: {
                // Kind 3 sets rows for the key's date from SETTLING back to UNSETTLED in both
                // projection tables. The summary update count is dropped; only the
                // proj_query_by_name count is returned.
                SQLiteDatabase database = (SQLiteDatabase) obj;
                database.getClass();
                ContentValues contentValues = new ContentValues();
                contentValues.put("projection_status", "UNSETTLED");
                database.update("proj_query_summary", contentValues, "record_date = ? AND projection_status = ?", new String[]{str, "SETTLING"});
                return database.update("proj_query_by_name", contentValues, "record_date = ? AND projection_status = ?", new String[]{str, "SETTLING"});
            }
            case 4: {
                boolean z;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                sQLiteDatabase.getClass();
                // The timestamp is an ISO-8601 UTC string from Instant.toString. It is taken
                // before the lookup and is used as created_at if a row is inserted.
                String instant = Instant.now().toString();
                instant.getClass();
                // Kind 4 registers the key as a customer name. If a row already exists, the call
                // returns true without inserting.
                Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT 1 FROM customer_directory WHERE name = ? LIMIT 1", new String[]{str});
                boolean moveToFirst;
                try {
                    moveToFirst = rawQuery.moveToFirst();
                } catch (Throwable th) {
                    ObjectUtils.closeWithSuppressed(rawQuery, th);
                    throw th;
                }
                rawQuery.close();
                if (moveToFirst) {
                    return Boolean.valueOf(true);
                }
                // New customers start with a zero rebate and an empty last_input_at. The result is
                // true only when insert returns a row id other than -1, the value
                // SQLiteDatabase.insert gives on failure.
                ContentValues contentValues2 = new ContentValues();
                contentValues2.put("name", str);
                contentValues2.put("rebate_percent", Double.valueOf(0.0d));
                contentValues2.put("created_at", instant);
                contentValues2.put("last_input_at", "");
                if (sQLiteDatabase.insert("customer_directory", null, contentValues2) != -1) {
                    z = true;
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            }
            case 5: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                database.getClass();
                // Kind 5 purges everything dated strictly before the key from ten tables in one
                // transaction and returns the summed row count. For example, 3 bet_lines plus 2
                // entries and nothing else gives 5. The draws table is filtered on draw_date
                // instead of record_date.
                database.beginTransaction();
                int deleted;
                try {
                    deleted = database.delete("bet_lines", "record_date < ?", new String[]{str})
                            + database.delete("entry_region_stats", "record_date < ?", new String[]{str})
                            + database.delete("entry_segments", "record_date < ?", new String[]{str})
                            + database.delete("entries", "record_date < ?", new String[]{str})
                            + database.delete("draws", "draw_date < ?", new String[]{str})
                            + database.delete("proj_query_by_name", "record_date < ?", new String[]{str})
                            + database.delete("proj_query_summary", "record_date < ?", new String[]{str})
                            + database.delete("proj_query_detail", "record_date < ?", new String[]{str})
                            + database.delete("proj_stats_by_region", "record_date < ?", new String[]{str})
                            + database.delete("query_name_daily_snapshot", "record_date < ?", new String[]{str});
                    // Success is marked only after all ten deletes have run. A throw from any of
                    // them skips this line, so endTransaction in finally rolls every delete back.
                    database.setTransactionSuccessful();
                    return Integer.valueOf(deleted);
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                // Removes the customer and every record that refers to them.
                SQLiteDatabase sQLiteDatabase2 = (SQLiteDatabase) obj;
                sQLiteDatabase2.getClass();
                // The lookups and deletes share one transaction, so a throw before
                // setTransactionSuccessful undoes every delete already made.
                sQLiteDatabase2.beginTransaction();
                try {
                    Cursor rawQuery3 = sQLiteDatabase2.rawQuery("SELECT 1 FROM customer_directory WHERE name = ? LIMIT 1", new String[]{str});
                    boolean moveToFirst;
                    try {
                        moveToFirst = rawQuery3.moveToFirst();
                    } catch (Throwable th) {
                        ObjectUtils.closeWithSuppressed(rawQuery3, th);
                        throw th;
                    }
                    rawQuery3.close();
                    // Entry dates are trimmed, and nulls and blanks are skipped. The LinkedHashSet
                    // drops duplicates and keeps first-seen order, and these dates go into the
                    // result.
                    LinkedHashSet linkedHashSet = new LinkedHashSet<>();
                    Cursor rawQuery4 = sQLiteDatabase2.rawQuery("SELECT DISTINCT record_date FROM entries WHERE customer_name = ?", new String[]{str});
                    try {
                        while (rawQuery4.moveToNext()) {
                            String string = rawQuery4.getString(0);
                            if (string != null) {
                                String date = TextUtils2.trim(string).toString();
                                if (date.length() > 0) {
                                    linkedHashSet.add(date);
                                }
                            }
                        }
                    } catch (Throwable th) {
                        ObjectUtils.closeWithSuppressed(rawQuery4, th);
                        throw th;
                    }
                    rawQuery4.close();
                    // COUNT(*) returns one row, so the 0 fallback only covers an empty cursor.
                    Cursor rawQuery2 = sQLiteDatabase2.rawQuery("SELECT COUNT(*) FROM entries WHERE customer_name = ?", new String[]{str});
                    int count;
                    try {
                        count = rawQuery2.moveToFirst() ? rawQuery2.getInt(0) : 0;
                    } catch (Throwable th) {
                        ObjectUtils.closeWithSuppressed(rawQuery2, th);
                        throw th;
                    }
                    rawQuery2.close();
                    // A customer with no directory row, no entries and no entry dates takes this
                    // early return. Nothing has been written yet, and finally still ends the
                    // transaction.
                    if (!moveToFirst && count == 0 && linkedHashSet.isEmpty()) {
                        return new CascadeDeleteResult(12, str, "");
                    }
                    // Child tables are cleared before entries, and the directory row goes last.
                    // These delete counts are not used; the count reported is the entries total
                    // read above.
                    sQLiteDatabase2.delete("bet_lines", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("entry_region_stats", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("entry_segments", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("entries", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("proj_query_by_name", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("proj_query_summary", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("proj_query_detail", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("query_name_daily_snapshot", "customer_name = ?", new String[]{str});
                    sQLiteDatabase2.delete("customer_directory", "name = ?", new String[]{str});
                    sQLiteDatabase2.setTransactionSuccessful();
                    // The result carries true, the name, the entry count from before deletion and
                    // the collected dates as a list.
                    return new CascadeDeleteResult(true, str, count, ListOps.toList(linkedHashSet), "");
                } finally {
                    sQLiteDatabase2.endTransaction();
                }
            }
        }
    }
}
