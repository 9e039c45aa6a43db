/*
 * A single callback type whose invoke behaviour is chosen by classId, with captured holding the
 * value each branch needs. Branches 0 to 3 format or rewrite one value: an element's text,
 * forwarding a clip item, renumbering a leading number and filtering matched characters. Branch 4
 * rebuilds names and regions through Dispatcher, while branch 5 and the default branch write
 * entries inside a database transaction. Branches with no result of their own return
 * QueryEngine.TAG_SIX.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;
import o.QueryEngine;

public final class MultiCallback implements ActionCallback {
    public final int classId;
    public final Object captured;

    public MultiCallback(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override // app.core.ActionCallback
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                Object collection = this.captured;
                // Prints the element, but writes (this Collection) when the element is the
                // captured collection itself, which keeps a self-containing collection from
                // recursing endlessly.
                return obj == ((kotlin.collections.AbstractCollection) collection) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                Ref.ObjectRef holder = (Ref.ObjectRef) this.captured;
                ClipItem item = (ClipItem) obj;
                Object callback = holder.element;
                // The callback is read from the Ref at call time, so one set after this object was
                // built is still used; if it was never set, the branch throws.
                if (callback != null) {
                    ((ActionCallback) callback).invoke(item);
                    return QueryEngine.TAG_SIX;
                }
                ObjectUtils.throwUninitialized(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                throw null;
            case 2:
                PatternMatcher pattern = (PatternMatcher) this.captured;
                String input = (String) obj;
                // Only a match starting at index 0 counts. Group 1 must parse as an int above
                // Config.digitRange.last, otherwise the input is returned unchanged.
                RegexMatch match = pattern.matchAt(input, 0);
                if (match != null) {
                    Integer intOrNull = NumberParser.parseIntOrNull((String) ((WrappedList) match.getGroups()).get(1));
                    if (intOrNull != null) {
                        int value = intOrNull.intValue();
                        if (value > Config.digitRange.last) {
                            String middle = (String) ((WrappedList) match.getGroups()).get(2);
                            String tail = (String) ((WrappedList) match.getGroups()).get(3);
                            // Reprinting the parsed int drops leading zeros, so a group 1 of 0123
                            // whose value exceeds the range end becomes 123, followed by groups 2
                            // and 3.
                            input = input.substring(0, match.getRange().first) + "" + value + middle + tail;
                        }
                    }
                }
                return input;
            case 3:
                Set allowed = (Set) this.captured;
                RegexMatch found = (RegexMatch) obj;
                String source = (String) ((WrappedList) found.getGroups()).get(1);
                StringBuilder sb = new StringBuilder();
                // Keeps only the characters of group 1 that are in the captured set, in their
                // order; for example, a1b2 with digits allowed keeps 12.
                for (int index = 0; index < source.length(); index++) {
                    char ch = source.charAt(index);
                    if (allowed.contains(Character.valueOf(ch))) {
                        sb.append(ch);
                    }
                }
                String kept = sb.toString();
                int length = kept.length();
                List chars = length != 0 ? length != 1 ? null : Lists.singleton(kept.charAt(0)) : EmptyList.INSTANCE;
                if (chars == null) {
                    chars = new ArrayList(kept.length());
                    for (int index = 0; index < kept.length(); index++) {
                        chars.add(Character.valueOf(kept.charAt(index)));
                    }
                }
                String suffix = (String) ((WrappedList) found.getGroups()).get(2);
                // When nothing survives the filter, the whole matched text is returned unchanged;
                // otherwise the kept characters are joined with no separator and group 2 is
                // appended.
                return chars.isEmpty() ? found.getValue() : CollectionUtils.joinToString(chars, "", null, 62) + suffix;
            case 4:
                RebuildSnapshot snap = (RebuildSnapshot) this.captured;
                SQLiteDatabase db = (SQLiteDatabase) obj;
                Dispatcher dispatcher = Dispatcher.INSTANCE;
                Dispatcher.rebuildNames(db, snap);
                Dispatcher.rebuildRegions(db, snap);
                break;
            case 5:
                EntryDraft draft = (EntryDraft) this.captured;
                final SQLiteDatabase entryDb = (SQLiteDatabase) obj;
                entryDb.beginTransaction();
                try {
                    // The entry insert, the customer touch and the snapshot row share one
                    // transaction, so an exception before setTransactionSuccessful rolls all three
                    // back in endTransaction.
                    long entryId = EntryDao.insertEntry(entryDb, draft);
                    String createdAt = draft.createdAt;
                    String customerName = draft.customerName;
                    EntryDao.touchCustomer(entryDb, customerName, createdAt);
                    String recordDate = TextUtils2.trim(draft.recordDate).toString();
                    String trimmedName = TextUtils2.trim(customerName).toString();
                    // A daily snapshot row is added only when both the trimmed date and the
                    // trimmed name are non-blank; INSERT OR IGNORE skips a conflicting row instead
                    // of failing the transaction.
                    if (recordDate.length() != 0 && trimmedName.length() != 0) {
                        entryDb.execSQL("INSERT OR IGNORE INTO query_name_daily_snapshot(record_date, customer_name, profit_status, has_draw, updated_at)\nVALUES(?, ?, 'none', 0, ?)",
                                new String[]{recordDate, trimmedName, createdAt});
                    }
                    entryDb.setTransactionSuccessful();
                    return Long.valueOf(entryId);
                } finally {
                    entryDb.endTransaction();
                }
            default:
                ArrayList<EntryRecord> rows = (ArrayList) this.captured;
                SQLiteDatabase rowsDb = (SQLiteDatabase) obj;
                rowsDb.beginTransaction();
                try {
                    for (EntryRecord row : rows) {
                        // Only rows with a positive id are updated, each getting prize_won set to
                        // NULL, all within one transaction.
                        if (row.id > 0) {
                            ContentValues values = new ContentValues();
                            values.putNull("prize_won");
                            rowsDb.update("entries", values, "id = ?", new String[]{String.valueOf(row.id)});
                        }
                    }
                    rowsDb.setTransactionSuccessful();
                } finally {
                    rowsDb.endTransaction();
                }
                break;
        }
        return QueryEngine.TAG_SIX;
    }
}
