package app.core;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.json.JSONArray;

// The batch-import dialog (MainActivity.showSegmentDialog): its rows, its buttons, its draft in the prefs.
// Its texts (labels, messages) were hidden strings and are lost: they stay empty.
public final class AutofillViews {
    // The prefs key of the batch draft; its value was a hidden string.
    public static final String PREFS_KEY = "";

    public static void showBatchDialog(MainActivity activity, boolean fromPaste) {
        SharedPreferences prefs = activity.prefs;
        Ref.ObjectRef state = new Ref.ObjectRef();
        state.element = loadState(prefs);
        Ref.ObjectRef names = new Ref.ObjectRef();
        names.element = "";
        EnabledFlag busy = new EnabledFlag();
        EnabledFlag off = new EnabledFlag();
        ActivityActionRunner toast = new ActivityActionRunner(1, activity, MainActivity.class, "showToast", "showToast(Ljava/lang/String;)V", 4);
        ActivityActionRunner dp = new ActivityActionRunner(1, activity, MainActivity.class, "dpToPx", "dpToPx(I)I", 1);
        ActivityDispatcher background = new ActivityDispatcher(activity, 5);
        FunctionAdapter clock = new FunctionAdapter(0, activity, MainActivity.class, "currentTimestamp", "currentTimestamp()Ljava/lang/String;", 3);
        ActivityCallback format = new ActivityCallback(activity, 3);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = activity.dpToPx(10);
        root.setPadding(pad, pad, pad, pad);
        TextView status = new TextView(activity);
        ProgressBar progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        LinearLayout bar = new LinearLayout(activity);
        Button importButton = new Button(activity);
        Button submitButton = new Button(activity);
        Button resetButton = new Button(activity);
        Button closeButton = new Button(activity);
        bar.addView(importButton);
        bar.addView(submitButton);
        bar.addView(resetButton);
        bar.addView(closeButton);
        root.addView(status);
        root.addView(progress);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        root.addView(bar);

        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).create();
        AlertDialog[] shown = {dialog};
        importButton.setOnClickListener(new ClipboardImportClickListener(busy, toast, activity, off, names, state, off, off, list, dp, 8, 16, 1.0f, 3,
                background, submitButton, resetButton, null, null, null, 0, list, status, progress, clock, format, state, prefs, names, null, 0, 16.0f));
        submitButton.setOnClickListener(new DialogClickHandler(submitButton, dialog, shown, new PayloadDispatch(state, background, clock, format), 2));
        resetButton.setOnClickListener(new ResetClickListener(state, prefs, toast, submitButton, resetButton, null, 0, dp, list, activity, 8, 16, 1.0f, 3));
        closeButton.setOnClickListener(new DialogClickListener(busy, state, prefs, shown, new ActivityValueProvider(activity, 11)));
        updateButtonsForState(state, submitButton, resetButton, null, 0, dp);
        fillEntryList(list, state, activity, dp, 8, 16, 1.0f, 3);
        dialog.show();
        if (fromPaste) {
            importButton.performClick();
        }
    }

    // The draft: one [id, name line, bets, status, message] array per row; none (or unreadable) is an empty batch.
    public static BatchState loadState(SharedPreferences prefs) {
        String draft = prefs.getString(PREFS_KEY, null);
        ArrayList rows = new ArrayList();
        if (draft != null) {
            try {
                JSONArray array = new JSONArray(draft);
                for (int i = 0; i < array.length(); i++) {
                    JSONArray row = array.getJSONArray(i);
                    rows.add(new ClipItem(row.getString(0), row.getString(1), row.getString(2), AccessLevel.valueOf(row.getString(3)), row.getString(4)));
                }
            } catch (Exception e) {
                rows.clear();
            }
        }
        return new BatchState(rows, Filter.DEFAULT, null);
    }

    public static void saveState(SharedPreferences prefs, Ref.ObjectRef state) {
        JSONArray array = new JSONArray();
        for (Object row : ((BatchState) state.element).rows) {
            ClipItem item = (ClipItem) row;
            array.put(new JSONArray().put(item.id).put(item.text).put(item.body).put(item.status.name()).put(item.message));
        }
        prefs.edit().putString(PREFS_KEY, array.toString()).apply();
    }

    // The rows: each its name line (a tap selects it) and its bets (a tap edits them).
    public static void fillEntryList(LinearLayout container, Ref.ObjectRef holder, MainActivity activity, ActionCallback dp, int paddingDp, int textSizeSp, float scale, int maxLines) {
        container.removeAllViews();
        BatchState state = (BatchState) holder.element;
        int pad = ((Number) dp.invoke(paddingDp)).intValue();
        ActivityActionRunner toast = new ActivityActionRunner(1, activity, MainActivity.class, "showToast", "showToast(Ljava/lang/String;)V", 4);
        EnabledFlag editable = new EnabledFlag();
        editable.enabled = true;
        for (int i = 0; i < state.rows.size(); i++) {
            ClipItem row = (ClipItem) state.rows.get(i);
            LinearLayout line = new LinearLayout(activity);
            TextView nameView = new TextView(activity);
            nameView.setText(row.text);
            nameView.setTextSize(textSizeSp * scale);
            nameView.setPadding(pad, pad, pad, pad);
            boolean selected = ObjectUtils.equal(row.id, state.selectedRowId);
            nameView.setSelected(selected);
            nameView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            nameView.setOnClickListener(new EntryClickListener(holder, row, container, activity, dp, paddingDp, textSizeSp, scale, maxLines));
            Button bodyButton = new Button(activity);
            bodyButton.setText(row.body);
            bodyButton.setTextSize(textSizeSp * scale);
            bodyButton.setMaxLines(maxLines);
            bodyButton.setOnClickListener(new ClickHandler(editable, holder, toast, bodyButton, i, i + 1, activity, (ActivityActionRunner) dp, textSizeSp * scale, maxLines, new ActivityCallback(activity, 3)));
            line.addView(nameView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            line.addView(bodyButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
            container.addView(line);
        }
    }

    // The buttons that act on rows are enabled while there are rows.
    public static void updateButtonsForState(Ref.ObjectRef state, Button first, Button second, Button third, int stage, ActivityActionRunner dp) {
        boolean hasRows = !((BatchState) state.element).rows.isEmpty();
        for (Button button : new Button[]{first, second, third}) {
            if (button != null) {
                button.setEnabled(hasRows);
            }
        }
    }

    // Adds imported rows to the batch, keeps the draft and shows them.
    public static void showEntries(Ref.ObjectRef entryHolder, ActivityActionRunner resultHandler, LinearLayout container, MainActivity activity, ActivityActionRunner displayCallback, int layoutMode, int columnCount, float textScale, int lineLimit, EnabledFlag splitOption, ActivityDispatcher popupHolder, Button primaryButton, Button secondaryButton, Button thirdButton, Button saveButton, Button cancelButton, int itemLimit, LinearLayout resultContainer, TextView statusText, ProgressBar progressBar, FunctionAdapter historyStore, ActivityCallback settingsStore, Ref.ObjectRef stateHolder, SharedPreferences preferences, List list) {
        BatchState state = (BatchState) stateHolder.element;
        ArrayList rows = new ArrayList(state.rows);
        rows.addAll(list);
        stateHolder.element = BatchState.copy(state, rows, null, null, 6);
        saveState(preferences, stateHolder);
        updateButtonsForState(stateHolder, primaryButton, secondaryButton, thirdButton, layoutMode, displayCallback);
        fillEntryList(container, stateHolder, activity, displayCallback, layoutMode, columnCount, textScale, lineLimit);
        statusText.setText(String.valueOf(rows.size()));
    }

    // A dialog with one text field (a row's bets, else the holder's text) and an OK button that hands the text to onSubmit.
    public static void showInputDialog(MainActivity activity, ActivityActionRunner dp, Ref.ObjectRef holder, float textSize, int lines, ActivityActionRunner toast, ActivityCallback format, String title, ActionCallback onSubmit) {
        EditText input = new EditText(activity);
        input.setTextSize(textSize);
        input.setMinLines(lines);
        input.setText(onSubmit instanceof RequestParams ? ((RequestParams) onSubmit).currentText() : holder.element instanceof String ? (String) holder.element : "");
        Button ok = new Button(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = ((Number) dp.invoke(10)).intValue();
        root.setPadding(pad, pad, pad, pad);
        root.addView(input);
        root.addView(ok);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(root).create();
        ok.setOnClickListener(new DialogClickHandler(input, toast, dialog, onSubmit));
        dialog.show();
    }

    // An input dialog's OK: a blank text is refused, else the dialog closes and callback gets the trimmed text.
    public static void submitInput(ActivityActionRunner host, AlertDialog dialog, ActionCallback callback, String text) {
        String value = TextUtils2.trim(text).toString();
        if (value.length() == 0) {
            host.invoke("");
            return;
        }
        dialog.dismiss();
        callback.invoke(value);
    }
}
