package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.core.ActivityActionRunner;
import app.core.AutofillViews;
import app.core.Database;
import app.core.LicenseBridge;
import app.core.MenuClickListener;

/**
 * Data management, from the "other" tab's menu. The clear dialog's OK button has a hidden (empty)
 * label, so it does not show; its listener (ConfirmClickListener2) asks the bridge by hidden command names, and
 * the bridge's reply to an unknown command runs into a hidden string (LicenseBridge.java:355): nothing is
 * cleared. The clear command itself (clear_business_data) deletes, then its reply runs into a hidden string
 * (RemoteDispatcher.java:212).
 */
@RunWith(RobolectricTestRunner.class)
public class DataManagementTest {

    // the started app's database without rows of earlier tests (its connection is static)
    static void emptied() {
        SQLiteDatabase db = Database.acquire();
        db.delete("entries", null, null);
        db.delete("customer_directory", null, null);
        Database.pool.offerLast(db);
    }

    static void store(String name, String date, String text) {
        SQLiteDatabase db = Database.acquire();
        ContentValues customer = new ContentValues();
        customer.put("name", name);
        customer.put("rebate_percent", 0.5);
        customer.put("created_at", date);
        db.insert("customer_directory", null, customer);
        ContentValues entry = new ContentValues();
        entry.put("record_date", date);
        entry.put("customer_name", name);
        entry.put("raw_input_text", text);
        entry.put("total_cash", 20);
        db.insert("entries", null, entry);
        Database.pool.offerLast(db);
    }

    static List<String> rows(String sql) {
        SQLiteDatabase db = Database.acquire();
        List<String> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.append(cursor.getString(i)).append('|');
                }
                rows.add(row.toString());
            }
        }
        Database.pool.offerLast(db);
        return rows;
    }

    static View menuButton(MainActivity activity, int actionId) {
        View button = BatchImportTest.find(activity.getWindow().getDecorView(),
                l -> l instanceof MenuClickListener && ((MenuClickListener) l).actionId == actionId);
        assertNotNull("menu button of MenuClickListener action " + actionId, button);
        return button;
    }

    @Test
    public void clear() {
        MainActivity activity = BatchImportTest.start();
        emptied();
        store("\u5f20\u4e09", "2024-05-01", "01\u540410");
        store("\u674e\u56db", "2024-05-01", "02\u540420");
        activity.prefs.edit().putString(AutofillViews.PREFS_KEY, BatchImportTest.DRAFT).putString("hk_draw", "01,02,03,04,05,06,07").apply();

        // the dialog: three options (their prefill asks the bridge by a hidden name and falls back to T, T, F)
        menuButton(activity, 4).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<CheckBox> options = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), options);
        assertEquals(3, options.size());
        assertTrue(options.get(0).isChecked());
        assertTrue(options.get(1).isChecked());
        assertFalse(options.get(2).isChecked());

        // its OK button has an empty label, so AlertDialog hides it; its listener, run anyway, ends at the bridge's
        // hidden reply: the message shown is that failure's, and nothing is removed
        View ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, ok.getVisibility());
        Throwable hidden = assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("", new Object[0]));
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(hidden.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows("SELECT id FROM entries").size());

        // clear_business_data with the options as the dialog gives them (the third: keep the names): the
        // entries go, the names stay; its reply runs into a hidden string
        assertThrows(ArrayIndexOutOfBoundsException.class,
                () -> LicenseBridge.dispatch("clear_business_data", new Object[]{options.get(2).isChecked()}));
        assertEquals(0, rows("SELECT id FROM entries").size());
        assertEquals(2, rows("SELECT name FROM customer_directory").size());

        // the pages' reset the success would run (MenuClickListener's resetAllPagesUiAfterBusinessClear,
        // ActivityActionRunner kind 5): the batch draft goes, the draw fields and their prefs are emptied, then the
        // statistics region is taken from the region options, a lost word list (Dictionaries.regionOptions is
        // empty): it throws at ActivityActionRunner.java:73, and the fields after it keep their text
        activity.etName.setText("\u5f20\u4e09");
        activity.etHkDraw.setText("01,02,03,04,05,06,07");
        ActivityActionRunner resetPages = new ActivityActionRunner(1, activity, MainActivity.class,
                "resetAllPagesUiAfterBusinessClear", "resetAllPagesUiAfterBusinessClear(Z)V", 5);
        assertThrows(IndexOutOfBoundsException.class, () -> resetPages.invoke(false));
        assertFalse(activity.prefs.contains(AutofillViews.PREFS_KEY));
        assertEquals("", activity.prefs.getString("hk_draw", null));
        assertEquals("", activity.prefs.getString("macau_draw", null));
        assertEquals("", activity.etHkDraw.getText().toString());
        assertEquals("", activity.etMacauDraw.getText().toString());
        assertEquals("\u5f20\u4e09", activity.etName.getText().toString());
    }

    static void collect(View view, List<CheckBox> into) {
        if (view instanceof CheckBox) {
            into.add((CheckBox) view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void exportThenImport() throws Exception {
        MainActivity activity = BatchImportTest.start();
        emptied();
        store("\u5f20\u4e09", "2024-05-01", "01\u540410");
        store("\u674e\u56db", "2024-05-02", "02\u540420");
        List<String> entries = rows("SELECT * FROM entries ORDER BY id");
        List<String> names = rows("SELECT * FROM customer_directory ORDER BY name");

        File file = new File(activity.getCacheDir(), "database_data.txt");
        Uri uri = Uri.fromFile(file);
        shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(uri, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        ShadowActivity shadow = shadowOf(activity);

        // export (action 5): a document to create, named database_data.txt; the answer is the test's file
        menuButton(activity, 5).performClick();
        ShadowActivity.IntentForResult create = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals("database_data.txt", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        shadow.receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(uri));
        String written = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(written, written.contains("\u5f20\u4e09") && written.contains("02\u540420"));

        // the data lost, then import (action 6): a text document to open; the answer is the same file
        SQLiteDatabase db = Database.acquire();
        db.delete("entries", null, null);
        db.delete("customer_directory", null, null);
        Database.pool.offerLast(db);
        menuButton(activity, 6).performClick();
        ShadowActivity.IntentForResult open = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, open.intent.getAction());
        shadow.receiveResult(open.intent, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(entries, rows("SELECT * FROM entries ORDER BY id"));
        assertEquals(names, rows("SELECT * FROM customer_directory ORDER BY name"));
    }
}
