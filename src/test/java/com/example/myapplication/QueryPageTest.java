package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.yuedu.app.R;

import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;

import app.core.Database;
import app.core.EntryDao;
import app.core.EntryDbTask;
import app.core.EntryDraft;
import app.core.EntryRecord;
import app.core.EntryRegionStatsRow;
import app.core.JsonObject;
import app.core.LicenseBridge;
import app.core.PromptBuilder;
import app.core.RegexMatcher;
import app.core.ReportScheduler;
import app.core.SegmentDraft;
import o.QueryEngine;

/**
 * The query page, as a user works it: MainActivity from its start (a fresh install, in the trial), the query tab,
 * a name typed in and 今天 / 前一天 pressed (MainClickListener2 kinds 2 / 0 -> runQueryRequest -> QueryRunnable ->
 * LicenseBridge "run_query" -> CommandDispatcher2 kind 1 -> RegexMatcher.loadSummary -> QueryResultRunnable).
 *
 * Recording bets from the input page ends in a hidden string (ContentFilter.java:30, see RecordBetsTest), so the
 * day's two entries are written the way the app's storage path writes them: o.QueryEngine.insertRecord with an
 * EntryDraft (EntryDao writer thread, then EntryDao.replaceRegion -> the projection engine).
 *
 * The name's projection (proj_query_summary) is never written: the engine settles the region and then asks
 * RegexMatcher.loadCustomerNamesByRegions for the names to rebuild, whose SQL lost its closing ")" with the rest of
 * its text (RegexMatcher.java:611 and 629, `+ placeholders + ""`), so that query throws and no name is rebuilt.
 * run_query therefore answers, for a name with entries as for one without, its "generating" page
 * (RegexMatcher.buildGeneratingJson).
 */
@RunWith(RobolectricTestRunner.class)
public class QueryPageTest {
    // each test its own customer: the app's database outlives a test in the same run
    private static final String NAME = "\u5f20\u4e09";
    private static final String STEPPER = "\u738b\u4e94";
    private static final String EDITOR = "\u8d75\u516d";
    private static final String OTHER = "\u674e\u56db";
    private static final String CHANGER = "\u5b59\u4e03";
    private static final String FIRST = "01 02 03\u5404 10";
    private static final String SECOND = "04 05\u5404 20";

    private static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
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

