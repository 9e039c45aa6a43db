package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.core.AutofillViews;
import app.core.ClickHandler;
import app.core.ClipboardImportClickListener;
import app.core.DialogClickHandler;
import app.core.DialogClickListener;
import app.core.EntryClickListener;
import app.core.PasteAndInsertListener;
import app.core.ResetClickListener;

/**
 * Batch import, from the input page. The clipboard paste counts "name line + code line" groups over
 * lines split with delimiters that are lost (PasteAndInsertListener.java:387, `new char[]{}`), so a text never
 * counts as two groups and never reaches the batch dialog; its fallback asks for the clipboard by a hidden service
 * name (PasteAndInsertListener.java:457) and gets none. The batch dialog's own import asks the same hidden name
 * (ClipboardImportClickListener.java:132). Rows reach the dialog only from its draft; they are submitted one
 * input_flow each (InputFlowTask kind 0).
 */
@RunWith(RobolectricTestRunner.class)
public class BatchImportTest {
    // two customers' blocks: a name line, a code line, the bets
    static final String BLOCKS = "\u5f20\u4e09\n1001\n01,02\u540410\n\u674e\u56db\n1002\n03\u540420";
    // the same two customers as a draft of the batch dialog: [id, name line, bets, status, message] per row
    static final String DRAFT = "[[\"r1\",\"\u5f20\u4e09\",\"01,02\u540410\",\"NONE\",\"\"],[\"r2\",\"\u674e\u56db\",\"03\u540420\",\"NONE\",\"\"]]";

    static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static View find(View view, Predicate<View.OnClickListener> which) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener != null && which.test(listener)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<View> findAll(View view, Predicate<View.OnClickListener> which, List<View> into) {
        View.OnClickListener listener = shadowOf(view).getOnClickListener();
        if (listener != null && which.test(listener)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findAll(((ViewGroup) view).getChildAt(i), which, into);
            }
        }
        return into;
    }

    static View inputPageButton(MainActivity activity, int actionId) {
        View button = find(activity.getWindow().getDecorView(),
                l -> l instanceof PasteAndInsertListener && ((PasteAndInsertListener) l).actionId == actionId);
        assertNotNull("input page button of PasteAndInsertListener kind " + actionId, button);
        return button;
    }

    static View inDialog(AlertDialog dialog, Class<?> listener) {
        View view = find(dialog.getWindow().getDecorView(), listener::isInstance);
        assertNotNull(listener.getSimpleName(), view);
        return view;
    }

    static List<String> rowNames(AlertDialog dialog) {
        List<String> names = new ArrayList<>();
        for (View row : findAll(dialog.getWindow().getDecorView(), l -> l instanceof EntryClickListener, new ArrayList<>())) {
            names.add(((TextView) row).getText().toString());
        }
        return names;
    }

    @Test
    public void pasteAndSubmission() throws Exception {
        MainActivity activity = start();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", BLOCKS));

        // the paste (kind 3): its text is one line (the delimiters are lost, :387), so no "name line + code
        // line" group counts and no batch dialog opens; the text paste asks for the clipboard by a hidden name
        // (:457), finds none, and its message is hidden (empty) so none shows: the content field stays empty
        int toasts = ShadowToast.shownToastCount();
        inputPageButton(activity, 3).performClick();
        assertEquals("", activity.etContent.getText().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // the batch dialog (kind 1): empty; its import asks the hidden clipboard name too
        // (ClipboardImportClickListener.java:132), finds none and says so in a hidden (empty) message
        inputPageButton(activity, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        inDialog(dialog, ClipboardImportClickListener.class).performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), rowNames(dialog));
        inDialog(dialog, DialogClickListener.class).performClick();
        assertFalse(dialog.isShowing());

        // the two customers as the dialog's draft: both rows show
        activity.prefs.edit().putString(AutofillViews.PREFS_KEY, DRAFT).apply();
        inputPageButton(activity, 1).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("\u5f20\u4e09", "\u674e\u56db"), rowNames(dialog));

        // an edit of the first row's bets, then the dialog closed: the draft keeps the edit
        inDialog(dialog, ClickHandler.class).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = findEditText(input.getWindow().getDecorView());
        assertEquals("01,02\u540410", field.getText().toString());
        field.setText("01,02\u540415");
        inDialog(input, DialogClickHandler.class).performClick();
        assertFalse(input.isShowing());
        assertEquals("01,02\u540415", ((Button) inDialog(dialog, ClickHandler.class)).getText().toString());
        inDialog(dialog, DialogClickListener.class).performClick();
        String draft = activity.prefs.getString(AutofillViews.PREFS_KEY, null);
        assertTrue(draft, draft.contains("01,02\u540415") && draft.contains("03\u540420"));

        // the submit: each row goes to the background executor and through input_flow (InputFlowTask kind 0),
        // whose parse ends at ContentFilter's static init (ContentFilter.java:30, a hidden string): the first
        // fails it, the second finds the class failed; each failure shows on the input page and as a toast
        inputPageButton(activity, 1).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        View submit = find(dialog.getWindow().getDecorView(),
                l -> l instanceof DialogClickHandler && ((DialogClickHandler) l).kind == 2);
        assertTrue(submit.isEnabled());
        toasts = ShadowToast.shownToastCount();
        submit.performClick();
        assertFalse(dialog.isShowing());
        activity.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Could not initialize class app.core.ContentFilter", ShadowToast.getTextOfLatestToast());
        assertEquals("Could not initialize class app.core.ContentFilter", activity.tvInputResult.getText().toString());
    }

    static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void selectionOfARow() {
        MainActivity activity = start();
        // the same customer twice: the rows differ only in their id; a tap selects that row alone
        activity.prefs.edit().putString(AutofillViews.PREFS_KEY, DRAFT.replace("\u674e\u56db", "\u5f20\u4e09")).apply();
        inputPageButton(activity, 1).performClick();
        View decor = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        findAll(decor, l -> l instanceof EntryClickListener, new ArrayList<>()).get(1).performClick();
        List<View> rows = findAll(decor, l -> l instanceof EntryClickListener, new ArrayList<>());
        assertFalse(rows.get(0).isSelected());
        assertTrue(rows.get(1).isSelected());
    }

    @Test
    public void resetOfTheBatch() {
        MainActivity activity = start();
        activity.prefs.edit().putString(AutofillViews.PREFS_KEY, DRAFT).apply();
        inputPageButton(activity, 1).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, rowNames(dialog).size());

        // the reset: an empty batch, the draft removed, the rows gone, a hidden (empty) message
        inDialog(dialog, ResetClickListener.class).performClick();
        assertFalse(activity.prefs.contains(AutofillViews.PREFS_KEY));
        assertEquals(new ArrayList<String>(), rowNames(dialog));
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertFalse(find(dialog.getWindow().getDecorView(),
                l -> l instanceof DialogClickHandler && ((DialogClickHandler) l).kind == 2).isEnabled());
    }
}
