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
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import androidx.fragment.app.FragmentResultListener;

import app.core.ActivityActionRunner;
import app.core.ActivityDispatcher;
import app.core.ActivityHolder;
import app.core.ActivityRunnable;
import app.core.ActivityValueProvider;
import app.core.BottomNavController;
import app.core.CommonUtils;
import app.core.ConfigStore;
import app.core.ContextHolder;
import app.core.Database;
import app.core.EmptyBase;
import app.core.FilterState;
import app.core.FullLicense;
import app.core.InputFlowTask;
import kotlin.jvm.internal.Ref;
import app.core.JsonObject;
import app.core.LazyValue;
import app.core.LicenseBridge;
import app.core.LicenseCoordinator;
import app.core.LicenseDialogFragment;
import app.core.LimitedTrial;
import app.core.MainClickListener;
import app.core.MainClickListener2;
import app.core.MenuClickListener;
import app.core.Messages;
import app.core.NamedThreadFactory;
import app.core.NavState;
import app.core.OrderType;
import app.core.PasteAndInsertListener;
import app.core.ProjectionQueryRunnable;
import app.core.QueryModeManager;
import app.core.QueryPageSnapshot;
import app.core.QueryRunnable;
import app.core.SummaryTableBuilder;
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

import o.QueryEngine;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements FragmentResultListener {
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
    public final LicenseBridge bridge = new LicenseBridge();

    // views made in code (ActivityValueProvider's lazy pieces), the page controllers the listeners hold
    public final LazyValue uiScale = new LazyValue(new ActivityValueProvider(this, 7));
    public final LazyValue bottomNav = new LazyValue(new ActivityValueProvider(this, 9));
    public final LazyValue nameListBuilder = new LazyValue(new ActivityValueProvider(this, 10));
    public final LazyValue filterListBuilder = new LazyValue(new ActivityValueProvider(this, 2));
    public final ActivityValueProvider lazyRules = new ActivityValueProvider(this, 3);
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
    // the batch dialog's draft (AutofillViews): its key
    public String autoEntryDraftKey = app.core.AutofillViews.PREFS_KEY;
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
    // licensed or in the trial (the gate sets it): the query mode may be switched (MainClickListener2)
    public boolean isLoggedIn;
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
        ConfigStore.ensureInitialized(this);
        prefs = getSharedPreferences("main", Context.MODE_PRIVATE);
        allowDetail = prefs.getBoolean(defaultKeyword, false);
        queryLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("text/plain"), this::writeDataFile);
        exportLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::readDataFile);
        setContentView(R.layout.activity_main);
        getSupportFragmentManager().setFragmentResultListener("license_dialog_result", this, this);
        FrameLayout pages = findViewById(R.id.pages);
        pageInput = buildInputPage();
        pageQuery = buildQueryPage();
        panelStats = buildStatsPage();
        panelReserved = buildOtherPage();
        pages.addView(pageInput);
        pages.addView(pageQuery);
        pages.addView(panelStats);
        pages.addView(panelReserved);
        findViewById(R.id.btn_input).setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.btn_query).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.btn_statistics).setOnClickListener(new MainClickListener(this, 4));
        findViewById(R.id.btn_other).setOnClickListener(new MainClickListener(this, 5));
        applyTabVisibility(Messages.INPUT);
        reloadNames(this);
        syncDrawInputs(false);
        updateReservedGateToggle();
        updateReservedAuthStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyLicenseGate();
    }

    // The licence gate: with neither an activation nor a running trial, the licence dialog holds the app.
    public void applyLicenseGate() {
        FragmentManager fm = getSupportFragmentManager();
        isLoggedIn = isLicensedOrTrial();
        if (!isLoggedIn && !fm.isStateSaved() && fm.findFragmentByTag("LicenseDialog") == null) {
            new LicenseDialogFragment().show(fm, "LicenseDialog");
        }
    }

    public boolean isLicensedOrTrial() {
        EmptyBase license = LicenseCoordinator.INSTANCE.getLicense(this);
        return license instanceof FullLicense || license instanceof LimitedTrial;
    }

    // license_dialog_result: "trial" goes on in the trial lane; "exit", or no trial to go on in, leaves the app
    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        if (!"trial".equals(result.getString("result_action")) || !isLicensedOrTrial()) {
            finish();
        }
    }

    // ---- pages, made in code -------------------------------------------------------------------

    private Button pageButton(LinearLayout row, int label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setAllCaps(false);
        button.setOnClickListener(listener);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        return button;
    }

    private LinearLayout pageRow(LinearLayout page) {
        LinearLayout row = CommonUtils.createLinearLayout(this, 0);
        page.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private EditText pageEdit(LinearLayout page, int hint, int lines) {
        EditText edit = new EditText(this);
        edit.setHint(hint);
        edit.setMinLines(lines);
        edit.setGravity(Gravity.TOP | Gravity.START);
        page.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return edit;
    }

    private TextView pageText(LinearLayout page) {
        TextView text = new TextView(this);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, getProgress() * 16.0F);
        text.setPadding(dpToPx(4), dpToPx(4), dpToPx(4), dpToPx(4));
        page.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return text;
    }

    private ScrollView pageFrame(LinearLayout page) {
        page.setPadding(dpToPx(8), dpToPx(8), dpToPx(8), dpToPx(8));
        ScrollView frame = new ScrollView(this);
        frame.addView(page, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        return frame;
    }

    public View buildInputPage() {
        LinearLayout page = CommonUtils.createLinearLayout(this, 1);
        llNameButtons = CommonUtils.createLinearLayout(this, 1);
        page.addView(llNameButtons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        etName = pageEdit(page, R.string.hint_name, 1);
        etContent = pageEdit(page, R.string.hint_content, 6);
        LinearLayout row = pageRow(page);
        pageButton(row, R.string.paste, new PasteAndInsertListener(inputPageController, 3));
        pageButton(row, R.string.submit, new PasteAndInsertListener(inputPageController, 2));
        pageButton(row, R.string.clear, new PasteAndInsertListener(inputPageController, 4));
        pageButton(row, R.string.reset, new PasteAndInsertListener(inputPageController, 5));
        LinearLayout row2 = pageRow(page);
        pageButton(row2, R.string.batch_entry, new PasteAndInsertListener(inputPageController, 1));
        pageButton(row2, R.string.auto_entry, new PasteAndInsertListener(inputPageController, 0));
        tvInputResult = pageText(page);
        return pageFrame(page);
    }

    public View buildQueryPage() {
        LinearLayout page = CommonUtils.createLinearLayout(this, 1);
        llFilterButtons = CommonUtils.createLinearLayout(this, 1);
        page.addView(llFilterButtons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        etNameQuery = pageEdit(page, R.string.hint_name, 1);
        LinearLayout dateRow = pageRow(page);
        pageButton(dateRow, R.string.day_back, new MainClickListener2(queryPageController, 0));
        tvQueryDate = new TextView(this);
        tvQueryDate.setGravity(Gravity.CENTER);
        dateRow.addView(tvQueryDate, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        pageButton(dateRow, R.string.today, new MainClickListener2(queryPageController, 2));
        LinearLayout row = pageRow(page);
        btnQueryFilter = pageButton(row, R.string.detail_filter, new MainClickListener2(queryPageController, 1));
        pageButton(row, R.string.odds, new MainClickListener2(queryPageController, 3));
        pageButton(row, R.string.code_settings, new MainClickListener2(queryPageController, 4));
        LinearLayout row2 = pageRow(page);
        pageButton(row2, R.string.segments, new MainClickListener2(queryPageController, 5));
        btnQueryMode = pageButton(row2, R.string.query_mode, new MainClickListener2(queryPageController, 6));
        originalText = pageText(page);
        tvQueryResult = pageText(page);
        updateDateLabel();
        return pageFrame(page);
    }

    public View buildStatsPage() {
        LinearLayout page = CommonUtils.createLinearLayout(this, 1);
        LinearLayout row = pageRow(page);
        btnStatsRegion = pageButton(row, R.string.region, null);
        btnStatsToday = pageButton(row, R.string.today, null);
        btnStatsOrder = pageButton(row, R.string.order, new MainClickListener(this, 1));
        tvStatsTotal = pageText(page);
        tvStatsWin = pageText(page);
        tvStatsRebate = pageText(page);
        tvStatsProfit = pageText(page);
        tlStatsSummary = new TableLayout(this);
        page.addView(tlStatsSummary, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tvStatsResult = pageText(page);
        llStatsDetailStream = CommonUtils.createLinearLayout(this, 1);
        page.addView(llStatsDetailStream, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return pageFrame(page);
    }

    public View buildOtherPage() {
        LinearLayout page = CommonUtils.createLinearLayout(this, 1);
        tvReservedAuthStatus = pageText(page);
        etHkDraw = pageEdit(page, R.string.hint_hk_draw, 1);
        etMacauDraw = pageEdit(page, R.string.hint_macau_draw, 1);
        int[] labels = {R.string.menu_settings, R.string.menu_hint_macau, R.string.menu_license, R.string.menu_detail_gate,
                R.string.menu_clear, R.string.menu_export, R.string.menu_import, R.string.menu_draw_hk,
                R.string.menu_draw_macau, R.string.menu_query_hk, R.string.menu_query_macau, R.string.menu_hint_hk};
        LinearLayout row = null;
        for (int kind = 0; kind < labels.length; kind++) {
            if (kind % 2 == 0) {
                row = pageRow(page);
            }
            Button button = pageButton(row, labels[kind], new MenuClickListener(reservedPageController, kind));
            if (kind == 3) {
                btnReservedGate = button;
            }
        }
        return pageFrame(page);
    }

    // ---- tabs ------------------------------------------------------------------------------------

    // shows the tab's page and colours its button (BottomNavController), then tells the tab callbacks
    public final void applyTabVisibility(Messages tab) {
        BottomNavController nav = (BottomNavController) bottomNav.getValue();
        nav.selectTab(tab);
        nav.currentTab = tab;
        new ActivityActionRunner(1, this, MainActivity.class, "applyTabVisibility", "applyTabVisibility(Lapp/core/TabVisibilityPlan;)V", 11)
                .invoke(new TabVisibilityPlan(tab == Messages.INPUT, tab == Messages.QUERY, tab == Messages.STATISTICS, tab == Messages.OTHER, false));
        nav.tabCallbacks.invoke(tab);
    }

    // the tab a result belongs to is the one still shown
    public final NavState getSessionState() {
        return new NavState(((BottomNavController) bottomNav.getValue()).currentTab);
    }

    // ---- small helpers ---------------------------------------------------------------------------

    public final int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    public final float getProgress() {
        return ((Number) uiScale.getValue()).floatValue();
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

    // a centred hint that stays until dismissed (DismissHandler kind 1 forgets it)
    public final void showCenterHint(String message) {
        if (centerHintDialog != null) {
            centerHintDialog.dismiss();
        }
        TextView text = new TextView(this);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16));
        AlertDialog dialog = new AlertDialog.Builder(this).setView(text).create();
        centerHintDialog = dialog;
        dialog.setOnDismissListener(new app.core.DismissHandler(this, 1, dialog));
        dialog.show();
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
    public static void updateEditFocus(ArrayList items, Ref.IntRef holder, boolean focus) {
        for (int i = 0; i < items.size(); i++) {
            EditText edit = (EditText) items.get(i);
            edit.setSelected(i + 1 == holder.element);
            if (focus && i + 1 == holder.element) {
                edit.requestFocus();
            }
        }
    }

    // the segment editor's search: the first label that holds the query becomes current and is scrolled to
    public static void scrollToMatchedItem(MainActivity activity, ArrayList labels, Ref.IntRef holder, ArrayList rows,
                                           ScrollView scrollView, ArrayList edits, String query, boolean focus) {
        for (int i = 0; i < labels.size(); i++) {
            if (String.valueOf(labels.get(i)).contains(query)) {
                holder.element = i + 1;
                scrollView.smoothScrollTo(0, ((View) rows.get(i)).getTop());
                updateEditFocus(edits, holder, focus);
                return;
            }
        }
    }

    // ---- the bridge ------------------------------------------------------------------------------

    public final LicenseBridge getBridge() {
        return bridge;
    }

    public final LicenseBridge createLicenseBridge() {
        return bridge;
    }

    public final LicenseBridge getApiClient() {
        return bridge;
    }

    public final LicenseBridge rootView() {
        return bridge;
    }

    public final boolean ensureDataEngine(boolean load) {
        return ConfigStore.ensureInitialized(this);
    }

    // a bridge command with text arguments (InputFlowTask: input_flow)
    public final String etNameQuery(String command, String... args) {
        return LicenseBridge.dispatch(command, args);
    }

    public final FragmentManager getConfig() {
        return getSupportFragmentManager();
    }

    public final long currentTimestamp() {
        return System.currentTimeMillis();
    }

    // ---- input page ------------------------------------------------------------------------------

    // the input flow with an action code (SUBMIT_RAW, or a code of the flow's dialog buttons)
    public final void performQuery(String action) {
        busyFlag.set(true);
        // input_flow's arguments: no options, the action, the text, today's record date and the customer's name
        executor.execute(new InputFlowTask(this, "", action, etContent.getText().toString(), java.time.LocalDate.now().toString(), CommonUtils.readText(etName)));
    }

    public final void handleAction(String code) {
        performQuery(code);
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

    // the name buttons of the input page and the query page's filter buttons, from the bridge's list
    public static void reloadNames(MainActivity activity) {
        activity.executor.execute(new ActivityRunnable(activity, 1));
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

    // the input page's batch dialog (PasteAndInsertListener kinds 1 and 3); fromPaste: it imports the clipboard at once
    public final void showSegmentDialog(boolean fromPaste) {
        app.core.AutofillViews.showBatchDialog(this, fromPaste);
    }

    // ---- query page ------------------------------------------------------------------------------

    public final String getDateString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(queryDateCal.getTime());
    }

    public final String getSelectedCode() {
        return CommonUtils.readText(etNameQuery);
    }

    // the day the query tab's page snapshot is read for (ActivityDispatcher kind 1 -> QueryTask)
    public final String currentAmount() {
        return getDateString();
    }

    public final boolean queryTab() {
        return ((BottomNavController) bottomNav.getValue()).currentTab == Messages.QUERY;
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

    public final void updateFilterButton() {
        btnQueryFilter.setText(getString(R.string.detail_filter) + " " + (queryInterface.ordinal() + 1));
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

    // the query of the typed name on the page's date
    public final void runQueryRequest() {
        if (!isQueryInputValid()) {
            return;
        }
        pendingDelay++;
        dbExecutor.execute(new QueryRunnable(this, true, getDateString(), getSelectedCode(), false, pendingDelay, true));
    }

    public final Object runQuery() {
        runQueryRequest();
        return QueryEngine.TAG_SIX;
    }

    public final void reloadForMode() {
        btnQueryMode.setText(getString(R.string.query_mode) + " " + (queryMode.ordinal() + 1));
        runQueryRequest();
    }

    public final void applyFilterStateAndDisplay() {
        applyFilterByState();
    }

    public final void applyFilterByState() {
        tvQueryResult.setText(queryResult == null ? "" : renderJson(tvQueryResult, queryResult));
    }

    public final void applyViewState(QueryPageSnapshot snapshot) {
        queryResult = snapshot.page;
        applyFilterByState();
    }

    public final void refreshResults(String text, boolean keep) {
        if (!keep) {
            resetQueryState();
        }
        tvQueryResult.setText(text);
    }

    public static void reloadQueryPage(MainActivity activity) {
        activity.runQueryRequest();
    }

    public static void resetFields$default(MainActivity activity, boolean force, Object unused, int mask) {
        activity.runQueryRequest();
    }

    public static void btnClearWithDefaults(MainActivity activity, boolean force, Object unused, int mask) {
        activity.runQueryRequest();
    }

    public static void scheduleDeferredUpdate(MainActivity activity) {
        activity.mainHandler.postDelayed(new ActivityRunnable(activity, 3), 300L);
    }

    public final void hideSegmentEditor(boolean keep) {
        if (segmentDialog != null && !keep) {
            segmentDialog.dismiss();
            segmentDialog = null;
        }
    }

    public final void updateQueryView(boolean refresh, ActivityDispatcher callback) {
        if (refresh) {
            runQueryRequest();
        }
    }

    // ---- statistics page -------------------------------------------------------------------------

    public final String getStatsDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime());
    }

    public final void initStatsState() {
        btnStatsRegion.setText(selectedPeriod);
        btnStatsToday.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(calendar.getTime()));
        updateStatsButtonBackgrounds();
        updateOrderButtonBackground();
        dbExecutor.execute(new ActivityRunnable(this, 2));
    }

    public final void loadStats(JsonObject stats) {
        activeRequest = stats;
        tvStatsResult.setText(renderJson(tvStatsResult, stats));
    }

    public final void updateStatsViews(JsonObject summaryGrid, String total, String win, String rebate, String profit,
                                       String profitStatus, String profitSuffix) {
        tvStatsTotal.setText(total);
        tvStatsWin.setText(win);
        tvStatsRebate.setText(rebate);
        tvStatsProfit.setText(profit + profitSuffix);
        ArrayList cells = new ArrayList();
        if (summaryGrid != null) {
            Iterator<String> keys = summaryGrid.keys();
            for (int i = 0; keys.hasNext(); i++) {
                String key = keys.next();
                cells.add(new app.core.Pair(i, key + " " + summaryGrid.optString(key, "")));
            }
        }
        ((SummaryTableBuilder) lazyRules.execute()).populate(tlStatsSummary, cells);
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

    // saves the region's draw typed in its field (save_draw through the draw pre-check)
    public final void showEntryDialog(String region) {
        if (!isBusy.compareAndSet(false, true)) {
            return;
        }
        String draw = CommonUtils.readText(region.equals("macau") ? etMacauDraw : etHkDraw);
        String period = prefs.getString(region.equals("macau") ? "macau_period" : "hk_period", "");
        backgroundExecutor.execute(new ProjectionQueryRunnable(region, period, draw, this, "", "", "", region));
    }

    // the region's latest draw into its field (fetch_latest_draw)
    public final void startQuery(String region) {
        backgroundExecutor.execute(new ActivityRunnable(this, 4, region));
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
