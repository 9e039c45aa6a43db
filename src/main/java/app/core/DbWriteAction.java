/*
 * Writes to SQLite through one callback whose behaviour is picked by which constructor built it.
 * The five-argument constructor with a result object and grid sets mode 0. In that mode invoke
 * pushes one computed result into four tables, each row keyed by record date and customer name.
 * The constructor taking draw strings sets mode 1, which inserts or replaces a single row in the
 * draws table. The same generic fields carry different data in each mode, so invoke casts them
 * according to the mode.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;

public final class DbWriteAction implements ActionCallback {
    // 0: rewrites the summary columns of a name's projection, 1: stores a draw
    public final int classId;
    public final String date;
    public final String customerName;
    public final String value;
    public final Object source;
    public final Object extra;

    public DbWriteAction(String drawDate, String regionCode, String normalNumbersJson, String specialNumber, String derivedJson) {
        this.classId = 1;
        this.date = drawDate;
        this.customerName = regionCode;
        this.value = normalNumbersJson;
        this.source = specialNumber;
        this.extra = derivedJson;
    }

    @Override
    public final Object invoke(Object arg) {
        int i = this.classId;
        Object extra = this.extra;
        Object source = this.source;
        String value = this.value;
        String name = this.customerName;
        String date = this.date;
        // Only 0 is tested explicitly; any other classId, in practice the 1 set by the draw
        // constructor, falls through to the draw insert.
        switch (i) {
            case 0:
                SQLiteDatabase db = (SQLiteDatabase) arg;
                Outcome computedResult = (Outcome) source;
                JsonObject grid = (JsonObject) extra;
                ContentValues summaryValues = new ContentValues();
                summaryValues.put("summary_rebate", computedResult.summaryRebate);
                summaryValues.put("summary_profit", computedResult.summaryProfit);
                summaryValues.put("summary_profit_status", computedResult.summaryProfitStatus);
                summaryValues.put("summary_profit_suffix", computedResult.summaryProfitSuffix);
                summaryValues.put("win_loss_tag", computedResult.winLossTag);
                summaryValues.put("updated_at", value);
                // The result of this update and of the next two is discarded, so a missing row in
                // any of these tables is silently skipped and the call still proceeds.
                db.update("proj_query_summary", summaryValues, "record_date = ? AND customer_name = ?", new String[]{date, name});
                ContentValues byNameValues = new ContentValues();
                byNameValues.put("summary_rebate", computedResult.summaryRebate);
                byNameValues.put("summary_profit", computedResult.summaryProfit);
                byNameValues.put("summary_profit_status", computedResult.summaryProfitStatus);
                byNameValues.put("summary_profit_suffix", computedResult.summaryProfitSuffix);
                byNameValues.put("win_loss_tag", computedResult.winLossTag);
                byNameValues.put("summary_grid_json", grid.toString());
                // The rebate lookup is keyed on the trimmed name, while the WHERE clause below
                // uses the name exactly as given. The looked-up number is stored as double text,
                // so a lookup returning 2 is stored as "2.0".
                byNameValues.put("rebate_version", String.valueOf(((Number) Dispatcher.rebateLookup.invoke(TextUtils2.trim(name).toString())).doubleValue()));
                byNameValues.put("updated_at", value);
                db.update("proj_query_by_name", byNameValues, "record_date = ? AND customer_name = ?", new String[]{date, name});
                ContentValues detailValues = new ContentValues();
                detailValues.put("summary_grid_json", grid.toString());
                detailValues.put("updated_at", value);
                db.update("proj_query_detail", detailValues, "record_date = ? AND customer_name = ?", new String[]{date, name});
                ContentValues values = new ContentValues();
                values.put("profit_status", computedResult.winLossTag);
                values.put("updated_at", value);
                // Only the row count from this last table, the daily snapshot, is returned, boxed
                // as an Integer; its profit_status column receives the win/loss tag rather than
                // the profit status.
                return Integer.valueOf(db.update("query_name_daily_snapshot", values, "record_date = ? AND customer_name = ?", new String[]{date, name}));
            default:
                SQLiteDatabase drawsDb = (SQLiteDatabase) arg;
                // The stamp is taken at write time in ISO-8601 UTC form, not supplied by the
                // caller as it is in mode 0.
                String nowIsoString = Instant.now().toString();
                ContentValues drawValues = new ContentValues();
                drawValues.put("draw_date", date);
                drawValues.put("region_code", name);
                drawValues.put("normal_numbers_json", value);
                drawValues.put("special_number", (String) source);
                drawValues.put("derived_json", (String) extra);
                drawValues.put("updated_at", nowIsoString);
                // Conflict mode 5 is CONFLICT_REPLACE, so an existing row that clashes on a unique
                // key is replaced. The call returns true unless insertWithOnConflict reports -1
                // for failure.
                return drawsDb.insertWithOnConflict("draws", null, drawValues, 5) != -1;
        }
    }

    /**
     * The parameter order differs from the field order, with result before updatedAt, so callers
     * must match this signature rather than the field layout.
     */
    public DbWriteAction(String recordDate, String customerName, Outcome result, String updatedAt, JsonObject grid) {
        this.classId = 0;
        this.date = recordDate;
        this.customerName = customerName;
        this.source = result;
        this.value = updatedAt;
        this.extra = grid;
    }
}