    // waits for the writer, the projection threads, the page's query executor and the UI thread
    private static void drain(MainActivity activity) throws Exception {
        for (int i = 0; i < 3; i++) {
            EntryDao.executor.submit(() -> { }).get();
            EntryDao.secondary.submit(() -> { }).get();
            ReportScheduler.executor.submit(() -> { }).get();
            activity.dbExecutor.submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // an entry as the app stores it: one MACAU region row, status as EntryDbTask writes it ("", the lost "ok")
    private static long record(String date, String name, String text, int cash, String label) {
        EntryDraft draft = new EntryDraft(date, name, text, text, text, "", false, cash, null, null,
                Instant.now().toString(),
                Collections.singletonList(new EntryRegionStatsRow("MACAU", cash, Collections.emptyMap(),
                        Collections.emptyMap(), Collections.emptyMap(), text)),
                Collections.emptyList(), Collections.emptyList(), label, "manual", "", "", "");
        return QueryEngine.TAG_ONE.insertRecord(draft);
    }

    // the name typed in and 今天 pressed: the page's date is today and the name of that day is queried
    private static JsonObject queryToday(MainActivity activity, String name) throws Exception {
        activity.etNameQuery.setText(name);
        button(activity.pageQuery, activity.getString(R.string.today)).performClick();
        drain(activity);
        return activity.queryResult;
    }

    private static void assertGenerating(JsonObject page) {
        assertNotNull(page);
        assertTrue(page.optBoolean("generating", false));
        assertEquals(0, page.optInt("count", -1));
        assertEquals(0, page.optInt("total_cash", -1));
        assertEquals("", page.optString("detail", null));
        assertEquals("none", page.optString("summary_profit_status", null));
        assertFalse(page.optBoolean("has_draw", true));
    }

    @Test
    public void twoEntriesOfTheDayAreQueried() throws Exception {
        MainActivity activity = start();
        String today = LocalDate.now().toString();
        record(today, NAME, FIRST, 30, "001");
        record(today, NAME, SECOND, 40, "002");
        drain(activity);
        // both entries stand, with their region rows
        ArrayList<EntryRecord> entries = RegexMatcher.loadEntries(today, NAME);
        assertEquals(2, entries.size());
        // their region rows are stored, but the readers keep entries whose status is 'ok' and the stored status
        // is "" (EntryDbTask / the draft: the lost "ok"), so they read none back
        assertEquals(0, RegexMatcher.loadRegionStatsByName(today, NAME).size());
        assertTrue(RegexMatcher.loadEntryIds(today, NAME).isEmpty());
        // the projection engine's name query for the settled region fails on the lost ")"
        assertThrows(SQLiteException.class,
                () -> RegexMatcher.loadCustomerNamesByRegions(today, Collections.singleton("MACAU")));
        assertEquals(null, RegexMatcher.loadSummary(today, NAME));

        JsonObject page = queryToday(activity, NAME);
        assertEquals(today, activity.tvQueryDate.getText().toString());
        assertGenerating(page);
        // the page shows the reply's fields, and the segment editor's text is the reply's (empty) "detail"
        assertTrue(activity.tvQueryResult.getText().toString().contains("generating true"));
        assertEquals("", activity.originalText.getText().toString());
    }

    @Test
    public void aDayBackAndToday() throws Exception {
        MainActivity activity = start();
        String today = LocalDate.now().toString();
        record(today, STEPPER, FIRST, 30, "001");
        drain(activity);
        queryToday(activity, STEPPER);
        long request = activity.pendingDelay;

        button(activity.pageQuery, activity.getString(R.string.day_back)).performClick();
        drain(activity);
        assertEquals(LocalDate.now().minusDays(1).toString(), activity.tvQueryDate.getText().toString());
        assertEquals(LocalDate.now().minusDays(1).toString(), activity.getDateString());
        // a new request of the page, answered for the day before (no entries there)
        assertTrue(activity.pendingDelay > request);
        assertTrue(RegexMatcher.loadEntries(activity.getDateString(), STEPPER).isEmpty());
        assertGenerating(activity.queryResult);

        button(activity.pageQuery, activity.getString(R.string.today)).performClick();
        drain(activity);
        assertEquals(today, activity.tvQueryDate.getText().toString());
        assertGenerating(activity.queryResult);
    }

    @Test
    public void editingOneSegment() throws Exception {
        MainActivity activity = start();
        String today = LocalDate.now().toString();
        record(today, EDITOR, FIRST, 30, "001");
        record(today, EDITOR, SECOND, 40, "002");
        drain(activity);
        queryToday(activity, EDITOR);

        // 分笔 with the page's editor text empty (no projection): the code's own answer
        button(activity.pageQuery, activity.getString(R.string.segments)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u6682\u65e0\u67e5\u8be2\u5185\u5bb9", ShadowToast.getTextOfLatestToast());

        // the editor text the projection would hold: the day's entries joined, latest first (PromptBuilder.joinEntries). With a
        // text the editor builds its dialog, and its buttons' colours are lost strings: MainClickListener2.java:657
        // hands "" to MainActivity.styleButtonBackground, whose Color.parseColor throws; the editor never shows
        String joined = PromptBuilder.joinEntries(RegexMatcher.loadEntries(today, EDITOR));
        assertEquals(SECOND + "\n====002====\n" + FIRST, joined);
        activity.originalText.setText(joined);
        Button segments = button(activity.pageQuery, activity.getString(R.string.segments));
        assertThrows(StringIndexOutOfBoundsException.class, segments::performClick);
        assertEquals(null, activity.segmentDialog);

        // the edit as the editor's save sends it (SaveClickListener -> SegmentSaveTask): one segment changed,
        // save_query_edit for the name and day. ConfigStore.buildSuggestions parses the changed section with
        // PromptBuilder.buildRequest -> Lists.parsePipeline, whose segment scoring never initializes
        // (ContentFilter.java:30 decrypts data {126} with no key)
        String edited = SECOND + "\n====002====\n" + FIRST.replace("10", "15");
        Throwable failure = assertThrows(Throwable.class, () -> LicenseBridge.dispatch("save_query_edit",
                new Object[]{today, EDITOR, edited, Boolean.FALSE}));
        assertTrue(failure.toString(), failure instanceof ExceptionInInitializerError
                || failure.getMessage().startsWith("Could not initialize class app.core.ContentFilter"));
        // the stored entries are as they were
        ArrayList<EntryRecord> after = RegexMatcher.loadEntries(today, EDITOR);
        assertEquals(2, after.size());
        assertEquals(SECOND, after.get(0).rawInputText);
        assertEquals(FIRST, after.get(1).rawInputText);
    }

    private static String text(String sql, long id) {
        try (Cursor c = Database.connection.rawQuery(sql, new String[]{String.valueOf(id)})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    // the storage steps of an edit, which the bridge does not reach (see above): the saved edit of an entry
    // (ConfigStore.buildSuggestions -> EntryDbTask 1) and a deleted segment's status (ReportJob -> updateRegion)
    // each change their own entry alone, and the edit's segments are stored with their text
    @Test
    public void storedEntriesChangeOneByOne() throws Exception {
        MainActivity activity = start();
        String today = LocalDate.now().toString();
        long first = record(today, CHANGER, FIRST, 30, "001");
        long second = record(today, CHANGER, SECOND, 40, "002");
        drain(activity);
        String third = "06 07\u5404 25";
        EntryDraft edit = new EntryDraft(today, CHANGER, third, third, third, "", false, 50, null, null,
                Instant.now().toString(), Collections.emptyList(), Collections.emptyList(),
                Collections.singletonList(new SegmentDraft(1, 7, third)), "", "manual", "", "", "");
        assertNotNull(EntryDao.execute(new EntryDbTask(edit, second, 1)));
        assertTrue(QueryEngine.TAG_ONE.updateRegion(first, "void"));
        drain(activity);
        String row = "SELECT raw_input_text || '|' || entry_status FROM entries WHERE id = ?";
        assertEquals(FIRST + "|void", text(row, first));
        assertEquals(third + "|", text(row, second));
        assertEquals("1|7|" + third,
                text("SELECT seq || '|' || score || '|' || fragment_text FROM entry_segments WHERE entry_id = ?", second));
    }

    @Test
    public void aNameWithNoEntries() throws Exception {
        MainActivity activity = start();
        String today = LocalDate.now().toString();
        JsonObject page = queryToday(activity, OTHER);
        assertTrue(RegexMatcher.loadEntries(today, OTHER).isEmpty());
        // no projection row: run_query answers the "generating" page (CommandDispatcher2 kind 1)
        assertGenerating(page);
        assertEquals(RegexMatcher.buildGeneratingJson(page.optString("win_mark_token", null)),
                page.toString());
    }
}
