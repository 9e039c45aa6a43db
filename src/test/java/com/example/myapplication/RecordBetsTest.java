package com.example.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.megatronking.stringfog.xor.StringFogImpl;
import com.yuedu.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Database;

/**
 * Recording bets from the input page, as a user does it: MainActivity from its start (a fresh install, in the
 * trial), the input tab, a customer's name and a two-line bet text typed in, the submit button
 * (PasteAndInsertListener 2 -> performQuery("SUBMIT_RAW") -> InputFlowTask on the input executor ->
 * etNameQuery("input_flow", ...) -> LicenseBridge.dispatch -> CommandDispatcher "input_flow" ->
 * ReportFormatter.formatResult). Both paths end in hidden strings, and the page shows the failure InputFlowTask
 * hands to UiErrorTask: its message, or its class where it has none.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordBetsTest {
    private static final String NAME = "\u5f20\u4e09";
    // two bet lines: three numbers at 10 each, two numbers at 20 each
    private static final String TEXT = "01 02 03\u5404 10\n04 05\u5404 20";

    private static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // types the name and text, presses submit, and waits for the input executor and the UI thread
    private static String submit(MainActivity activity, String name, String text) throws Exception {
        activity.etName.setText(name);
        activity.etContent.setText(text);
        find(activity.pageInput, activity.getString(R.string.submit)).performClick();
        activity.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.busyFlag.get());
        return activity.tvInputResult.getText().toString();
    }

    // the rows of the tables an entry is stored in (other tests of the run may have filled them)
    private static int[] counts() {
        return new int[]{count("entries"), count("bet_lines"), count("entry_region_stats"), count("entry_segments"),
                count("order_ticket_seq"), count("query_name_daily_snapshot")};
    }

    private static int count(String table) {
        SQLiteDatabase db = Database.acquire();
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            Database.pool.offerLast(db);
        }
    }

    @Test
    public void twoLinesAreParsedAndNothingIsStored() throws Exception {
        MainActivity activity = start();
        int[] before = counts();
        String shown = submit(activity, NAME, TEXT);
        // formatResult takes the name and text to Lists.parsePipeline, whose segment scoring
        // (ContentFilter.analyze) never initializes: ContentFilter.java:30 decrypts its separator from data {126}
        // with no key. The first time in a JVM the page shows the ExceptionInInitializerError (no message),
        // afterwards the NoClassDefFoundError that carries it.
        assertTrue(shown, shown.equals("ExceptionInInitializerError")
                || shown.startsWith("Could not initialize class app.core.ContentFilter"));
        // the parse fails before o.QueryEngine.insertRecord: no entry, no bet line, no ticket number
        assertArrayEquals(before, counts());
        // the text stays in the editor
        assertEquals(TEXT, activity.etContent.getText().toString());
    }

    @Test
    public void emptyNameIsRefused() throws Exception {
        MainActivity activity = start();
        int[] before = counts();
        String shown = submit(activity, "", TEXT);
        // a blank customer name: formatResult answers with its refusal envelope, whose first key buildPayload
        // decrypts from data {-109, -91} with no key (ReportFormatter.java:229); StringFog throws there
        Throwable hidden = assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> new StringFogImpl().decrypt(new byte[]{-109, -91}, new byte[]{}));
        assertEquals(hidden.getMessage(), shown);
        assertArrayEquals(before, counts());
    }
}
