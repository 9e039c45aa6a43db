package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// Database writes: each operation runs on the writer thread against Database.connection.
public final class EntryDao {
    public static ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(10));
    public static ExecutorService secondary = Executors.newSingleThreadExecutor(new NamedThreadFactory(9));

    // Runs op on the writer thread and waits for its result.
    public static Object execute(ActionCallback op) {
        try {
            return executor.submit(new DatabaseTask(op)).get();
        } catch (ExecutionException e) {
            throw sneakyThrow(e.getCause());
        } catch (InterruptedException e) {
            throw sneakyThrow(e);
        }
    }

    // Runs op on the writer thread without waiting.
    public static void enqueue(ActionCallback op) {
        executor.submit(new DatabaseTask(op));
    }

    // After a customer's entries of a date change: their projection and the given regions' statistics are rebuilt.
    public static void replaceRegion(String recordDate, String customerName, Set regions) {
        Dispatcher.dispatch(recordDate, customerName);
        for (Object region : regions) {
            HandlerRegistry.registerAll(new RegionKey(recordDate, (String) region));
        }
    }

    public static long insertEntry(SQLiteDatabase db, EntryDraft draft) {
        ContentValues values = new ContentValues();
        values.put("record_date", draft.recordDate);
        values.put("customer_name", draft.customerName);
        values.put("raw_input_text", draft.rawInputText);
        values.put("processed_text", draft.processedText);
        values.put("display_text", draft.displayText);
        values.put("lottery_mode", draft.lotteryMode);
        values.put("manually_confirmed", draft.manuallyConfirmed ? 1 : 0);
        values.put("total_cash", draft.totalCash);
        values.put("manual_total_peeled", draft.manualTotalPeeled);
        values.put("amount_diff", draft.amountDiff);
        values.put("created_at", draft.createdAt);
        values.put("order_label", draft.orderLabel);
        values.put("entry_source", draft.entrySource);
        values.put("entry_status", draft.entryStatus);
        values.put("error_original_text", draft.errorOriginalText);
        values.put("error_reason_text", draft.errorReasonText);
        long entryId = db.insertOrThrow("entries", null, values);
        saveDraftCopy(db, entryId, draft);
        return entryId;
    }

    // Writes the detail rows of an entry: its region stats, bet lines and segments.
    public static void saveDraftCopy(SQLiteDatabase db, long entryId, EntryDraft draft) {
        for (Object item : draft.regionStats) {
            EntryRegionStatsRow row = (EntryRegionStatsRow) item;
            ContentValues values = new ContentValues();
            values.put("entry_id", entryId);
            values.put("record_date", draft.recordDate);
            values.put("customer_name", draft.customerName);
            values.put("region_code", row.regionCode);
            values.put("total_cash", row.totalCash);
            values.put("final_results_json", new JSONObject((Map) row.finalResults).toString());
            values.put("normal_results_json", new JSONObject((Map) row.normalResults).toString());
            values.put("position_summary_json", new JSONObject((Map) row.positionSummary).toString());
            values.put("display_body", row.displayBody);
            db.insertOrThrow("entry_region_stats", null, values);
        }
        for (Object item : draft.betLines) {
            BetLine line = (BetLine) item;
            ContentValues values = new ContentValues();
            values.put("entry_id", entryId);
            values.put("record_date", draft.recordDate);
            values.put("customer_name", draft.customerName);
            values.put("region_code", line.regionCode);
            values.put("play_type", line.playType);
            values.put("base_play_type", line.basePlayType);
            values.put("target_kind", line.targetKind);
            values.put("targets_json", new org.json.JSONArray(line.targets).toString());
            values.put("target_attr", line.targetAttr);
            values.put("target_value", line.targetValue);
            values.put("group_type", line.groupType);
            values.put("settle_pool", line.settlePool);
            values.put("bet_position", line.betPosition);
            values.put("amount", line.amount);
            values.put("source_text", line.sourceText);
            values.put("seq_in_entry", line.seqInEntry);
            db.insertOrThrow("bet_lines", null, values);
        }
        for (Object item : draft.segments) {
            SegmentDraft segment = (SegmentDraft) item;
            ContentValues values = new ContentValues();
            values.put("entry_id", entryId);
            values.put("record_date", draft.recordDate);
            values.put("customer_name", draft.customerName);
            values.put("seq", segment.seq);
            values.put("score", segment.score);
            values.put("fragment_text", segment.fragmentText);
            db.insertOrThrow("entry_segments", null, values);
        }
    }

    // Marks the customer as having input at the given time, adding them to the directory when new.
    public static void touchCustomer(SQLiteDatabase db, String name, String now) {
        Cursor cursor = db.rawQuery("SELECT 1 FROM customer_directory WHERE name = ? LIMIT 1", new String[]{name});
        boolean found;
        try {
            found = cursor.moveToFirst();
        } finally {
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("last_input_at", now);
        if (found) {
            db.update("customer_directory", values, "name = ?", new String[]{name});
        } else {
            values.put("name", name);
            values.put("rebate_percent", 0.0);
            values.put("created_at", now);
            db.insert("customer_directory", null, values);
        }
    }

    public static LinkedHashSet<String> loadRegionCodes(SQLiteDatabase db, long entryId) {
        return readCodes(db.rawQuery("SELECT DISTINCT region_code FROM entry_region_stats WHERE entry_id = ?",
                new String[]{String.valueOf(entryId)}));
    }

    public static LinkedHashSet<String> collectCodes(SQLiteDatabase db, String recordDate, String customerName) {
        return readCodes(db.rawQuery("SELECT DISTINCT region_code FROM entry_region_stats WHERE record_date = ? AND customer_name = ?",
                new String[]{recordDate, customerName}));
    }

    private static LinkedHashSet<String> readCodes(Cursor cursor) {
        LinkedHashSet<String> codes = new LinkedHashSet<>();
        try {
            while (cursor.moveToNext()) {
                String code = cursor.getString(0);
                if (code != null) {
                    codes.add(code);
                }
            }
        } finally {
            cursor.close();
        }
        return codes;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
