package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.ButtonListLayoutBuilder;
import app.core.LicenseBridge;
import app.core.ServerEntry;
import com.yuedu.app.R;
import o.QueryEngine;

/**
 * The customers' name buttons of the input page, from the app's start in its trial lane.
 * The names come from list_names, whose reply runs into a hidden string (RemoteDispatcher.java:428, StringFog data
 * with an empty key throws ArrayIndexOutOfBoundsException) on MainActivity.reloadNames' worker: so the tests hand
 * the names to the page's own ButtonListLayoutBuilder (ActivityValueProvider kind 10), as ActivityRunnable kind 0
 * would with the reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NameButtonsTest {
    static final String ZHANG = "\u5f20\u4e09";
    static final String LI = "\u674e\u56db";

    @Before
    public void installNow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
    }

    // the app's state outlives a test (ConfigStore's names, the open database): take the names away again with
    // delete_name, whose reply runs into a hidden string after the delete (RemoteDispatcher.java:536)
    @After
    public void deleteNames() {
        for (String name : customers()) {
            if (name.equals(ZHANG) || name.equals(LI)) {
                hidden("delete_name", name);
            }
        }
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    // the first app.core frame of a throw: where the path ran into the hidden string
    static String where(Throwable thrown) {
        for (StackTraceElement frame : thrown.getStackTrace()) {
            if (frame.getClassName().startsWith("app.core.")) {
                return frame.getFileName() + ":" + frame.getLineNumber();
            }
        }
        return null;
    }

    static Throwable hidden(String method, Object... args) {
        return assertThrows(ArrayIndexOutOfBoundsException.class, () -> LicenseBridge.dispatch(method, args));
    }

    static void showNames(MainActivity activity, String... names) {
        ((ButtonListLayoutBuilder) activity.nameListBuilder.getValue()).populateButtons(activity.llNameButtons,
                activity.nameButtons, new ArrayList(Arrays.asList(names)), activity.getResources(), activity.getTheme());
    }

    static Button button(MainActivity activity, String name) {
        for (Object button : activity.nameButtons) {
            if (((Button) button).getText().toString().equals(name)) {
                return (Button) button;
            }
        }
        throw new AssertionError("no button " + name);
    }

    static List<String> customers() {
        List<String> names = new ArrayList<>();
        for (Object row : QueryEngine.loadCustomers()) {
            names.add(((ServerEntry) row).name);
        }
        return names;
    }

    // a tap puts the name into the name field and marks its button; the list marks the name the field holds
    @Test
    public void tapSelectsTheName() {
        MainActivity activity = start();
        assertEquals("RemoteDispatcher.java:428", where(hidden("list_names", 100)));

        activity.etName.setText(ZHANG);
        showNames(activity, ZHANG, LI);
        assertEquals(2, activity.llNameButtons.getChildCount());
        assertTrue(button(activity, ZHANG).isSelected());
        assertFalse(button(activity, LI).isSelected());

        button(activity, LI).performClick();
        assertEquals(LI, activity.etName.getText().toString());
        assertTrue(button(activity, LI).isSelected());
        assertFalse(button(activity, ZHANG).isSelected());
    }

    // a long press selects the name and asks to delete its data and personal rebate. The dialog's title, buttons and
    // the message's head are hidden strings (ActivityCallback.java:43): the empty-labelled buttons are not shown.
    // Its confirm (SaveNameListener) asks the bridge for a hidden command name (SaveNameListener.java:33, ""), which
    // no service answers; the bridge's reply to an unknown method throws (LicenseBridge.java:357), and the error is
    // what the page shows. Nothing is deleted.
    @Test
    public void longPressAsksToDeleteAndTheConfirmEndsInAHiddenCommand() {
        MainActivity activity = start();
        hidden("save_name", ZHANG);
        hidden("save_name", LI);
        assertTrue(customers().containsAll(Arrays.asList(ZHANG, LI)));
        showNames(activity, ZHANG, LI);

        assertTrue(button(activity, ZHANG).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ZHANG, activity.etName.getText().toString());
        assertTrue(button(activity, ZHANG).isSelected());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ZHANG + "\u300d\u7684\u5168\u90e8\u5f55\u5165\u6570\u636e\u4e0e\u4e2a\u4eba\u8fd4\u6c34\u3002\n"
                + "\u5168\u5c40\u8fd4\u6c34\u4e0e\u5176\u5b83\u59d3\u540d\u4e0d\u53d7\u5f71\u54cd\u3002\u4e0d\u53ef\u6062\u590d\u3002",
                shadowOf(dialog).getMessage().toString());
        Button confirm = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, confirm.getVisibility());

        Throwable unknown = hidden("", ZHANG);
        assertEquals("LicenseBridge.java:357", where(unknown));
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unknown.getMessage(), ShadowToast.getTextOfLatestToast());
        assertEquals(ZHANG, activity.etName.getText().toString());
        assertEquals(2, activity.nameButtons.size());
        assertTrue(customers().containsAll(Arrays.asList(ZHANG, LI)));
    }

    // the query page's search by name: its name buttons (ActivityValueProvider kind 2, ActivityCallback kind 2) put the
    // tapped name into the query's name box and start the query over. (SearchTextWatcher, the segment editor's number
    // search, needs the query page's shown text, which no path from the start fills: the editor answers "no query
    // content".)
    @Test
    public void searchByNameOnTheQueryPage() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_query).performClick();
        ((ButtonListLayoutBuilder) activity.filterListBuilder.getValue()).populateButtons(activity.llFilterButtons,
                activity.filterButtons, new ArrayList(Arrays.asList(ZHANG, LI)), activity.getResources(), activity.getTheme());
        assertEquals(2, activity.llFilterButtons.getChildCount());

        Button li = (Button) activity.filterButtons.get(1);
        assertEquals(LI, li.getText().toString());
        li.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LI, activity.etNameQuery.getText().toString());
        assertTrue(li.isSelected());
        assertFalse(((Button) activity.filterButtons.get(0)).isSelected());
        assertTrue(activity.btnQueryFilter.isEnabled());

        Button segments = null;
        for (View view : activity.pageQuery.getTouchables()) {
            if (view instanceof Button && ((Button) view).getText().toString().equals(activity.getString(R.string.segments))) {
                segments = (Button) view;
            }
        }
        segments.performClick();
        assertEquals("\u6682\u65e0\u67e5\u8be2\u5185\u5bb9", ShadowToast.getTextOfLatestToast());
    }

    // the ranked and rebate name lists of a day: their replies run into hidden strings
    @Test
    public void rankedAndRebateListsOfADay() {
        start();
        hidden("save_name", ZHANG);
        // CommandDispatcher2 kind 7 (the day's names with their rebate)
        assertEquals("CommandDispatcher2.java:418", where(hidden("list_names_with_rebate_for_date", "2024-05-01", 10)));
        // CommandDispatcher2 kind 0 -> ConfigStore.serializeRanked (the day's names by win/loss)
        assertEquals("ConfigStore.java:675", where(hidden("list_query_names_with_win_loss_rank", "2024-05-01", 10)));
    }
}
