package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.core.ConfigStore;
import app.core.EntryDao;
import app.core.EntryDraft;
import app.core.EntryRegionStatsRow;
import app.core.JsonObject;
import app.core.LicenseBridge;
import app.core.MainClickListener2;
import app.core.ScanTask;

import com.yuedu.app.R;

/**
 * The settings bundle through the bridge, as the app runs it. The bundle's keys are hidden and read ""
 * here, so its odds and its settings both sit under "" ({"": {"": value}}); the replies of get/save_settings_bundle
 * run into hidden texts (StringFog data with an empty key throws ArrayIndexOutOfBoundsException).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String bundle(Object value) {
        return new JsonObject().put(new JsonObject().put(value, ""), "").toString();
    }

    private static int entries(String date) {
        return ((Number) EntryDao.execute(db -> {
            Cursor c = ((SQLiteDatabase) db).rawQuery("SELECT COUNT(*) FROM entries WHERE record_date = ?", new String[]{date});
            try {
                c.moveToFirst();
                return c.getInt(0);
            } finally {
                c.close();
            }
        })).intValue();
    }

    private static void writeEntry(String date, String customer) {
        EntryRegionStatsRow row = new EntryRegionStatsRow("", 10, new LinkedHashMap(), new LinkedHashMap(), new LinkedHashMap(), "");
        EntryDraft draft = new EntryDraft(date, customer, "raw", "raw", "raw", "", true, 10, null, null, date + "T10:00:00Z",
                Collections.singletonList(row), new ArrayList(), new ArrayList(), "", "manual", "ok", "", "");
        EntryDao.execute(db -> EntryDao.insertEntry((SQLiteDatabase) db, draft));
    }

    // the shown views of type (exactly) under root, in layout order
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> into) {
        if (root.getClass() == type && root.getVisibility() == View.VISIBLE) {
            into.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, into);
            }
        }
        return into;
    }

    private static AlertDialog openSettings(MainActivity activity) {
        activity.findViewById(R.id.btn_other).performClick();
        for (Button button : views(activity.getWindow().getDecorView(), Button.class, new ArrayList<>())) {
            if (button.getText().toString().equals(activity.getString(R.string.menu_settings))) {
                button.performClick();
            }
        }
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void saveAndReloadBundle() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // the settings dialog (other tab, MenuClickListener 0 -> RegexMatcher.showEditDialog) loads through
        // Sets.parseStatus, whose command name is hidden: the bridge's unknown-command reply throws at its hidden key
        // (LicenseBridge.java:355, decrypt {72, 103}) and the dialog shows the defaults: 8 days, options on, on, off
        AlertDialog dialog = openSettings(activity);
        List<EditText> fields = views(dialog.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        List<CheckBox> options = views(dialog.getWindow().getDecorView(), CheckBox.class, new ArrayList<>());
        EditText retention = fields.get(fields.size() - 1);
        assertEquals("8", retention.getText().toString());
        assertTrue(options.get(0).isChecked() && options.get(1).isChecked() && !options.get(2).isChecked());

        // every odds field's key is hidden and reads "": the last field stands for all of them. Saving sends
        // save_settings_bundle under the keys the code names ("odds"), which RemoteDispatcher kind 3 does not read
        // (it reads its hidden keys): the odds become empty, the settings the defaults, and its reply throws, which
        // the dialog shows as its message and stays open
        fields.get(fields.size() - 2).setText("45");
        retention.setText("5");
        views(dialog.getWindow().getDecorView(), Button.class, new ArrayList<>()).get(0).performClick();
        assertEquals("Index 0 out of bounds for length 0", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("{}", ConfigStore.primaryPrefs.toString());
        assertEquals(ConfigStore.createDefaults().toString(), ConfigStore.secondaryPrefs.toString());
        dialog.dismiss();

        // save_settings_bundle (RemoteDispatcher kind 3): the odds pass SettingsValidator and become the primary
        // settings, the settings go over the defaults, both are persisted; then the reply throws at its hidden key
        // (RemoteDispatcher.java:139, decrypt {-115, 72}) and so does the failure reply (:150, decrypt {91, 72})
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("save_settings_bundle", new Object[]{bundle("5")}));
        assertEquals(5.0, ((Number) ConfigStore.primaryPrefs.get("")).doubleValue(), 0.0);
        assertEquals("5", ConfigStore.secondaryPrefs.get(""));

        // get_settings_bundle (FunctionAdapter kind 1) throws at its hidden key (FunctionAdapter.java:60, decrypt {-109, 108})
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("get_settings_bundle", new Object[0]));

        // reopened, the dialog shows the defaults again
        assertEquals("8", views(openSettings(activity).getWindow().getDecorView(), EditText.class, new ArrayList<>())
                .get(fields.size() - 1).getText().toString());

        // a restart reloads the snapshot: persist wrote the primary settings, the settings and the weights under one
        // hidden key (ConfigStore.persist), the weights last, so the reloaded settings are the weights' object
        ConfigStore.loaded = false;
        assertTrue(ConfigStore.ensureInitialized(activity));
        assertEquals(new JsonObject(ConfigStore.primaryPrefs.toString()).fields.keySet(), ConfigStore.weights.keySet());
    }

    @Test
    public void validatorRefusesNegativeOdds() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String before = ConfigStore.primaryPrefs.toString();

        // SettingsValidator refuses a value below zero: the refusal reply puts false and the refused key under
        // the same hidden key, so it reads {"": ""}; nothing is saved
        assertEquals("{\"\":\"\"}", LicenseBridge.dispatch("save_settings_bundle", new Object[]{bundle(-1)}));
        assertEquals("{\"\":\"\"}", LicenseBridge.dispatch("save_settings_bundle", new Object[]{bundle("abc")}));
        assertEquals(before, ConfigStore.primaryPrefs.toString());
    }

    @Test
    public void purgeKeepsRetentionDays() {
        Robolectric.buildActivity(MainActivity.class).setup();
        ConfigStore.secondaryPrefs = ConfigStore.createDefaults(); // a fresh install's settings (other tests change them)
        String today = LocalDate.now().toString();
        String old = LocalDate.now().minusDays(10).toString();
        writeEntry(old, "\u5f20\u4e09");
        writeEntry(today, "\u5f20\u4e09");

        // by default the purge is off: the defaults put the days and the three options under one hidden key, the last
        // (false) wins, and scheduleSync reads it as the switch
        new ScanTask(true).run();
        assertEquals(1, entries(old));

        // a bundle whose settings hold 3 there turns it on with 3 retention days (the save's reply throws, see above)
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch("save_settings_bundle", new Object[]{bundle(3)}));
        new ScanTask(true).run();
        assertEquals(0, entries(old));
        assertEquals(1, entries(today));
        assertFalse(ConfigStore.refreshQueued.get());
    }

    @Test
    public void oddsEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // no code chosen: a toast, its text hidden ("")
        new MainClickListener2(activity.queryPageController, 3).onClick(null);
        assertEquals("", ShadowToast.getTextOfLatestToast());

        // a code chosen: the editor takes the code's odds and builds its frame up to its background colour, whose
        // text is hidden: Color.parseColor("") throws (MainClickListener2.java:146) before the dialog shows
        activity.etNameQuery.setText("07");
        assertThrows(StringIndexOutOfBoundsException.class, () -> new MainClickListener2(activity.queryPageController, 3).onClick(null));
    }
}
