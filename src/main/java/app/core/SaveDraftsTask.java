package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

// save_query_edit when the edited sections no longer pair up with the stored entries (ConfigStore.buildSuggestions):
// on the writer thread the customer's active entries of the date are replaced by the new drafts. Answers the
// region codes the day had before, whether it was saved, and whether any draft was written.
public final class SaveDraftsTask implements ActionCallback {
    public final String recordDate;
    public final String customerName;
    public final List drafts;

    public SaveDraftsTask(String recordDate, String customerName, List drafts) {
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.drafts = drafts;
    }

    @Override
    public final Object invoke(Object dbObject) {
        SQLiteDatabase db = (SQLiteDatabase) dbObject;
        db.beginTransaction();
        try {
            LinkedHashSet<String> existingCodes = EntryDao.collectCodes(db, recordDate, customerName);
            ArrayList<String> activeIds = new ArrayList<>();
            try (Cursor c = db.rawQuery("SELECT id, entry_status FROM entries WHERE record_date = ? AND customer_name = ?",
                    new String[]{recordDate, customerName})) {
                while (c.moveToNext()) {
                    String status = c.getString(1);
                    if (StatusClassifier.isAffirmative(status != null ? status : "")) {
                        activeIds.add(String.valueOf(c.getLong(0)));
                    }
                }
            }
            for (String id : activeIds) {
                db.delete("bet_lines", "entry_id = ?", new String[]{id});
                db.delete("entry_region_stats", "entry_id = ?", new String[]{id});
                db.delete("entry_segments", "entry_id = ?", new String[]{id});
                db.delete("entries", "id = ?", new String[]{id});
            }
            for (Object draft : drafts) {
                EntryDao.insertEntry(db, (EntryDraft) draft);
            }
            EntryDao.touchCustomer(db, customerName, Instant.now().toString());
            db.setTransactionSuccessful();
            return new Triple(existingCodes, Boolean.TRUE, Boolean.valueOf(!drafts.isEmpty()));
        } finally {
            db.endTransaction();
        }
    }
}
