/*
 * Applies one of three write plans to the SQLite database passed in as the callback argument,
 * chosen by the type given at construction. Types 0 and 1 take a RebuildSnapshot payload. They
 * either delete the record for the stored date and timestamp, or write its rows through
 * Dispatcher; type 0 first rebuilds the detail parts, and type 1 writes the summary and then a
 * detail row by hand. Any other type takes a list of customer names and resets their rows in the
 * three projection tables to a settling state for the stored record date. Every path returns
 * QueryEngine.TAG_SIX.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import o.QueryEngine;

/** SQLite 写入操作。 */
public final class DatabaseWriteAction implements ActionCallback {

    /**
     * Selects the branch in invoke: 0 rebuilds and writes, 1 writes summary and detail, and any
     * other value runs the per-name reset. The payload must match: a RebuildSnapshot for 0 and 1,
     * a List of names otherwise, or the cast in invoke throws ClassCastException.
     */
    public final int type;
    public final Object payload;
    /**
     * Record date used for deletes in types 0 and 1, for the rebuild in type 0, and as part of the
     * WHERE key of every update in the reset branch.
     */
    public final String recordDate;
    /**
     * Timestamp passed to delete and rebuild, and written to updated_at by the reset branch; type
     * 1 writes the snapshot's own now value into the detail row instead.
     */
    public final String updatedAt;

    public DatabaseWriteAction(Object payload, String recordDate, String updatedAt, int type) {
        this.type = type;
        this.payload = payload;
        this.recordDate = recordDate;
        this.updatedAt = updatedAt;
    }

