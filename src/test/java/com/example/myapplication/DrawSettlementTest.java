package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.yuedu.app.R;

import app.core.Database;
import app.core.EntryDao;
import app.core.LicenseBridge;
import app.core.ReportScheduler;

/**
 * A region's draw through the bridge, as the app joins it (LicenseBridge.dispatch -> CommandDispatcher "save_draw"
 * -> ConfigStore.buildQueryResponse), from the app's start (a fresh install, in the trial).
 *
 * The region a draw belongs to is ConfigStore.resolveCategory's answer, and both its answers are hidden strings
 * (ConfigStore.java:610/614 decrypt {} = ""): a region name that does not match its pattern throws at
 * ConfigStore.java:608 (decrypt {125, -48} with the empty key), so the draw is given with the region "" and is
 * stored under the region code "". The reply's keys are hidden strings too ("" each), so a reply is one field ""
 * holding the last value put: "" after a save, the date after a refusal, the numbers when it asks to confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawSettlementTest {
    // each test its own date: the app's database and its static state outlive a test in the same run
    private static String DATE = "2024-05-01";
    private static final String NAME = "\u5f20\u4e09";

    private static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String saveDraw(String numbers, boolean force) {
        return LicenseBridge.dispatch("save_draw", new Object[]{"", DATE, numbers, force, "", "", ""});
    }

    // waits for the work a save leaves behind: the post-save task, the settlement thread and the writer
    private static void settle() throws Exception {
        EntryDao.secondary.submit(() -> { }).get();
        ReportScheduler.executor.submit(() -> { }).get();
        EntryDao.executor.submit(() -> { }).get();
    }

    private static String[] draw() {
        Cursor c = Database.connection.rawQuery(
                "SELECT normal_numbers_json, special_number FROM draws WHERE draw_date = ? AND region_code = ?",
                new String[]{DATE, ""});
        try {
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1)} : null;
        } finally {
            c.close();
        }
    }

    private static String text(String sql, String... args) {
        Cursor c = Database.connection.rawQuery(sql, args);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    // the database outlives the test class too: what these tests wrote goes
    @After
    public void cleanUp() throws Exception {
        settle();
        String dates = "record_date IN ('2024-05-01', '2024-05-02', '2024-05-03', '2024-05-04')";
        for (String table : new String[]{"entries", "proj_query_summary", "proj_query_by_name", "proj_query_detail",
                "proj_stats_by_region", "query_name_daily_snapshot"}) {
            Database.connection.delete(table, dates, null);
        }
        Database.connection.delete("draws", dates.replace("record_date", "draw_date"), null);
    }

    @Test
    public void saveAndSettle() throws Exception {
        DATE = "2024-05-01";
        start();
        // a customer with an entry that day and the projection row an earlier settlement left
        SQLiteDatabase db = Database.connection;
        ContentValues entry = new ContentValues();
        entry.put("record_date", DATE);
        entry.put("customer_name", NAME);
        entry.put("raw_input_text", "01 02 03\u5404 10");
        entry.put("total_cash", 30);
        entry.put("created_at", DATE + "T08:00:00Z");
        entry.put("entry_status", "ok");
        db.insert("entries", null, entry);
        ContentValues summary = new ContentValues();
        summary.put("record_date", DATE);
        summary.put("customer_name", NAME);
        summary.put("projection_status", "UNSETTLED");
        db.insert("proj_query_summary", null, summary);

        // a region by its name stops at ConfigStore.java:608, before anything is stored
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("save_draw",
                new Object[]{"macau", DATE, "1 2 3 4 5 6 7", false, "", "", ""}));
        assertNull(draw());

        assertEquals("{\"\":\"\"}", saveDraw("1, 2, 3, 4, 5, 6, 7", false));
        // the draw row: six numbers and the special one, two digits each (PlanResolver.checkParts -> DbWriteAction)
        String[] row = draw();
        assertEquals("[\"01\",\"02\",\"03\",\"04\",\"05\",\"06\"]", row[0]);
        assertEquals("07", row[1]);

        // the changed region's statistics were marked SETTLING (ProjectionStatsWriter 0); the settlement
        // (RevisionTask -> Reporter -> Dispatcher.settleProjection) runs over the names with entries that day, marks
        // them SETTLING, evaluates their bets (BetSettler: the region "" gives no draw tokens, BetSettler.java:55, so
        // no bet wins) and writes the entry's prize flag (TaskRunner's default kind): 0. The name is rebuilt
        // (SettlementTask): its entry has no region row, so no draw is its own and its projection is UNSETTLED;
        // the region, settled over nobody, is UNSETTLED too (RecordSqlOperation 4).
        settle();
        assertEquals("UNSETTLED", text("SELECT projection_status FROM proj_query_summary WHERE record_date = ? AND customer_name = ?", DATE, NAME));
        assertEquals("0", text("SELECT prize_won FROM entries WHERE record_date = ? AND customer_name = ?", DATE, NAME));
        assertEquals("UNSETTLED", text("SELECT projection_status FROM proj_stats_by_region WHERE record_date = ? AND region_code = ?", DATE, ""));

        // the draw commands read it back, each up to a hidden string: fetch_latest_draw (RemoteDispatcher 6) at
        // its ok key (RemoteDispatcher.java:268, decrypt {87, 51}); list_recent_draws (CommandDispatcher2 5) at
        // its ok key after listing the draws (CommandDispatcher2.java:251, decrypt {27, 6}); fetch_draw_by_date
        // (CommandDispatcher2 4) at the region's variant word, lost with the word tables (ConfigStore.java:774,
        // Dictionaries.variants is empty)
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("fetch_latest_draw", new Object[]{""}));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("list_recent_draws", new Object[]{"", 5}));
        assertThrows(IndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("fetch_draw_by_date", new Object[]{"", DATE}));
    }

    @Test
    public void anotherDrawForTheDateAsksToConfirm() throws Exception {
        DATE = "2024-05-02";
        start();
        assertEquals("{\"\":\"\"}", saveDraw("01 02 03 04 05 06 07", false));
        // the same draw again is no change
        assertEquals("{\"\":\"\"}", saveDraw("01 02 03 04 05 06 07", false));
        // a different draw for the same date is not stored: the reply asks to confirm, with the new numbers
        assertEquals("{\"\":\"08 09 10 11 12 13 14\"}", saveDraw("8 9 10 11 12 13 14", false));
        assertEquals("07", draw()[1]);
        // confirmed (force), it replaces the stored one
        assertEquals("{\"\":\"\"}", saveDraw("8 9 10 11 12 13 14", true));
        assertEquals("[\"08\",\"09\",\"10\",\"11\",\"12\",\"13\"]", draw()[0]);
        assertEquals("14", draw()[1]);
        settle();
    }

    @Test
    public void refusedDraws() throws Exception {
        DATE = "2024-05-03";
        start();
        // fewer than seven numbers, a number out of 1..49, a number twice: refused with the date, nothing stored
        assertEquals("{\"\":\"" + DATE + "\"}", saveDraw("01 02 03 04 05 06", false));
        assertEquals("{\"\":\"" + DATE + "\"}", saveDraw("01 02 03 04 05 06 50", false));
        assertEquals("{\"\":\"" + DATE + "\"}", saveDraw("01 02 03 04 05 06 06", false));
        assertNull(draw());
        // a date that is no date is refused before the numbers are read (the reply holds the key "")
        assertEquals("{\"\":\"\"}", LicenseBridge.dispatch("save_draw", new Object[]{"", "5/1", "1 2 3 4 5 6 7", false, "", "", ""}));
        assertNull(draw());
    }

    @Test
    public void fromTheOtherPage() throws Exception {
        DATE = "2024-05-04";
        MainActivity activity = start();
        // the other page: the Macau draw typed into its field, then its save button (MenuClickListener 8 ->
        // showEntryDialog -> ProjectionQueryRunnable 1 -> Sets.parseTrialResponse). The command that call names is a
        // hidden string (Sets.java:571, decrypt {} = ""), which the bridge does not know: its reply throws at
        // LicenseBridge.java:357 (decrypt {72, 103}), and ResultUpdateTask shows that failure; nothing is stored.
        activity.findViewById(R.id.btn_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String before = text("SELECT COUNT(*) FROM draws");
        activity.etMacauDraw.setText("1 2 3 4 5 6 7");
        button(activity.getWindow().getDecorView(), activity.getString(R.string.menu_draw_macau)).performClick();
        activity.backgroundExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Index 0 out of bounds for length 0", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isBusy.get());
        assertEquals(before, text("SELECT COUNT(*) FROM draws"));
    }
}
