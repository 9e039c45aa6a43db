package com.example.myapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.core.ActivityHolder;
import app.core.CommonUtils;
import app.core.ContextHolder;
import app.core.Database;
import app.core.FilterState;
import app.core.IntHolder;
import app.core.JsonArray;
import app.core.JsonObject;
import app.core.Messages;
import app.core.NamedThreadFactory;
import app.core.NavState;
import app.core.OrderType;
import app.core.QueryModeManager;
import app.core.StringFogDecoder;
import app.core.TabVisibilityPlan;

import com.yuedu.app.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity {
    // Kotlin's MainActivity.Companion: callers read one of these before a static member of the class
    // (NamedThreadFactory kinds 2, 3 read initFlag only to load this class first).
    public static int initFlag;
    public static int initialMode;
    public static int initToken;
    public static int staticFlags;
    public static int companion;
    public static int STABLE;

    public SharedPreferences prefs;
    // the page executors: input work (Input-Learning), draw saving (Draw-Save-Ui), query page reads
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
    public final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(3));
    public final ExecutorService dbExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(6));
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ActivityHolder inputPageController = new ActivityHolder(this);
    public final ActivityHolder queryPageController = new ActivityHolder(this);
    public final ActivityHolder reservedPageController = new ActivityHolder(this);

    // the four pages
    public View pageInput;
    public View pageQuery;
    public View panelStats;
    public View panelReserved;

    // input page
    public EditText etName;
    public EditText etContent;
    public LinearLayout llNameButtons;
    public final ArrayList nameButtons = new ArrayList();
    public TextView tvInputResult;
    public final AtomicBoolean busyFlag = new AtomicBoolean(false);
    public boolean suppressTextWatcher;
    public String autoEntryDraftKey = "auto_entry_draft";
    public String statusMessage;
    public AlertDialog segmentDialog;
    public Dialog activeDialog;
    public Dialog progressDialog;
    public AlertDialog centerHintDialog;

    // query page
    public EditText etNameQuery;
    public LinearLayout llFilterButtons;
    public final ArrayList filterButtons = new ArrayList();
    public TextView tvQueryDate;
    public TextView tvQueryResult;
    public TextView originalText;
    public Button btnQueryFilter;
    public Button btnQueryMode;
    public Calendar queryDateCal = startOfDay(Calendar.getInstance());
    public Calendar queryDate = startOfDay(Calendar.getInstance());
    public QueryModeManager queryMode = QueryModeManager.MODE_A;
    public FilterState queryInterface = FilterState.STATE_ONE;
    public final ArrayList queryResults = new ArrayList();
    public JsonObject queryResult;
    public final ArrayList segmentCounts = new ArrayList();
    public final Map oddsMap = new HashMap();
    public boolean isLoading;
    public boolean isLoggedIn = true;
    public long lastClickTime;
    public long debounceMillis = 500L;
    public long pendingDelay;
    public String currentQuery;
    public String currentQuery2;
    public String lastQuery;
    public int accentColor = -769226;

    // statistics page
    public Button btnStatsRegion;
    public Button btnStatsToday;
    public Button btnStatsOrder;
    public TextView tvStatsTotal;
    public TextView tvStatsWin;
    public TextView tvStatsRebate;
    public TextView tvStatsProfit;
    public TableLayout tlStatsSummary;
    public TextView tvStatsResult;
    public LinearLayout llStatsDetailStream;
    public Calendar calendar = startOfDay(Calendar.getInstance());
    public String selectedPeriod = "";
    public OrderType displayMode = OrderType.ALL;
    public JsonObject activeRequest;

    // the "other" page: the draws and the reserved settings
    public EditText etHkDraw;
    public EditText etMacauDraw;
    public String lastQueryDate = "";
    public String lastInput = "";
    public final AtomicBoolean isBusy = new AtomicBoolean(false);
    public TextView tvReservedAuthStatus;
    public Button btnReservedGate;
    public boolean allowDetail;
    public String defaultKeyword = "reserved_allow_detail";

    // the document launchers of the "other" page's export (MenuClickListener 5) and import (6)
    public ActivityResultLauncher<String> queryLauncher;
    public ActivityResultLauncher<String[]> exportLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.REF.context = getApplicationContext();
        setContentView(R.layout.activity_main);
    }

    // ---- pages, made in code -------------------------------------------------------------------

    private Button pageButton(LinearLayout row, int label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, -2, 1.0f));
        return button;
    }

    private LinearLayout pageRow(LinearLayout page) {
        LinearLayout row = CommonUtils.createLinearLayout(this, 0);
        page.addView(row, new LinearLayout.LayoutParams(-1, -2));
        return row;
    }

    private EditText pageEdit(LinearLayout page, int hint, int lines) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setMinLines(lines);
        edit.setGravity(Gravity.TOP | Gravity.START);
        page.addView(edit, new LinearLayout.LayoutParams(-1, -2));
        return edit;
    }

    private ScrollView pageFrame(LinearLayout page) {
        page.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
        ScrollView frame = new ScrollView(this);
        frame.addView(page, new FrameLayout.LayoutParams(-1, -2));
        return frame;
    }

    // ---- small helpers ---------------------------------------------------------------------------

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void showMessage(String message) {
        showToast(message);
    }

    public final void 输出快捷消息(String message) {
        showToast(message);
    }

    public final String formatString(String format, Object... args) {
        return String.format(Locale.ROOT, format, args);
    }

    public static String appendLine(String text, String line) {
        if (line == null || line.trim().isEmpty()) {
            return text;
        }
        return text + "\n" + line;
    }

    public static Calendar startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static String safeNormalize(String text) {
        return text == null ? "" : text.trim();
    }

    public static LinearLayout createCard(MainActivity activity) {
        LinearLayout card = CommonUtils.createLinearLayout(activity, 1);
        card.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12), activity.dpToPx(10));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(activity.dpToPx(8));
        background.setStroke(activity.dpToPx(1), -2039584);
        card.setBackground(background);
        return card;
    }

    public static void tintButton(MainActivity activity, Button button, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(activity.dpToPx(6));
        button.setBackground(background);
        button.setTextColor(Color.WHITE);
        button.setAllCaps(false);
    }

    public static void styleButtonBackground(MainActivity activity, Button button, String color) {
        tintButton(activity, button, Color.parseColor(color));
    }

    // marks each number of the set where it stands in the field's text
    public static void highlightMatches(EditText editText, Set numbers) {
        String text = editText.getText().toString();
        SpannableString marked = new SpannableString(text);
        for (Object number : numbers) {
            String value = String.valueOf(number);
            int at = value.isEmpty() ? -1 : text.indexOf(value);
            while (at >= 0) {
                marked.setSpan(new BackgroundColorSpan(-256), at, at + value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                at = text.indexOf(value, at + value.length());
            }
        }
        editText.setText(marked);
    }

    // the segment editor's fields: the one at the holder's (1-based) position is the current one
    public static void updateEditFocus(ArrayList items, IntHolder holder, boolean focus) {
        for (int i = 0; i < items.size(); i++) {
            EditText edit = (EditText) items.get(i);
            edit.setSelected(i + 1 == holder.value);
            if (focus && i + 1 == holder.value) {
                edit.requestFocus();
            }
        }
    }

    // the segment editor's search: the first label that holds the query becomes current and is scrolled to
    public static void scrollToMatchedItem(MainActivity activity, ArrayList labels, IntHolder holder, ArrayList rows,
                                           ScrollView scrollView, ArrayList edits, String query, boolean focus) {
        for (int i = 0; i < labels.size(); i++) {
            if (String.valueOf(labels.get(i)).contains(query)) {
                holder.value = i + 1;
                scrollView.smoothScrollTo(0, ((View) rows.get(i)).getTop());
                updateEditFocus(edits, holder, focus);
                return;
            }
        }
    }

    public final FragmentManager getConfig() {
        return getSupportFragmentManager();
    }

    public final long currentTimestamp() {
        return System.currentTimeMillis();
    }

    public final void clearUserInput() {
        etContent.getText().clear();
        tvInputResult.setText("");
    }

    public final void resetInputState() {
        busyFlag.set(false);
        etName.getText().clear();
        etContent.getText().clear();
        tvInputResult.setText("");
        statusMessage = null;
    }

    public final SpannableStringBuilder renderJson(TextView view, JsonObject json) {
        if (json == null || !json.keys().hasNext()) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(key).append(' ').append(json.optString(key, ""));
        }
        return builder;
    }

    public final SpannableStringBuilder renderTotals(TextView view, String total, String manualTotal, String check) {
        return new SpannableStringBuilder(appendLine(appendLine(total, manualTotal), check));
    }

    public final void selectNameButton(View view, String name) {
        for (Object button : nameButtons) {
            ((View) button).setSelected(button == view);
        }
        etName.setText(name);
    }

    public final void selectNameButtons() {
        String name = CommonUtils.readText(etName);
        for (Object button : nameButtons) {
            ((Button) button).setSelected(((Button) button).getText().toString().equals(name));
        }
    }

    // ---- query page ------------------------------------------------------------------------------

    public final String getDateString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(queryDateCal.getTime());
    }

    public final String getSelectedCode() {
        return CommonUtils.readText(etNameQuery);
    }

    public final String currentAmount() {
        return getSelectedCode();
    }

    public final boolean isQueryInputValid() {
        return getSelectedCode().length() > 0;
    }

    public final void updateDateLabel() {
        tvQueryDate.setText(getDateString());
    }

    public final void updateQueryDateText() {
        queryDateCal = (Calendar) queryDate.clone();
        updateDateLabel();
    }

    public final void updateQueryStatButton() {
        btnQueryFilter.setEnabled(isQueryInputValid());
    }

    public final void updateFilterContainer() {
        llFilterButtons.setVisibility(filterButtons.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public final void resetQueryState() {
        pendingDelay++;
        queryResults.clear();
        queryResult = null;
        segmentCounts.clear();
        queryInterface = FilterState.STATE_ONE;
        originalText.setText("");
        tvQueryResult.setText("");
    }

    public final void clearResults() {
        resetQueryState();
    }

    public final void applyFilterStateAndDisplay() {
        applyFilterByState();
    }

    public final void applyFilterByState() {
        tvQueryResult.setText(queryResult == null ? "" : renderJson(tvQueryResult, queryResult));
    }

    public final void refreshResults(String text, boolean keep) {
        if (!keep) {
            resetQueryState();
        }
        tvQueryResult.setText(text);
    }

    public final void hideSegmentEditor(boolean keep) {
        if (segmentDialog != null && !keep) {
            segmentDialog.dismiss();
            segmentDialog = null;
        }
    }

    // ---- statistics page -------------------------------------------------------------------------

    public final String getStatsDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    public final void loadStats(JsonObject stats) {
        activeRequest = stats;
        tvStatsResult.setText(renderJson(tvStatsResult, stats));
    }

    public final void updateStatsButtonBackgrounds() {
        tintButton(this, btnStatsRegion, -6381922);
        tintButton(this, btnStatsToday, -6381922);
    }

    public final void updateOrderButtonBackground() {
        tintButton(this, btnStatsOrder, displayMode == OrderType.DEFAULT ? -6381922 : -769226);
    }

    public final void updateTodayButton() {
        btnStatsToday.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()));
    }

    // ---- the "other" page: draws and reserved settings -------------------------------------------

    // the draw fields show the stored draws of both regions
    public final void syncDrawInputs(boolean clear) {
        lastQueryDate = clear ? "" : prefs.getString("hk_draw", "");
        lastInput = clear ? "" : prefs.getString("macau_draw", "");
        etHkDraw.setText(lastQueryDate);
        etMacauDraw.setText(lastInput);
    }

    public final void storeDisplayValue(String region, String draw) {
        prefs.edit().putString(region.equals("macau") ? "macau_draw" : "hk_draw", draw).apply();
        if (region.equals("macau")) {
            lastInput = draw;
        } else {
            lastQueryDate = draw;
        }
    }

    public final void storeDefaultQuery(String region, String period) {
        prefs.edit().putString(region.equals("macau") ? "macau_period" : "hk_period", period).apply();
    }

    public final void storeEntryAndRefresh(String region, String date, String draw, String otherDraw) {
        storeDefaultQuery(region, date);
        storeDisplayValue(region, draw);
        (region.equals("macau") ? etMacauDraw : etHkDraw).setText(draw);
    }

    public final void updateReservedGateToggle() {
        btnReservedGate.setSelected(allowDetail);
    }

    public final void updateReservedAuthStatus() {
        tvReservedAuthStatus.setText("");
    }

    // queryLauncher's result (MenuClickListener action 5, a created document): the database written to it as one
    // JSON object, each table's name to its rows (a row: column name to value).
    public void writeDataFile(Uri uri) {
        if (uri == null) {
            return;
        }
        SQLiteDatabase db = Database.acquire();
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            JSONObject data = new JSONObject();
            for (String table : dataTables(db)) {
                JSONArray rows = new JSONArray();
                try (Cursor cursor = db.query(table, null, null, null, null, null, null)) {
                    while (cursor.moveToNext()) {
                        JSONObject row = new JSONObject();
                        for (int i = 0; i < cursor.getColumnCount(); i++) {
                            int type = cursor.getType(i);
                            row.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_NULL ? JSONObject.NULL
                                    : type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
                                    : type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i) : cursor.getString(i));
                        }
                        rows.put(row);
                    }
                }
                data.put(table, rows);
            }
            out.write(data.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        } finally {
            Database.pool.offerLast(db);
        }
    }

    // exportLauncher's result (MenuClickListener action 6, an opened document): a file of writeDataFile read back,
    // each of its tables' rows replacing that table's rows.
    public void readDataFile(Uri uri) {
        if (uri == null) {
            return;
        }
        SQLiteDatabase db = Database.acquire();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            JSONObject data = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            db.beginTransaction();
            try {
                for (String table : dataTables(db)) {
                    JSONArray rows = data.optJSONArray(table);
                    if (rows == null) {
                        continue;
                    }
                    db.delete(table, null, null);
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ContentValues values = new ContentValues();
                        for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            Object value = row.get(key);
                            if (value == JSONObject.NULL) {
                                values.putNull(key);
                            } else if (value instanceof Double) {
                                values.put(key, (Double) value);
                            } else if (value instanceof Number) {
                                values.put(key, ((Number) value).longValue());
                            } else {
                                values.put(key, value.toString());
                            }
                        }
                        db.insertOrThrow(table, null, values);
                    }
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            Toast.makeText(this, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
        } finally {
            Database.pool.offerLast(db);
        }
    }

    // The database's own tables, the data file's contents.
    static List<String> dataTables(SQLiteDatabase db) {
        List<String> tables = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ? AND name != ?",
                new String[]{"table", "sqlite_%", "android_metadata"})) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }
}
