/*
 * Runs one of three writes on an entries row inside one SQLite transaction, chosen by kind when
 * invoke receives the database: restore a batch_pending entry from a draft (0), replace an entry's
 * content from a draft (1), or set its status string (any other kind). Each path first reads
 * record_date and customer_name for the id. An empty value in either one means the path ends the
 * transaction with no writes and returns null. The draft paths clear the entry's bet_lines,
 * entry_region_stats and entry_segments rows, rewrite the header, save a draft copy and touch the
 * customer. Each path then reports the date, the customer and the affected region codes.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import kotlin.collections.CollectionsKt;

public final class EntryDbTask implements ActionCallback {
    /**
     * Selects the branch in invoke: 0 restores, 1 replaces, and any other value updates the
     * status, which casts payload to String.
     */
    public final int kind;
    public final long entryId;
    /**
     * Holds an EntryDraft for kinds 0 and 1 or a status String for kind 2; a type that does not
     * match kind makes invoke fail with a ClassCastException.
     */
    public final Object payload;

    /**
     * Builds a status-update task; kind is fixed at 2 so invoke takes the default branch.
     */
    public EntryDbTask(long entryId, String status) {
        this.kind = 2;
        this.entryId = entryId;
        this.payload = status;
    }

    /**
     * Builds a draft task; only kinds 0 and 1 reach a draft branch, because any other kind casts
     * the draft to String.
     */
    public EntryDbTask(EntryDraft draft, long entryId, int kind) {
        this.kind = kind;
        this.payload = draft;
        this.entryId = entryId;
    }

    @Override
    public final Object invoke(Object dbObject) {
        // The argument must be an open SQLiteDatabase; each branch begins and ends its own
        // transaction on it.
        SQLiteDatabase db = (SQLiteDatabase) dbObject;
        switch (kind) {
            case 0: {
                return restoreBatchPending(db, (EntryDraft) payload, entryId);
            }
            case 1: {
                return replaceEntry(db, (EntryDraft) payload, entryId);
            }
            default: {
                return updateStatus(db, (String) payload, entryId);
            }
        }
    }

    /**
     * Restores a batch_pending entry with the draft's content but keeps the stored order label,
     * created_at and entry_source. Returns Pair(Triple(recordDate, customerName, orderLabel), the
     * draft's region codes), or null when the row is missing or not eligible.
     */
    private static Object restoreBatchPending(SQLiteDatabase db, EntryDraft changed, long entryId) {
        db.beginTransaction();
        try {
            String recordDate = "";
            String customerName = "";
            // Stored created_at and entry_source replace these draft defaults only when non-blank;
            // the label has no draft fallback, so a blank stored label blocks the restore.
            String originalCreatedAt = changed.createdAt;
            String originalLabel = "";
            String originalSource = changed.entrySource;

            // Load current state within transaction
            try (Cursor cursor = db.rawQuery(
                    "SELECT record_date, customer_name, created_at, order_label, entry_source,\n" +
                    "       COALESCE(entry_status, 'ok')\n" +
                    "FROM entries WHERE id = ? LIMIT 1",
                    new String[]{String.valueOf(entryId)})) {
                // With no matching row both identity fields stay empty, so the check below returns
                // null.
                if (cursor.moveToFirst()) {
                    recordDate = cursor.getString(0) != null ? cursor.getString(0) : "";
                    customerName = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String ca = cursor.getString(2);
                    if (ca != null && !TextUtils2.isBlank(ca)) originalCreatedAt = ca;
                    String ol = cursor.getString(3);
                    if (ol != null && !TextUtils2.isBlank(ol)) originalLabel = ol;
                    String es = cursor.getString(4);
                    if (es != null && !TextUtils2.isBlank(es)) originalSource = es;
                    // COALESCE turns a NULL status into 'ok', so only a literal batch_pending
                    // passes; the draft's date and customer must also equal the stored ones after
                    // TextUtils2.trim on both sides.
                    String status = cursor.getString(5) != null ? cursor.getString(5) : "";
                    // Safety: only update rows that are still pending from batch
                    if (!status.equals("batch_pending")
                            || !ObjectUtils.equal(TextUtils2.trim(changed.recordDate).toString(), TextUtils2.trim(recordDate).toString())
                            || !ObjectUtils.equal(TextUtils2.trim(changed.customerName).toString(), TextUtils2.trim(customerName).toString())) {
                        // No longer in batch_pending state or identity changed — skip
                        recordDate = "";
                        customerName = "";
                    } else if (originalLabel.length() == 0) {
                        // No stored order label — skip
                        recordDate = "";
                        customerName = "";
                    }
                }
            }
            // Emptying recordDate or customerName above is the skip signal; marking success with
            // no writes lets endTransaction finish normally, and the caller gets null.
            if (recordDate.length() == 0 || customerName.length() == 0) {
                db.setTransactionSuccessful();
                return null;
            }
            
            // Clear all existing entry data
            db.delete("bet_lines", "entry_id = ?", new String[]{String.valueOf(entryId)});
            db.delete("entry_region_stats", "entry_id = ?", new String[]{String.valueOf(entryId)});
            db.delete("entry_segments", "entry_id = ?", new String[]{String.valueOf(entryId)});
            
            // Restore header with original metadata + new content
            ContentValues values = new ContentValues();
            values.put("raw_input_text", changed.rawInputText);
            values.put("processed_text", changed.processedText);
            values.put("display_text", changed.displayText);
            values.put("lottery_mode", changed.lotteryMode);
            values.put("manually_confirmed", changed.manuallyConfirmed ? 1 : 0);
            values.put("total_cash", changed.totalCash);
            if (changed.manualTotalPeeled != null) values.put("manual_total_peeled", changed.manualTotalPeeled);
            else values.putNull("manual_total_peeled");
            if (changed.amountDiff != null) values.put("amount_diff", changed.amountDiff);
            else values.putNull("amount_diff");
            values.put("order_label", originalLabel);
            // A blank source, whether stored or from the draft, is written as 'manual'.
            values.put("entry_source", TextUtils2.isBlank(originalSource) ? "manual" : originalSource);
            // An empty status takes the row out of batch_pending; COALESCE maps only NULL, so
            // later reads see '' rather than 'ok', which is the one status replaceEntry accepts.
            values.put("entry_status", "");
            values.putNull("prize_won");
            // The status guard is repeated in the UPDATE, so the header is rewritten only if the
            // row is still batch_pending at write time; cs counts the changed rows.
            int cs = db.update("entries", values, "id = ? AND COALESCE(entry_status, 'ok') = ?", new String[]{String.valueOf(entryId), "batch_pending"});
            if (cs <= 0) {
                // Row is no longer pending — nothing to restore
                db.setTransactionSuccessful();
                return null;
            }
            
            ExecutorService executor = EntryDao.executor;
            // Preserve original metadata in the draft copy
            EntryDao.saveDraftCopy(db, entryId, EntryDraft.copyWith(changed, originalCreatedAt, originalLabel, originalSource, 408575));
            // Instant.toString gives an ISO-8601 UTC timestamp for the customer touch.
            String now = Instant.now().toString();
            EntryDao.touchCustomer(db, customerName, now);
            // Success is marked before the result is built; the commit itself happens in
            // endTransaction in the finally block.
            db.setTransactionSuccessful();
            Iterable regionStats = changed.regionStats;
            // Region codes come from the draft, not from the database, and duplicates collapse in
            // the set.
            ArrayList codes = new ArrayList(CollectionUtils.sizeOrDefault(regionStats, 10));
            for (EntryRegionStatsRow stat : (Iterable<EntryRegionStatsRow>) regionStats) {
                codes.add(stat.regionCode);
            }
            Set codeSet = ListOps.toSet(codes);
            return new Pair(new Triple(recordDate, customerName, originalLabel), codeSet);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Replaces the content of an entry whose stored status is exactly empty, keeping non-blank
     * stored created_at, label and source over the draft's. Returns Triple(recordDate,
     * customerName, region codes that were present before but are missing from the draft), or null
     * when skipped.
     */
    private static Object replaceEntry(SQLiteDatabase db, EntryDraft changed, long entryId) {
        db.beginTransaction();
        try {
            String recordDate = "";
            String customerName = "";
            String changedCreatedAt = changed.createdAt, changedOrderLabel = changed.orderLabel, changedEntrySource = changed.entrySource;
            try (Cursor cursor = db.rawQuery(
                    "SELECT record_date, customer_name, created_at, order_label, entry_source,\n" +
                    "       COALESCE(entry_status, 'ok')\n" +
                    "FROM entries WHERE id = ? LIMIT 1",
                    new String[]{String.valueOf(entryId)})) {
                if (cursor.moveToFirst()) {
                    recordDate = cursor.getString(0) != null ? cursor.getString(0) : "";
                    customerName = cursor.getString(1) != null ? cursor.getString(1) : "";
                    String ca = cursor.getString(2);
                    if (ca != null) {
                        if (!TextUtils2.isBlank(ca)) {
                            changedCreatedAt = ca;
                        }
                    }
                    String ol = cursor.getString(3);
                    if (ol != null && !TextUtils2.isBlank(ol)) {
                        changedOrderLabel = ol;
                    }
                    String es = cursor.getString(4);
                    if (es != null && !TextUtils2.isBlank(es)) {
                        changedEntrySource = es;
                    }
                    // COALESCE turns NULL into 'ok', so rows with a NULL status are skipped along
                    // with batch_pending and any other value; only '' passes.
                    String status = cursor.getString(5) != null ? cursor.getString(5) : "";
                    if (!status.equals("")) {
                        recordDate = "";
                        customerName = "";
                    }
                }
            }
            if (recordDate.length() == 0 || customerName.length() == 0) {
                db.setTransactionSuccessful();
                return null;
            }
            // Old codes are read before the deletes and the rewrite below, so they describe the
            // entry's previous content.
            LinkedHashSet<String> oldCodes = EntryDao.loadRegionCodes(db, entryId);

            // Delete all existing detail rows for this entry
            db.delete("bet_lines", "entry_id = ?", new String[]{String.valueOf(entryId)});
            db.delete("entry_region_stats", "entry_id = ?", new String[]{String.valueOf(entryId)});
            db.delete("entry_segments", "entry_id = ?", new String[]{String.valueOf(entryId)});
            
            ContentValues v = new ContentValues();
            v.put("raw_input_text", changed.rawInputText);
            v.put("processed_text", changed.processedText);
            v.put("display_text", changed.displayText);
            v.put("lottery_mode", changed.lotteryMode);
            v.put("manually_confirmed", changed.manuallyConfirmed ? 1 : 0);
            v.put("total_cash", changed.totalCash);
            if (changed.manualTotalPeeled != null) v.put("manual_total_peeled", changed.manualTotalPeeled);
            else v.putNull("manual_total_peeled");
            if (changed.amountDiff != null) v.put("amount_diff", changed.amountDiff);
            else v.putNull("amount_diff");
            v.put("order_label", changedOrderLabel);
            v.put("entry_source", TextUtils2.isBlank(changedEntrySource) ? "manual" : changedEntrySource);
            v.put("entry_status", "");
            v.putNull("prize_won");
            
            // This UPDATE has no status condition; the status was checked by the read in this same
            // transaction.
            int us = db.update("entries", v, "id = ?", new String[]{String.valueOf(entryId)});
            if (us <= 0) {
                db.setTransactionSuccessful();
                return null;
            }
            
            EntryDao.saveDraftCopy(db, entryId, EntryDraft.copyWith(changed, changedCreatedAt, changedOrderLabel, changedEntrySource, 474111));
            String now = Instant.now().toString();
            EntryDao.touchCustomer(db, customerName, now);
            db.setTransactionSuccessful();
            Iterable regionStats = changed.regionStats;
            ArrayList codes = new ArrayList(CollectionUtils.sizeOrDefault(regionStats, 10));
            for (EntryRegionStatsRow stat : (Iterable<EntryRegionStatsRow>) regionStats) {
                codes.add(stat.regionCode);
            }
            Set newCodes = ListOps.toSet(codes);
            // subtract keeps the old codes that are absent from the new set; for example, old {A,
            // B, C} and draft {B, D} give {A, C}. Codes found only in the draft are not reported.
            return new Triple(recordDate, customerName, CollectionsKt.subtract(oldCodes, newCodes));
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Sets entry_status on an existing entry and returns Triple(recordDate, customerName, codes)
     * when a row changed, else null.
     */
    private static Object updateStatus(SQLiteDatabase db, String status, long entryId) {
        db.beginTransaction();
        try {
            String recordDate = "";
            String customerName = "";
            try (Cursor c = db.rawQuery(
                    "SELECT record_date, customer_name FROM entries WHERE id = ? LIMIT 1",
                    new String[]{String.valueOf(entryId)})) {
                if (c.moveToFirst()) {
                    recordDate = c.getString(0) != null ? c.getString(0) : "";
                    customerName = c.getString(1) != null ? c.getString(1) : "";
                }
            }
            if (recordDate.length() == 0 || customerName.length() == 0) {
                db.setTransactionSuccessful();
                return null;
            }
            // Codes are gathered for the date and customer before the status is written.
            LinkedHashSet<String> codes = EntryDao.collectCodes(db, recordDate, customerName);
            ContentValues v = new ContentValues();
            v.put("entry_status", status);
            int updated = db.update("entries", v, "id = ?", new String[]{String.valueOf(entryId)});
            db.setTransactionSuccessful();
            // A zero update count yields null even though the read found the row.
            return updated > 0 ? new Triple(recordDate, customerName, codes) : null;
        } finally {
            db.endTransaction();
        }
    }
}