    // 0: 重建快照并写入三张表；1: 写入汇总和详情；其他: 将名称列表重置为结算中。
    @Override
    public final Object invoke(Object odb) {
        int i = this.type;
        String updatedAt = this.updatedAt;
        String recordDate = this.recordDate;
        Object payload = this.payload;
        switch (i) {
            case 0: {
                RebuildSnapshot snapshot = (RebuildSnapshot) payload;
                String now = snapshot.now;
                JsonObject grid = snapshot.grid;
                String displayText = snapshot.displayText;
                SQLiteDatabase database = (SQLiteDatabase) odb;
                QueryEngine tagSix = QueryEngine.TAG_SIX;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                // Throws NullPointerException on a null database before any delete or write is
                // attempted.
                database.getClass();
                // A snapshot flagged for deletion skips all writes, and only
                // Dispatcher.deleteRecord runs. It is keyed by this action's recordDate and
                // updatedAt, not by the snapshot's own date.
                if (snapshot.shouldDelete) {
                    Dispatcher.deleteRecord(database, recordDate, updatedAt);
                } else {
                    // Rebuilds from the snapshot's display text, grid and now. Only four outputs
                    // of the result are kept: the detail object, the editor text, the segment
                    // totals and the tickets JSON.
                    RebuildSnapshot rebuilt = Dispatcher.rebuildWith(recordDate, updatedAt, displayText, grid, now);
                    JsonObject detailOut = rebuilt.detailOut;
                    String editorDetailText = rebuilt.editorDetailText;
                    String segmentTotalsJson = rebuilt.detailSegmentTotalsJson;
                    String ticketsJson = rebuilt.ticketsJson;
                    boolean shouldDelete = snapshot.shouldDelete;
                    String date = snapshot.date;
                    String name = snapshot.name;
                    int recordCount = snapshot.recordCount;
                    int totalCash = snapshot.totalCash;
                    JsonObject summary = snapshot.summary;
                    String summaryText = snapshot.winLossTag;
                    boolean hasDrawWhole = snapshot.hasDrawWhole;
                    String pendingRegion = snapshot.pendingRegion;
                    String projectionStatus = snapshot.projectionStatus;
                    String settledAt = snapshot.settledAt;
                    String shortDisplay = snapshot.shortDisplay;
                    // These null checks throw NullPointerException before the merged snapshot
                    // exists, so a missing date, name or rebuilt field means no table is written.
                    date.getClass();
                    name.getClass();
                    detailOut.getClass();
                    editorDetailText.getClass();
                    ticketsJson.getClass();
                    // Every field of the merged snapshot comes from the original snapshot except
                    // the four taken from the rebuild, so display text, grid and now stay as
                    // passed in.
                    RebuildSnapshot merged = new RebuildSnapshot(shouldDelete, date, name, recordCount, totalCash, displayText, summary, summaryText, hasDrawWhole, pendingRegion, projectionStatus, settledAt, shortDisplay, grid, detailOut, editorDetailText, segmentTotalsJson, ticketsJson, now);
                    // The summary, by-name and detail writes all read the one merged snapshot, so
                    // all three see the same rebuilt detail values.
                    Dispatcher.writeSummary(database, merged);
                    Dispatcher.writeByName(database, merged);
                    Dispatcher.writeDetail(database, merged);
                }
                return tagSix;
            }
            case 1: {
                RebuildSnapshot snapshot = (RebuildSnapshot) payload;
                SQLiteDatabase database = (SQLiteDatabase) odb;
                QueryEngine tagSix = QueryEngine.TAG_SIX;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                database.getClass();
                if (snapshot.shouldDelete) {
                    Dispatcher.deleteRecord(database, recordDate, updatedAt);
                } else {
                    // Type 1 uses Dispatcher only for the summary; the detail row below is built
                    // by hand from five snapshot fields.
                    Dispatcher.writeSummary(database, snapshot);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("record_date", snapshot.date);
                    contentValues.put("customer_name", snapshot.name);
                    contentValues.put("full_display_text", snapshot.displayText);
                    contentValues.put("summary_grid_json", snapshot.grid.toString());
                    contentValues.put("updated_at", snapshot.now);
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes on a unique key is removed and this one inserted. Columns not put
                    // here then take their defaults instead of keeping old values.
                    database.insertWithOnConflict("proj_query_detail", null, contentValues, 5);
                }
                return tagSix;
            }
            default: {
                List<String> names = (List<String>) payload;
                SQLiteDatabase database = (SQLiteDatabase) odb;
                // has_draw is written as integer 0 for every reset name.
                Integer noDraw = 0;
                database.getClass();
                for (String customerName : names) {
                    // A null summary from RegexMatcher.loadSummary, or a null total or rebate in
                    // it, becomes an empty string, so neither the grid nor the columns below
                    // receive null for these two values.
                    ProjectionSummary summary = RegexMatcher.loadSummary(recordDate, customerName);
                    String summaryTotal = summary != null ? summary.summaryTotal : null;
                    if (summaryTotal == null) {
                        summaryTotal = "";
                    }
                    String summaryRebate = summary != null ? summary.summaryRebate : null;
                    if (summaryRebate == null) {
                        summaryRebate = "";
                    }
                    Dispatcher dispatcher = Dispatcher.INSTANCE;
                    // The grid is rebuilt from only the total and rebate, and stored as JSON text
                    // in both the by-name and detail tables.
                    String string = Dispatcher.buildGrid(summaryTotal, summaryRebate).toString();
                    string.getClass();
                    // There are three value sets, one per table. The summary set blanks win,
                    // profit, short display and settled_at. The by-name set also blanks display
                    // and detail text and resets the detail JSON arrays to []. The detail set
                    // blanks its texts and empties every JSON array, tickets included. Total and
                    // rebate are kept in the first two.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("projection_status", "SETTLING");
                    contentValues.put("has_draw", noDraw);
                    contentValues.put("summary_total", summaryTotal);
                    String[] strArr = new String[2];
                    String[] strArr2 = new String[2];
                    String[] strArr3 = new String[2];
                    contentValues.put("summary_win", "");
                    contentValues.put("summary_rebate", summaryRebate);
                    contentValues.put("summary_profit", "");
                    contentValues.put("summary_profit_status", "none");
                    contentValues.put("summary_profit_suffix", "");
                    contentValues.put("short_display_text", "");
                    contentValues.put("win_loss_tag", "none");
                    contentValues.put("updated_at", updatedAt);
                    contentValues.put("settled_at", "");
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("projection_status", "SETTLING");
                    contentValues2.put("has_draw", noDraw);
                    contentValues2.put("summary_total", summaryTotal);
                    contentValues2.put("summary_win", "");
                    contentValues2.put("summary_rebate", summaryRebate);
                    contentValues2.put("summary_profit", "");
                    contentValues2.put("summary_profit_status", "none");
                    contentValues2.put("summary_profit_suffix", "");
                    contentValues2.put("display_text", "");
                    contentValues2.put("detail_display_text", "");
                    contentValues2.put("detail_stream_json", "[]");
                    contentValues2.put("detail_number_rows_json", "[]");
                    contentValues2.put("detail_text_rows_json", "[]");
                    contentValues2.put("summary_grid_json", string);
                    contentValues2.put("win_loss_tag", "none");
                    contentValues2.put("updated_at", updatedAt);
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("full_display_text", "");
                    contentValues3.put("detail_display_text", "");
                    contentValues3.put("detail_stream_json", "[]");
                    contentValues3.put("detail_number_rows_json", "[]");
                    contentValues3.put("detail_text_rows_json", "[]");
                    contentValues3.put("summary_grid_json", string);
                    contentValues3.put("detail_tickets_json", "[]");
                    contentValues3.put("updated_at", updatedAt);
                    strArr3[0] = recordDate;
                    strArr3[1] = customerName;
                    // update changes only rows that already exist for this date and name, and
                    // inserts nothing when a table lacks the row. Example: a list of two names
                    // issues six updates.
                    database.update("proj_query_summary", contentValues, "record_date = ? AND customer_name = ?", strArr3);
                    strArr2[0] = recordDate;
                    strArr2[1] = customerName;
                    database.update("proj_query_by_name", contentValues2, "record_date = ? AND customer_name = ?", strArr2);
                    strArr[0] = recordDate;
                    strArr[1] = customerName;
                    database.update("proj_query_detail", contentValues3, "record_date = ? AND customer_name = ?", strArr);
                }
                return QueryEngine.TAG_SIX;
            }
        }
    }
}
