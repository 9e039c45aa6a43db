/*
 * Runs a database write chosen by which constructor built the object, with invoke taking the
 * SQLiteDatabase to use. In mode 0 it loads a region summary for each region code and writes a
 * SETTLING row into proj_stats_by_region. Each of those rows is inserted separately, replacing any
 * row it conflicts with. Mode 1 runs inside one transaction: it collects codes, deletes the
 * customer's 'ok' entries for the date, reinserts every EntryDraft, and touches the customer. It
 * then returns a CallResult.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import o.QueryEngine;

public final class ProjectionStatsWriter implements ActionCallback {
	/**
	 * Mode 0 comes from the list-first constructor and 1 from the string-first one. Every mode
	 * other than 0 takes the default branch.
	 */
	public final int mode;
    public final String recordDate;
    public final String updatedAt;
    public final ArrayList items;

    /**
     * Mode 1 constructor. Here str is the record date, and str2 is stored as updatedAt but is used
     * as customer_name in the delete and in touchCustomer. The list must hold EntryDraft objects.
     */
    public ProjectionStatsWriter(String str, String str2, ArrayList arrayList) {
    	this.mode = 1;
        this.recordDate = str;
        this.updatedAt = str2;
        this.items = arrayList;
    }

    @Override // app.core.ActionCallback
    public final Object invoke(Object input) {
    	ArrayList items = this.items;
    	String updatedAt = this.updatedAt;
        String recordDate = this.recordDate;
        switch (this.mode) {
			case 0: {
	            SQLiteDatabase database = (SQLiteDatabase) input;
	            // This is just a null check on the database argument.
	            database.getClass();
	            int size = items.size();
	            int i = 0;
	            while (i < size) {
	                Object item = items.get(i);
	                i++;
	                String str = (String) item;
	                // The summary may be null. Its total and rebate then both fall back to "",
	                // which is also what goes into the grid JSON.
	                ProjectionRecord projectionRecordLoadRegionSummary = RegexMatcher.loadRegionSummary(recordDate, str);
	                String summaryTotal = projectionRecordLoadRegionSummary != null ? projectionRecordLoadRegionSummary.summaryTotal : null;
	                if (summaryTotal == null) {
	                    summaryTotal = "";
	                }
	                String str2 = projectionRecordLoadRegionSummary != null ? projectionRecordLoadRegionSummary.summaryRebate : null;
	                if (str2 == null) {
	                    str2 = "";
	                }
	                Dispatcher companion = Dispatcher.INSTANCE;
	                String gridJson = Dispatcher.buildGrid(summaryTotal, str2).toString();
	                gridJson.getClass();
	                ContentValues contentValues = new ContentValues();
	                contentValues.put("record_date", recordDate);
	                contentValues.put("region_code", str);
	                // Each row starts out SETTLING with no draw, an empty settled_at, empty profit
	                // and detail text, and "[]" for the three detail JSON columns.
	                contentValues.put("projection_status", "SETTLING");
	                contentValues.put("has_draw", (Integer) 0);
	                contentValues.put("summary_text", "");
	                contentValues.put("summary_total", summaryTotal);
	                contentValues.put("summary_win", "");
	                contentValues.put("summary_rebate", str2);
	                contentValues.put("summary_profit", "");
	                contentValues.put("summary_profit_status", "none");
	                contentValues.put("summary_profit_suffix", "");
	                contentValues.put("detail_display_text", "");
	                contentValues.put("detail_stream_json", "[]");
	                contentValues.put("detail_number_rows_json", "[]");
	                contentValues.put("detail_text_rows_json", "[]");
	                contentValues.put("summary_grid_json", gridJson);
	                contentValues.put("updated_at", updatedAt);
	                contentValues.put("settled_at", "");
	                // Dispatcher.putProjectionFields receives the same date, region and status and
	                // writes into these values before the insert.
	                Dispatcher.putProjectionFields(contentValues, recordDate, str, "SETTLING", "");
	                // 5 is SQLiteDatabase.CONFLICT_REPLACE. Running this again for the same date
	                // and region therefore replaces the earlier row instead of failing.
	                database.insertWithOnConflict("proj_stats_by_region", null, contentValues, 5);
	            }
	            return QueryEngine.TAG_SIX;
			}
			default: {
	            SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) input;
				ExecutorService executor = EntryDao.executor;
				sQLiteDatabase.getClass();
	            // The delete and all reinserts commit together. If any step throws, endTransaction
	            // runs without setTransactionSuccessful and everything rolls back.
	            sQLiteDatabase.beginTransaction();
	            try {
	                // Codes are read before the delete below removes the rows they come from.
	                LinkedHashSet strings = EntryDao.collectCodes(sQLiteDatabase, recordDate, updatedAt);
	                // COALESCE counts a null entry_status as 'ok', so only entries whose status is
	                // some other value survive.
	                sQLiteDatabase.delete("entries", "record_date = ? AND customer_name = ? AND COALESCE(entry_status, 'ok') = 'ok'", new String[]{recordDate, updatedAt});
	                int size = items.size();
	                boolean anyInserted = false;
	                int i = 0;
	                while (i < size) {
	                	Object item = items.get(i);
	                	i++;
	                	EntryDao.insertEntry(sQLiteDatabase, (EntryDraft) item);
	                	anyInserted = true;
	                }
	                // This is skipped for an empty list, so touchCustomer only runs when a last
	                // draft exists. Its createdAt becomes the time passed along.
	                if (anyInserted) {
	                    EntryDao.touchCustomer(sQLiteDatabase, updatedAt, ((EntryDraft) ListOps.last(items)).createdAt);
	                }
	                sQLiteDatabase.setTransactionSuccessful();
	                // With an empty list the entries are still deleted, the customer is not
	                // touched, and the result carries the collected codes, TRUE and false.
	                return new CallResult(strings, Boolean.TRUE, anyInserted);
	            } finally {
	                sQLiteDatabase.endTransaction();
	            }
			}
		}
    }

    /**
     * Mode 0 constructor: a list of region code Strings, the record date, and the updated_at
     * timestamp.
     */
    public ProjectionStatsWriter(ArrayList arrayList, String str, String str2) {
    	this.mode = 0;
        this.items = arrayList;
        this.recordDate = str;
        this.updatedAt = str2;
    }
}
