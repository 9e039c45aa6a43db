/*
 * Implements one ActionCallback whose invoke does one of five jobs, picked by the mode stored at
 * construction. It reads its two stored objects and the argument through casts that must match
 * that mode. Mode 0 rewrites the digit group of a regex match through a mapper, and modes 1 and 2
 * render JSON as text for a TextView. Mode 3 rebuilds a list of keys under one group key and
 * queues database writes. Any other mode writes prize flags to the entries table in one
 * transaction. Mode 3 and the default return QueryEngine.TAG_SIX.
 */
package app.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.List;
import o.QueryEngine;

public final class TaskRunner implements ActionCallback {
    /**
     * Set by the constructor: the three-argument ones take it from the caller, and the
     * list-and-dispatcher one fixes it to 3.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    // modes 1 and 2: the input page's result text of a SuccessDisplayPlan / a reply (UiMessageTask)
    public TaskRunner(int mode, MainActivity activity, Object shown) {
        this.mode = mode;
        first = activity;
        second = shown;
    }

    public TaskRunner(ArrayList list, Dispatcher dispatcher, String groupKey) {
        mode = 3;
        first = list;
        second = groupKey;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        int i = 0;
        switch (mode) {
            case 0:
                {
                    IntRange range = (IntRange) first;
                    ActionCallback mapper = (ActionCallback) second;
                    RegexMatch match = (RegexMatch) arg;
                    match.getClass();
                    // Group 1 is taken as the digit string; each char minus 48 ('0') gives its
                    // digit value.
                    String digits = (String) ((WrappedList) match.getGroupValues()).get(1);
                    String result;
                    // leave the match untouched if any digit falls outside the range
                    for (int i1 = 0; i1 < digits.length(); i1++) {
                        char charAt = digits.charAt(i1);
                        int low = range.first;
                        int high = range.last;
                        int digit = charAt - 48;
                        // Example: with range 1..5 and group '36' the check fails at 6 and the
                        // whole match text is returned; with group '34' the mapper gets 3, then 4,
                        // and their strings are joined with no separator.
                        if (low > digit || digit > high) {
                            result = match.getValue();
                            return result;
                        }
                    }
                    ArrayList list = new ArrayList<>(digits.length());
                    for (; i < digits.length(); i++) {
                        list.add((String) mapper.invoke(Integer.valueOf(digits.charAt(i) - 48)));
                    }
                    result = ListOps.joinToString(list, "", null, 62);
                    return result;
                }
            case 1:
                {
                    MainActivity activity = (MainActivity) first;
                    SuccessDisplayPlan plan = (SuccessDisplayPlan) second;
                    TextView view = (TextView) arg;
                    int stable = MainActivity.STABLE;
                    view.getClass();
                    SpannableStringBuilder builder = activity.renderJson(view, plan.summaryGrid);
                    // When renderJson yields nothing for the summary grid, the plan's totals and
                    // check value are rendered instead.
                    return builder == null ? activity.renderTotals(view, plan.totalCash, plan.manualTotal, plan.checkValue)
                            : builder;
                }
            case 2:
                {
                    MainActivity activity = (MainActivity) first;
                    JsonObject json = (JsonObject) second;
                    TextView view = (TextView) arg;
                    int stable = MainActivity.STABLE;
                    view.getClass();
                    SpannableStringBuilder builder = activity.renderJson(view, json);
                    // A failed render falls back to an empty builder, so the caller always gets
                    // text.
                    return builder == null ? new SpannableStringBuilder() : builder;
                }
            case 3:
                {
                    ArrayList list = (ArrayList) first;
                    String groupKey = (String) second;
                    ((RegionLocaleCache) arg).getClass();
                    int size = list.size();
                    while (i < size) {
                        Object item = list.get(i);
                        i++;
                        String key = (String) item;
                        // WorkState.paused is checked before each key, so a pause stops the loop
                        // at the next key and leaves the rest unprocessed.
                        if (WorkState.paused) {
                            break;
                        }
                        // A throwable from any key is swallowed, so one failing key does not stop
                        // the others.
                        try {
                            RebuildSnapshot rebuild = Dispatcher.rebuild(groupKey, key);
                            // The write action is queued before the shouldDelete check, so it is
                            // sent for every rebuilt key, deleted or not.
                            EntryDao.enqueue(new DatabaseWriteAction(rebuild, groupKey, key, 1));
                            // A key marked for deletion skips the rest of the loop body, including
                            // Dispatcher.finish.
                            if (rebuild.shouldDelete) {
                                rebuild = null;
                            }
                            if (rebuild == null) {
                                continue;
                            }
                            // For a kept key, its combined group-and-key entry leaves
                            // PairKeyRegistry.activeKeys, and a loaded summary refreshes
                            // ProjectionCache.
                            PairKeyRegistry.activeKeys.remove(PairKeyRegistry.buildKey(groupKey, key));
                            ProjectionSummary summary = RegexMatcher.loadSummary(groupKey, key);
                            if (summary != null) {
                                ProjectionCache.put(summary);
                            }
                            // Without a pending region the key is rebuilt again from the first
                            // snapshot's text, grid and time, queued as a write and dropped from
                            // ProjectionCache.
                            if (rebuild.pendingRegion == null) {
                                RebuildSnapshot rebuildWith = Dispatcher.rebuildWith(groupKey, key, rebuild.displayText, rebuild.grid, rebuild.now);
                                EntryDao.enqueue(new MultiCallback(4, rebuildWith));
                                ProjectionCache.remove(groupKey, key);
                            }
                            Dispatcher.finish(groupKey, key);
                        } catch (Throwable e) {}
                    }
                    return QueryEngine.TAG_SIX;
                }
            default:
                {
                    ArrayList list = (ArrayList) first;
                    List prizeFlags = (List) second;
                    SQLiteDatabase database = (SQLiteDatabase) arg;
                    database.getClass();
                    // All updates share one transaction; endTransaction in finally commits only if
                    // setTransactionSuccessful was reached, so an exception rolls them all back.
                    database.beginTransaction();
                    try {
                        int size = list.size();
                        for (; i < size; i++) {
                            long id = ((EntryRecord) list.get(i)).id;
                            // Rows with an id of 0 or less are skipped and keep their prize_won
                            // value.
                            if (id > 0L) {
                                // Flags are matched by position, and a missing flag counts as
                                // false; e.g. three entries with two flags write 0 for the third.
                                int won = ((Boolean) (i >= 0 && i < prizeFlags.size() ? prizeFlags.get(i)
                                        : Boolean.FALSE)).booleanValue() ? 1 : 0;
                                ContentValues values = new ContentValues();
                                values.put("prize_won", Integer.valueOf(won));
                                database.update("entries", values, "id = ?", new String[]{String.valueOf(id)});
                            }
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return QueryEngine.TAG_SIX;
                }
        }
    }

    /**
     * Stores both objects in the order given; mode 0 expects an IntRange and a mapper, and the
     * default mode expects a record list and a flag list.
     */
    public TaskRunner(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }
}
