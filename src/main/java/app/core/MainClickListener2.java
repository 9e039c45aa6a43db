/*
 * Handles clicks for several controls of MainActivity through one listener class. The integer
 * action chosen at construction decides what a click does. Actions 0 and 2 move the query date
 * back one day or to the start of today, then reset, relabel and query again. Action 1 cycles the
 * activity's filter state, and action 3 builds an odds stepper dialog. Action 4 builds a settings
 * dialog from the bridge's settings bundle, and action 5 builds a segment editor dialog from the
 * query text and pending entries. Any other action cycles the query mode when logged in. Mutable
 * holders (NumericValue, Ref.IntRef, a one-element AlertDialog array) are shared between each
 * dialog and its child listeners, so those listeners see values set after they were created.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;
import com.yuedu.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MainClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch of onClick. Values 0 to 5 each have their own case, and every other
     * value, negative ones included, falls into the default mode-switch branch.
     */
    public final int action;
    /**
     * Holder whose activity field is read again on every click rather than captured once, so a
     * click acts on whatever activity the holder refers to at that moment.
     */
    public final ActivityHolder owner;

    /**
     * Takes the holder first and the action second. Both are final, so one instance always
     * performs the same action.
     */
    public MainClickListener2(ActivityHolder holder, int action) {
        this.action = action;
        this.owner = holder;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        ActivityHolder holder = this.owner;
        switch (action) {
            case 0: {
                // Step the query date back by one day and query again
                MainActivity activity = holder.activity;
                Calendar queryDateCal = activity.queryDateCal;
                if (queryDateCal == null) {
                    // Kotlin's uninitialized lateinit check: if queryDateCal was never assigned,
                    // the call throws, so the throw null that follows is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("queryDateCal");
                    throw null;
                }
                // Field 5 is Calendar.DATE. Adding -1 rolls back across month and year boundaries,
                // for example from the 1st of a month to the last day of the previous month. The
                // Calendar is changed in place, so the activity's own date moves.
                queryDateCal.add(5, -1);
                // The order is reset, relabel, then query, the same as in action 2, so the new
                // request runs with the updated date and a freshly reset state.
                activity.resetQueryState();
                activity.updateDateLabel();
                activity.runQueryRequest();
                return;
            }

            case 1: {
                // Cycle through the detail filter states
                MainActivity activity = holder.activity;
                // With no entries there is nothing to switch between, so only a toast is shown and
                // the filter state stays as it is.
                if (activity.queryResults.isEmpty()) {
                    activity.showToast("\u6682\u65e0\u8be6\u5355\u53ef\u5207\u6362");
                } else {
                    JsonObject queryResult = activity.queryResult;
                    boolean hasResult;
                    // A missing queryResult counts as having no result, so the same rules apply as
                    // when AnswerFormatter.hasResult returns false.
                    if (queryResult != null) {
                        hasResult = AnswerFormatter.hasResult(queryResult);
                    } else {
                        hasResult = false;
                    }

                    // Without a result only STATE_ONE and STATE_TWO may stay selected. Any other
                    // state is dropped through resetQueryState, a toast is shown, and the method
                    // returns before the filter button or display is touched.
                    if (!hasResult) {
                        FilterState currentState = activity.queryInterface;
                        if (currentState != FilterState.STATE_ONE && currentState != FilterState.STATE_TWO) {
                            activity.resetQueryState();
                            activity.showToast("\u6ca1\u6709\u5f00\u5956\u7ed3\u679c");
                            return;
                        }
                    }

                    FilterState currentState = activity.queryInterface;
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    FilterState targetState;
                    // Cases follow the enum's declaration position, not the constant names, so
                    // reordering the FilterState constants changes this cycle. If the constants
                    // are declared in their numbered order, a result gives the loop ONE, TWO,
                    // THREE, FOUR, ONE, while without a result only ONE, TWO, ONE can happen,
                    // since positions 1 and 2 then fall back to STATE_ONE.
                    switch (currentState.ordinal()) {
                        case 0:
                            targetState = FilterState.STATE_TWO;
                            break;

                        case 1:
                            targetState = hasResult ? FilterState.STATE_THREE : FilterState.STATE_ONE;
                            break;

                        case 2:
                            targetState = hasResult ? FilterState.STATE_FOUR : FilterState.STATE_ONE;
                            break;

                        case 3:
                            targetState = FilterState.STATE_ONE;
                            break;

                        // An ordinal outside 0 to 3 calls BranchErrors.noBranchMatched, and the
                        // return leaves queryInterface unchanged if that call ever returns.
                        default:
                            BranchErrors.noBranchMatched();
                            return;
                    }

                    // The new state is stored first because updateFilterButton and
                    // applyFilterStateAndDisplay are called without arguments and read it from the
                    // activity.
                    activity.queryInterface = targetState;
                    activity.updateFilterButton();
                    activity.applyFilterStateAndDisplay();
                }
                return;
            }

            case 2: {
                // Jump back to today and query again
                MainActivity activity = holder.activity;
                // A fresh Calendar for the current moment is passed through startOfDay and
                // assigned. This replaces the field's object, unlike action 0, which changes the
                // existing Calendar.
                Calendar newCalendar = Calendar.getInstance();
                activity.queryDateCal = MainActivity.startOfDay(newCalendar);
                activity.resetQueryState();
                activity.updateDateLabel();
                activity.runQueryRequest();
                return;
            }

            case 3: {
                // Odds editor dialog for the selected code
                MainActivity activity = holder.activity;
                // An empty selected code shows a toast and opens no dialog. The value is read
                // again below, and that second read is the one the dialog uses.
                if (activity.getSelectedCode().length() == 0) {
                    activity.showToast("");
                } else {
                    String code = activity.getSelectedCode();
                    if (code.length() == 0) {
                        activity.showToast("");
                    } else {
                        // One mutable holder carries the odds value. The minus, plus and reset
                        // listeners and the save listener all receive this same object, so the
                        // value saved is the one left by the last step or reset.
                        NumericValue oddsRef = new NumericValue();
                        Double odds = (Double) activity.oddsMap.get(code);
                        // A code with no entry in oddsMap starts from 0.0, and even a stored value
                        // passes through normalizeOdds before it is shown or stepped.
                        oddsRef.value = TextUtil.normalizeOdds(odds != null ? odds.doubleValue() : 0.0);
                        LinearLayout containerView = CommonUtils.createLinearLayout(activity, 1);
                        containerView.setPadding(activity.dpToPx(16), activity.dpToPx(12), activity.dpToPx(16),
                                activity.dpToPx(8));
                        GradientDrawable containerDrawable = new GradientDrawable();
                        containerDrawable.setCornerRadius(activity.dpToPx(10));
                        containerDrawable.setColor(Color.parseColor(""));
                        containerView.setBackground(containerDrawable);
                        LinearLayout titleCard = MainActivity.createCard(activity);
                        titleCard.setPadding(activity.dpToPx(12), activity.dpToPx(10), activity.dpToPx(12),
                                activity.dpToPx(10));
                        TextView titleView = new TextView(activity);
                        titleView.setText("");
                        // -16777216 is 0xFF000000, opaque black. Gravity 17 is CENTER, and the
                        // style 1 on the next-but-one line is Typeface.BOLD.
                        titleView.setTextColor(-16777216);
                        titleView.setTextSize(18.0F);
                        titleView.setGravity(17);
                        titleView.setTypeface(titleView.getTypeface(), 1);
                        // In these layout params, -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
                        titleCard.addView(titleView, new LinearLayout.LayoutParams(-1, -2));
                        containerView.addView(titleCard, new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout stepRow = new LinearLayout(activity);
                        // Orientation 0 is horizontal, and gravity 16 centres the buttons and
                        // value vertically in the row.
                        stepRow.setOrientation(0);
                        stepRow.setGravity(16);
                        stepRow.setPadding(0, activity.dpToPx(10), 0, activity.dpToPx(10));
                        Button minusBtn = new Button(activity);
                        minusBtn.setText("");
                        minusBtn.setAllCaps(false);
                        Button plusBtn = new Button(activity);
                        plusBtn.setText("");
                        plusBtn.setAllCaps(false);
                        TextView oddsView = new TextView(activity);
                        // The value view starts with the formatted normalized odds. The step
                        // listeners receive this view so they can refresh it after changing
                        // oddsRef.
                        oddsView.setText(TextUtil.formatOdds(oddsRef.value));
                        oddsView.setTextSize(30.0F);
                        oddsView.setGravity(17);
                        oddsView.setPadding(activity.dpToPx(16), activity.dpToPx(8), activity.dpToPx(16),
                                activity.dpToPx(8));
                        oddsView.setBackgroundResource(R.drawable.et_bg);
                        // Both step buttons and, further down, the reset button share oddsRef and
                        // oddsView. The last argument (0, 1 or 2) picks which behaviour that
                        // OddsStepListener instance performs.
                        minusBtn.setOnClickListener(new OddsStepListener(oddsRef, oddsView, 0));
                        plusBtn.setOnClickListener(new OddsStepListener(oddsRef, oddsView, 1));
                        int minusWidth = activity.dpToPx(64);
                        stepRow.addView(minusBtn, new LinearLayout.LayoutParams(minusWidth, -2));
                        // Width 0 with weight 1 gives the value view all the width left between
                        // the two fixed 64dp buttons and their 8dp margins.
                        ViewGroup.MarginLayoutParams oddsParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
                        oddsParams.setMarginStart(activity.dpToPx(8));
                        oddsParams.setMarginEnd(activity.dpToPx(8));
                        stepRow.addView(oddsView, oddsParams);
                        int plusWidth = activity.dpToPx(64);
                        stepRow.addView(plusBtn, new LinearLayout.LayoutParams(plusWidth, -2));
                        LinearLayout stepCard = MainActivity.createCard(activity);
                        stepCard.setPadding(activity.dpToPx(0), activity.dpToPx(2), activity.dpToPx(0),
                                activity.dpToPx(2));
                        stepCard.addView(stepRow, new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout.LayoutParams stepParams = new LinearLayout.LayoutParams(-1, -2);
                        stepParams.topMargin = activity.dpToPx(10);
                        containerView.addView(stepCard, stepParams);
                        // The dialog is created before the action row so the cancel and save
                        // listeners can hold it. The action card is still added to containerView
                        // afterwards, which the dialog shows because it holds that same view
                        // object.
                        AlertDialog dialog = new AlertDialog.Builder(activity).setView(containerView).create();
                        LinearLayout actionCard = MainActivity.createCard(activity);
                        actionCard.setPadding(activity.dpToPx(6), 0, activity.dpToPx(6), activity.dpToPx(6));
                        LinearLayout actionRow = new LinearLayout(activity);
                        actionRow.setOrientation(0);
                        actionRow.setGravity(16);
                        Button cancelBtn = new Button(activity);
                        cancelBtn.setText("");
                        cancelBtn.setAllCaps(false);
                        Button resetBtn = new Button(activity);
                        resetBtn.setText("");
                        resetBtn.setAllCaps(false);
                        Button saveBtn = new Button(activity);
                        saveBtn.setText("");
                        saveBtn.setAllCaps(false);
                        MainActivity.tintButton(activity, cancelBtn, Color.parseColor(""));
                        MainActivity.tintButton(activity, resetBtn, Color.parseColor(""));
                        MainActivity.tintButton(activity, saveBtn, Color.parseColor(""));
                        // Cancel gets DialogActionListener with mode 0, while save gets
                        // OddsSaveListener with the activity, the shared value and the dialog,
                        // with mode 2.
                        cancelBtn.setOnClickListener(new DialogActionListener(dialog, 0));
                        resetBtn.setOnClickListener(new OddsStepListener(oddsRef, oddsView, 2));
                        saveBtn.setOnClickListener(new OddsSaveListener(activity, oddsRef, dialog, 2));
                        // Width 0 with weight 1 on each of the three buttons splits the row into
                        // equal thirds.
                        actionRow.addView(cancelBtn, new LinearLayout.LayoutParams(0, -2, 1.0F));
                        actionRow.addView(resetBtn, new LinearLayout.LayoutParams(0, -2, 1.0F));
                        actionRow.addView(saveBtn, new LinearLayout.LayoutParams(0, -2, 1.0F));
                        actionCard.addView(actionRow, new LinearLayout.LayoutParams(-1, -2));
                        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(-1, -2);
                        actionParams.topMargin = activity.dpToPx(6);
                        containerView.addView(actionCard, actionParams);
                        dialog.show();
                    }
                }
                return;
            }

            case 4: {
                // Settings dialog built from the bridge's settings bundle
                MainActivity activity = holder.activity;
                String code = activity.getSelectedCode();
                // As in action 3, an empty selected code shows a toast and stops before any bridge
                // call or dialog is built.
                if (code.length() == 0) {
                    activity.showToast("");
                } else {
                    Object oddsResult;
                    // Follows the Kotlin runCatching pattern. Any Throwable from the bridge
                    // dispatch, the JSON parse or optObject is wrapped in Failure instead of
                    // propagating, so a broken bundle still opens the dialog.
                    try {
                        activity.getBridge();
                        Object[] args = new Object[0];
                        String bundle = LicenseBridge.dispatch("get_settings_bundle", args);
                        oddsResult = new JsonObject(bundle).optObject("odds");
                    } catch (Throwable e) {
                        oddsResult = new Failure(e);
                    }
                    // A Failure becomes null, so the odds rows below receive a null oddsConfig
                    // whenever the settings bundle could not be read.
                    JsonObject oddsConfig = (JsonObject) (oddsResult instanceof Failure ? null : oddsResult);
                    List oddsItems = SettingsDialogs.ODDS_ITEMS;
                    String dateText = activity.getDateString();
                    JsonObject queryResult = activity.queryResult;
                    // ActivityFunction with mode 3 is used as a dp-to-pixel converter: every
                    // dp.apply call below takes a boxed dp count and returns a Number of pixels.
                    // Mode 4 is only passed on to the row listeners as their onChanged callback.
                    ActivityFunction dp = new ActivityFunction(activity, 3);
                    ActivityFunction onChanged = new ActivityFunction(activity, 4);
                    // Sizes are in dp and are converted through dp.apply where used. The value 10
                    // serves both as the corner radius and as the info row's bottom margin.
                    Integer rowHeight = 40;
                    Integer cornerRadius = 10;
                    Integer verticalPadding = 12;
                    Integer horizontalPadding = 16;
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{},
                            new byte[]{});
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    String codeLabel = CommonUtils.sanitize(new byte[]{},
                            new byte[]{}, code);
                    // A code that sanitizes to a blank string is replaced by a fixed fallback
                    // label, so the code cell is never shown empty.
                    if (TextUtils2.isBlank(codeLabel)) {
                        byte[] fallback = {};
                        codeLabel = StringFogDecoder.fogImpl.decrypt(fallback, new byte[]{});
                    }
                    String dateLabel = CommonUtils.sanitize(new byte[]{},
                            new byte[]{}, dateText);
                    List dateParts = TextUtils2.split(dateLabel, new char[]{});
                    // With fewer than three parts the sanitized label is kept, and only a blank
                    // one is replaced by a fallback. With three or more parts, parts 1 and 2 are
                    // read as month and day.
                    if (dateParts.size() < 3) {
                        if (TextUtils2.isBlank(dateLabel)) {
                            byte[] fallback = {117, -91};
                            dateLabel = StringFogDecoder.fogImpl.decrypt(fallback, new byte[]{});
                        }
                    } else {
                        // Both parts must parse as integers, or the sanitized label stays as it
                        // is. Because they are rebuilt from ints, parts "3" and "07" produce a
                        // label built from 3 and 7, with the leading zero dropped.
                        Integer month = NumberParser.parseIntOrNull((String) dateParts.get(1));
                        if (month != null) {
                            int monthValue = month;
                            Integer day = NumberParser.parseIntOrNull((String) dateParts.get(2));
                            if (day != null) {
                                dateLabel = monthValue + "" + day.intValue() + "";
                            }
                        }
                    }
                    LinearLayout containerView = CommonUtils.createLinearLayout(activity, 1);
                    // Horizontal padding is 16dp and vertical padding is 12dp, each converted on
                    // every call rather than cached.
                    containerView.setPadding(((Number) dp.apply(horizontalPadding)).intValue(),
                            ((Number) dp.apply(verticalPadding)).intValue(), ((Number) dp.apply(horizontalPadding)).intValue(),
                            ((Number) dp.apply(verticalPadding)).intValue());
                    GradientDrawable containerDrawable = new GradientDrawable();
                    containerDrawable.setCornerRadius(((Number) dp.apply(cornerRadius)).intValue());
                    byte[] colorData = {};
                    StringFogImpl fog = StringFogDecoder.fogImpl;
                    containerDrawable.setColor(Color.parseColor(fog.decrypt(colorData,
                            new byte[]{})));
                    containerView.setBackground(containerDrawable);
                    LinearLayout infoRow = new LinearLayout(activity);
                    infoRow.setOrientation(0);
                    LinearLayout codeCell = SettingsDialogs.createInfoCell(activity, dp,
                            fog.decrypt(new byte[]{},
                            new byte[]{}), codeLabel);
                    // Both info cells are 40dp tall and share the row equally by weight 1. The
                    // code cell also has an 8dp end margin separating it from the date cell.
                    int codeCellHeight = ((Number) dp.apply(rowHeight)).intValue();
                    ViewGroup.MarginLayoutParams codeParams = new LinearLayout.LayoutParams(0, codeCellHeight, 1.0F);
                    codeParams.setMarginEnd(((Number) dp.apply(8)).intValue());
                    infoRow.addView(codeCell, codeParams);
                    LinearLayout dateCell = SettingsDialogs.createInfoCell(activity, dp,
                            fog.decrypt(new byte[]{},
                            new byte[]{}), dateLabel);
                    int dateCellHeight = ((Number) dp.apply(rowHeight)).intValue();
                    infoRow.addView(dateCell, new LinearLayout.LayoutParams(0, dateCellHeight, 1.0F));
                    LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(-1, -2);
                    infoParams.bottomMargin = ((Number) dp.apply(cornerRadius)).intValue();
                    containerView.addView(infoRow, infoParams);
                    // A one-element array lets row listeners built before the dialog exists reach
                    // it once dialogs[0] is set below. The dialog is not shown until after that
                    // assignment, so any row click sees it filled in.
                    AlertDialog[] dialogs = new AlertDialog[1];
                    // One row is added per odds item, then one per option item, in list order.
                    // Only odds rows receive oddsConfig, which may be null, while both kinds get
                    // the code, the current queryResult and the onChanged callback.
                    for (OddsItem item : (List<OddsItem>) SettingsDialogs.ODDS_ITEMS) {
                        SettingsDialogs.addRow(activity, containerView, dp, item.title, item.subtitle,
                                new OddsItemClickListener(item, code, queryResult, oddsConfig, activity, dialogs, onChanged));
                    }
                    for (OptionItem item : (List<OptionItem>) SettingsDialogs.OPTION_ITEMS) {
                        SettingsDialogs.addRow(activity, containerView, dp, item.title, item.subtitle,
                                new OptionItemClickListener(item, code, queryResult, activity, dialogs, onChanged));
                    }
                    ScrollView scrollView = new ScrollView(activity);
                    scrollView.setFillViewport(true);
                    scrollView.addView(containerView, new LinearLayout.LayoutParams(-1, -2));
                    AlertDialog dialog = new AlertDialog.Builder(activity).setView(scrollView).create();
                    dialogs[0] = dialog;
                    // The window is resized only after show. Both getWindow results are
                    // null-checked before use.
                    dialog.show();
                    Window dialogWindow = dialog.getWindow();
                    if (dialogWindow != null) {
                        // A transparent window background leaves only the container's own rounded
                        // drawable visible.
                        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
                    int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
                    Window sizedWindow = dialog.getWindow();
                    if (sizedWindow != null) {
                        // Width is 88% of the screen, and height is the smaller of 78% of the
                        // screen and the screen minus 48dp. For example, with 600 px of height and
                        // 48dp being 144 px, 468 is capped to 456. With 2000 px, 1560 stays below
                        // 1856 and is used.
                        int preferredHeight = (int) (heightPixels * 0.78F);
                        int maxHeight = heightPixels - ((Number) dp.apply(48)).intValue();
                        sizedWindow.setLayout((int) (widthPixels * 0.88F), preferredHeight > maxHeight ? maxHeight : preferredHeight);
                    }
                }
                return;
            }

            case 5: {
                // Segment editor dialog for the split query text
                MainActivity activity = holder.activity;
                if (activity.getSelectedCode().length() == 0) {
                    activity.showToast("");
                } else {
                    // When queryTab returns true, applyFilterByState runs before queryResults is
                    // read below.
                    if (activity.queryTab()) {
                        activity.applyFilterByState();
                    }
                    Iterable results = activity.queryResults;
                    ArrayList pendingResults = new ArrayList<>();
                    for (Object item : results) {
                        EntryRecord result = (EntryRecord) item;
                        // An entry counts as pending only if its status is exactly
                        // "batch_pending", its raw input text is not blank and its id is positive.
                        // Entries failing any check are ignored by this dialog.
                        if (Intrinsics.areEqual(result.entryStatus, "batch_pending") && !TextUtils2.isBlank(result.rawInputText) && result.id > 0L) {
                            pendingResults.add(item);
                        }
                    }
                    String calculatedText = TextUtil.textOf(activity.originalText);
                    // The dialog needs either query text or at least one pending entry. With
                    // neither, only a toast is shown.
                    if (TextUtils2.isBlank(calculatedText) && pendingResults.isEmpty()) {
                        activity.showToast("\u6682\u65e0\u67e5\u8be2\u5185\u5bb9");
                    } else {
                        List items;
                        // Blank text yields no sections, so the dialog then lists pending entries
                        // only.
                        if (TextUtils2.isBlank(calculatedText)) {
                            items = EmptyList.INSTANCE;
                        } else {
                            try {
                                items = SectionTextUtils.splitSections(calculatedText);
                            } catch (IllegalArgumentException e) {
                                String err = e.getMessage();
                                activity.showToast(err == null ? "" : err);
                                return;
                            }
                        }
                        if (items.isEmpty() && pendingResults.isEmpty()) {
                            activity.showToast("\u6682\u65e0\u5206\u7b14\u5185\u5bb9");
                        } else {
                            Iterable segmentSource = activity.queryResults;
                            ArrayList prepList = new ArrayList<>();
                            for (Object prepItem : segmentSource) {
                                EntryRecord prepResult = (EntryRecord) prepItem;
                                // Affirmative entries are collected only to be counted and
                                // compared with the number of sections just below.
                                if (StatusClassifier.isAffirmative(prepResult.entryStatus)) {
                                    prepList.add(prepItem);
                                }
                            }

                            ArrayList primaryList = new ArrayList<>();
                            // When there is one affirmative entry per section, queryResults is
                            // walked in order. The k-th affirmative entry takes section k and
                            // segmentCounts[k], while pending entries keep their place. For
                            // example, results A (affirmative), P (pending), B (affirmative) with
                            // two sections give section 0 for A, then P, then section 1 for B.
                            if (prepList.size() == items.size()) {
                                int counter = 0;
                                for (EntryRecord primaryResult : (List<EntryRecord>) activity.queryResults) {
                                    String stateCode = primaryResult.rawInputText;
                                    if (StatusClassifier.isAffirmative(primaryResult.entryStatus)) {
                                        String segmentText = (String) items.get(counter);
                                        String itemName = primaryResult.orderLabel;
                                        // getOrNull yields a null count when segmentCounts is
                                        // shorter than the section list, and such an entry then
                                        // shows no count line.
                                        Integer targetEntity = (Integer) ListOps.getOrNull(counter, activity.segmentCounts);
                                        counter++;
                                        // The index is taken after the increment, so section
                                        // entries are numbered from 1, while pending entries
                                        // always use 0 together with their positive id as refCode.
                                        primaryList.add(new SegmentQuery(segmentText, itemName, targetEntity, 0L, counter));
                                        continue;
                                    }
                                    if (Intrinsics.areEqual(primaryResult.entryStatus, "batch_pending") && !TextUtils2.isBlank(stateCode) && primaryResult.id > 0L) {
                                        String cleanedCode = TextUtils2.trim(stateCode).toString();
                                        String normalizedHandler = MainActivity.safeNormalize(primaryResult.orderLabel);
                                        long targetRefCode = primaryResult.id;
                                        primaryList.add(new SegmentQuery(cleanedCode, normalizedHandler, null, targetRefCode, 0));
                                    }
                                }
                            } else {
                                // Otherwise the sections come first, in order, with empty labels
                                // and 1-based indices, followed by every pending entry in the
                                // order it appeared in queryResults.
                                Iterator itemIterator = items.iterator();
                                int itemIndex = 0;
                                while (itemIterator.hasNext()) {
                                    Object segmentItem = itemIterator.next();
                                    int itemIndex2 = itemIndex + 1;
                                    // Guards against the index wrapping past Integer.MAX_VALUE.
                                    // Lists.throwIndexOverflow is expected to throw, and the throw
                                    // null after it keeps this branch from continuing.
                                    if (itemIndex < 0) {
                                        Lists.throwIndexOverflow();
                                        throw null;
                                    }
                                    String entryListString = (String) segmentItem;
                                    Integer targetEntity = (Integer) ListOps.getOrNull(itemIndex, activity.segmentCounts);
                                    primaryList.add(new SegmentQuery(entryListString, "", targetEntity, 0L, itemIndex2));
                                    itemIndex = itemIndex2;
                                }
                                int pendingCount = pendingResults.size();
                                int mainIndex = 0;
                                while (mainIndex < pendingCount) {
                                    Object mainItem = pendingResults.get(mainIndex);
                                    mainIndex++;
                                    EntryRecord matchResult = (EntryRecord) mainItem;
                                    String normalizedText = TextUtils2.trim(matchResult.rawInputText).toString();
                                    String targetText = MainActivity.safeNormalize(matchResult.orderLabel);
                                    long messageId = matchResult.id;
                                    primaryList.add(new SegmentQuery(normalizedText, targetText, null, messageId, 0));
                                }
                            }

                            // Keeps only entries with refCode zero or below, which are the section
                            // entries, since pending entries carry their positive id.
                            ArrayList filteredProcessorList = new ArrayList<>();
                            int primaryCount = primaryList.size();
                            int filterIndex = 0;
                            while (filterIndex < primaryCount) {
                                Object processor = primaryList.get(filterIndex);
                                filterIndex++;
                                if (((SegmentQuery) processor).refCode <= 0L) {
                                    filteredProcessorList.add(processor);
                                }
                            }
                            // The default of 10 only sets the initial ArrayList capacity and does
                            // not change the list's contents.
                            int unsentCapacity = CollectionUtils.sizeOrDefault(filteredProcessorList, 10);
                            ArrayList unsentTexts = new ArrayList<>(unsentCapacity);
                            int unsentCount = filteredProcessorList.size();
                            int unsentIndex = 0;
                            while (unsentIndex < unsentCount) {
                                Object unsentItem = filteredProcessorList.get(unsentIndex);
                                unsentIndex++;
                                unsentTexts.add(((SegmentQuery) unsentItem).text);
                            }
                            // itemsList joins only the section texts and normalizes CRLF to LF. It
                            // is empty when there are none, so pending texts never appear in it.
                            String itemsList = unsentTexts.isEmpty() ? "" : TextUtils2.replace(Sets.joinLines(unsentTexts), "\r\n", "\n");
                            int allCapacity = CollectionUtils.sizeOrDefault(primaryList, 10);
                            ArrayList allTexts = new ArrayList<>(allCapacity);
                            int allCount = primaryList.size();
                            int allIndex = 0;
                            while (allIndex < allCount) {
                                Object allItem = primaryList.get(allIndex);
                                allIndex++;
                                allTexts.add(((SegmentQuery) allItem).text);
                            }
                            // itemsString joins the texts of every entry, pending ones included,
                            // with the same line-ending normalization. Both strings go to the copy
                            // button's SaveClickListener.
                            String itemsString = TextUtils2.replace(Sets.joinLines(allTexts), "\r\n", "\n");

                            int sizeCount = items.size();
                            // The capacity comes from the section count, but the list gets one
                            // EditText per entry in primaryList. The capacity is only a starting
                            // size.
                            ArrayList entryViews = new ArrayList<>(sizeCount);

                            // Shared 1-based position starting at the first entry. The row and
                            // edit listeners, the search watcher, the clear button, the import
                            // button and updateEditFocus all receive this same IntRef, so a change
                            // made by one is seen by the others.
                            Ref.IntRef nh1 = new Ref.IntRef();
                            nh1.element = 1;
                            LinearLayout containerView = CommonUtils.createLinearLayout(activity, 1);
                            containerView.setPadding(
                                    activity.dpToPx(8),
                                    activity.dpToPx(4),
                                    activity.dpToPx(8),
                                    activity.dpToPx(8)
                            );
                            // -2039584 is 0xFFE0E0E0, an opaque light grey.
                            containerView.setBackgroundColor(-2039584);

                            LinearLayout entryContainer = new LinearLayout(activity);
                            entryContainer.setOrientation(1);

                            // entryList (rows), labelList (normalized labels) and entryViews (edit
                            // boxes) each get one element per primaryList entry in the same order,
                            // so one index addresses the same entry in all of them.
                            int primarySize = primaryList.size();
                            ArrayList entryList = new ArrayList<>(primarySize);
                            int labelCount = primaryList.size();
                            ArrayList labelList = new ArrayList<>(labelCount);

                            int entryCount = primaryList.size();
                            int position = 0;
                            int i = 0;
                            while (position < entryCount) {
                                Object mainItem = primaryList.get(position);
                                position++;
                                int i2 = i + 1;
                                if (i < 0) {
                                    Lists.throwIndexOverflow();
                                    throw null;
                                }
                                SegmentQuery entry = (SegmentQuery) mainItem;

                                LinearLayout row = CommonUtils.createLinearLayout(activity, 1);
                                row.setPadding(0, 0, 0, activity.dpToPx(8));

                                String label = TextUtils2.trim(entry.label).toString();
                                if (TextUtils2.isBlank(label)) {
                                    // A blank label is replaced by an id that counts down. With
                                    // three entries, the first gets generateId(3) and the last
                                    // gets generateId(1).
                                    label = EntryCounter.generateId(primaryList.size() - i);
                                }

                                // The normalized, trimmed label, not the displayed one, is what
                                // the search watcher and clear button receive in labelList.
                                labelList.add(EntryCounter.normalizeLabel(TextUtils2.trim(TextUtils2.stripPrefix("",
                                        TextUtils2.trim(label).toString())).toString()));

                                String labelStr = EntryCounter.displayLabel(label);
                                boolean isAlreadyIndexed = TextUtils2.containsText(labelStr, "");
                                if (isAlreadyIndexed) {
                                    // The stripped label replaces the displayed one only when it
                                    // is not blank, so the label view never ends up empty from
                                    // this step.
                                    String indexedLabel = TextUtils2.trim(TextUtils2.stripPrefix("", labelStr)).toString();
                                    if (!TextUtils2.isBlank(indexedLabel)) {
                                        labelStr = indexedLabel;
                                    }
                                }

                                LinearLayout labelContainer = new LinearLayout(activity);
                                labelContainer.setOrientation(0);
                                labelContainer.setGravity(16);

                                TextView labelView = new TextView(activity);
                                labelView.setText(labelStr);
                                labelView.setTextSize(14.0f);
                                // -12434878 is 0xFF424242, a dark grey. The index view further
                                // down uses -3790808, which is 0xFFC62828, a red.
                                labelView.setTextColor(-12434878);
                                labelView.setPadding(activity.dpToPx(4), 0, activity.dpToPx(4), activity.dpToPx(4));
                                labelContainer.addView(labelView, new LinearLayout.LayoutParams(-2, -2));

                                if (isAlreadyIndexed) {
                                    TextView indexView = new TextView(activity);
                                    indexView.setText("");
                                    indexView.setTextSize(14.0f);
                                    indexView.setTextColor(-3790808);
                                    indexView.setGravity(17);
                                    indexView.setPadding(activity.dpToPx(4), 0, activity.dpToPx(4), activity.dpToPx(4));
                                    labelContainer.addView(indexView, new LinearLayout.LayoutParams(0, -2, 1.0f));
                                }

                                EditText editView = new EditText(activity);
                                editView.setText(entry.text);
                                editView.setTextColor(-16777216);
                                // Unit 2 is COMPLEX_UNIT_SP. The base 16sp is scaled by the
                                // activity's getProgress value.
                                editView.setTextSize(2, activity.getProgress() * 16.0F);
                                editView.setMinLines(2);
                                // 8388659 is Gravity.TOP | Gravity.START, and input type 131073 is
                                // TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_MULTI_LINE, so the text
                                // starts top-left and may span lines.
                                editView.setGravity(8388659);
                                editView.setInputType(131073);
                                editView.setPadding(activity.dpToPx(8), activity.dpToPx(8), activity.dpToPx(8), activity.dpToPx(8));
                                entryViews.add(editView);

                                row.addView(labelContainer, new LinearLayout.LayoutParams(-1, -2));
                                row.addView(editView, new LinearLayout.LayoutParams(-1, -2));

                                Integer matchCount = entry.count;
                                // Only entries carrying a count get the extra bold line in the
                                // accent colour. Pending entries always have a null count and
                                // never show it.
                                if (matchCount != null) {
                                    TextView countView = new TextView(activity);
                                    int count = matchCount;
                                    countView.setText(CountFormatter.format(count));
                                    countView.setTextSize(14.0f);
                                    countView.setTextColor(activity.accentColor);
                                    countView.setTypeface(Typeface.DEFAULT_BOLD);
                                    countView.setPadding(activity.dpToPx(4), activity.dpToPx(4), activity.dpToPx(4), 0);
                                    row.addView(countView, new LinearLayout.LayoutParams(-1, -2));
                                }

                                // The row and its edit box both pass the 1-based position i2 with
                                // the shared IntRef. Modes 0 and 1 distinguish a click on the row
                                // from a click in the text.
                                row.setOnClickListener(new ItemClickListener(nh1, i2, entryViews, 0));
                                editView.setOnClickListener(new ItemClickListener(nh1, i2, entryViews, 1));

                                entryList.add(row);
                                entryContainer.addView(row);

                                i = i2;
                            }

                            ScrollView scrollView = new ScrollView(activity);
                            scrollView.setFillViewport(true);
                            scrollView.addView(entryContainer, -1, -2);

                            LinearLayout bottomSection = CommonUtils.createLinearLayout(activity, 1);
                            bottomSection.setPadding(
                                    activity.dpToPx(8),
                                    activity.dpToPx(8),
                                    activity.dpToPx(8),
                                    activity.dpToPx(8)
                            );
                            bottomSection.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_query_segment_panel));
                            // Height 0 with weight 1 makes the scroll view fill whatever height
                            // the bottom section has left after its padding.
                            bottomSection.addView(scrollView, new LinearLayout.LayoutParams(-1, 0, 1.0f));

                            EditText searchInput = new EditText(activity);
                            searchInput.setHint("");
                            searchInput.setTextColor(-16777216);
                            searchInput.setHintTextColor(-6381922);
                            searchInput.setTextSize(15.0f);
                            searchInput.setSingleLine(true);
                            // Input type 2 is TYPE_CLASS_NUMBER, and DigitsKeyListener further
                            // limits typed characters to 0 through 9, so the watcher only ever
                            // sees digit strings.
                            searchInput.setInputType(2);
                            searchInput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                            searchInput.setPadding(
                                    activity.dpToPx(8),
                                    activity.dpToPx(6),
                                    activity.dpToPx(8),
                                    activity.dpToPx(6)
                            );

                            GradientDrawable searchDrawable = new GradientDrawable();
                            searchDrawable.setCornerRadius(activity.dpToPx(4));
                            searchDrawable.setColor(-1);
                            searchDrawable.setStroke(activity.dpToPx(1), -5194043);
                            searchInput.setBackground(searchDrawable);

                            // The watcher gets the same labelList, entryList, scroll view, edit
                            // list and IntRef as the rows, which lets a search move the shared
                            // position and scroll to the matching row.
                            searchInput.addTextChangedListener(new SearchTextWatcher(activity, labelList, nh1, entryList, scrollView, entryViews));

                            Button clearBtn = new Button(activity);
                            clearBtn.setText("");
                            clearBtn.setTextSize(14.0f);
                            clearBtn.setAllCaps(false);
                            clearBtn.setTextColor(-1);
                            GradientDrawable clearDrawable = new GradientDrawable();
                            clearDrawable.setCornerRadius(activity.dpToPx(4));
                            clearDrawable.setColor(-15108398);
                            clearBtn.setBackground(clearDrawable);
                            // The clear button uses the same collections as the watcher plus the
                            // search field itself.
                            clearBtn.setOnClickListener(new ClickHandler2(searchInput, activity, labelList, nh1, entryList, scrollView, entryViews));

                            LinearLayout searchContainer = new LinearLayout(activity);
                            searchContainer.setOrientation(0);
                            searchContainer.setGravity(16);
                            searchContainer.setPadding(0, 0, 0, activity.dpToPx(8));

                            TextView searchLabel = new TextView(activity);
                            searchLabel.setText("");
                            searchLabel.setTextSize(14.0f);
                            searchLabel.setTextColor(-14273992);
                            searchLabel.setTypeface(searchLabel.getTypeface(), 1);
                            searchContainer.addView(searchLabel);

                            ViewGroup.MarginLayoutParams inputLp = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            inputLp.setMarginStart(activity.dpToPx(6));
                            inputLp.setMarginEnd(activity.dpToPx(6));
                            searchContainer.addView(searchInput, inputLp);
                            searchContainer.addView(clearBtn, new LinearLayout.LayoutParams(-2, -2));

                            // The container's children stack as the search row, the button row,
                            // then the bottom section. The bottom section's weight of 1 gives it
                            // all remaining height.
                            containerView.addView(searchContainer, new LinearLayout.LayoutParams(-1, -2));

                            Button importBtn = new Button(activity);
                            importBtn.setText("");

                            Button copyBtn = new Button(activity);
                            copyBtn.setText("");

                            Button confirmBtn = new Button(activity);
                            confirmBtn.setText("");

                            MainActivity.styleButtonBackground(
                                activity,
                                importBtn,
                                ""
                            );
                            MainActivity.styleButtonBackground(
                                activity,
                                copyBtn,
                                ""
                            );
                            MainActivity.styleButtonBackground(
                                activity,
                                confirmBtn,
                                ""
                            );

                            LinearLayout btnRow = new LinearLayout(activity);
                            btnRow.setOrientation(0);
                            btnRow.setPadding(
                                    activity.dpToPx(8),
                                    activity.dpToPx(8),
                                    activity.dpToPx(8),
                                    activity.dpToPx(8)
                            );
                            btnRow.setBackground(
                                ContextCompat.getDrawable(activity, R.drawable.bg_query_dialog_actions_frame)
                            );

                            // The import and copy buttons share one LayoutParams with a 6dp end
                            // margin. The confirm button has its own params without a margin, so
                            // it sits flush with the row's end.
                            ViewGroup.MarginLayoutParams btnParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            btnParams.setMarginEnd(activity.dpToPx(6));

                            LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
                            btnRow.addView(importBtn, btnParams);
                            btnRow.addView(copyBtn, btnParams);
                            btnRow.addView(confirmBtn, confirmParams);

                            containerView.addView(btnRow, new LinearLayout.LayoutParams(-1, -2));
                            containerView.addView(bottomSection, new LinearLayout.LayoutParams(-1, 0, 1.0f));

                            AlertDialog dialog = new AlertDialog.Builder(activity)
                                    .setTitle("")
                                    .setView(containerView)
                                    .create();

                            // The open dialog is stored on the activity. The dismiss listener with
                            // mode 1 also receives the dialog.
                            activity.segmentDialog = dialog;
                            dialog.setOnDismissListener(new DismissHandler(activity, 1, dialog));

                            Window dialogWindow = dialog.getWindow();
                            if (dialogWindow != null) {
                                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                            }

                            // The show listener receives the search row and container so it can
                            // act on them once the dialog is on screen.
                            dialog.setOnShowListener(new DialogShowListener2(activity, searchContainer, dialog, containerView));

                            // Focus is set for the starting position 1 before the dialog is shown.
                            MainActivity.updateEditFocus(entryViews, nh1, true);

                            // Import receives the shared position, the edit boxes and primaryList,
                            // along with both the import and copy buttons and the dialog.
                            importBtn.setOnClickListener(new ClickHandler2(
                                    nh1,
                                    entryViews,
                                    activity,
                                    primaryList,
                                    importBtn,
                                    copyBtn,
                                    dialog));

                            // Although named saveListener, this instance is attached to the copy
                            // button. It gets the all-entries text, the section-only text, the
                            // edit boxes and primaryList.
                            SaveClickListener saveListener = new SaveClickListener(
                                    itemsString,
                                    activity,
                                    entryViews,
                                    primaryList,
                                    itemsList,
                                    importBtn,
                                    copyBtn,
                                    dialog);

                            Dialog dialogWrapper = dialog;
                            copyBtn.setOnClickListener(saveListener);
                            // Confirm gets ActivationClickListener with mode 2 and the dialog.
                            confirmBtn.setOnClickListener(
                                new ActivationClickListener(dialogWrapper, 2, activity)
                            );

                            dialogWrapper.show();
                        }
                    }
                }
                return;
            }

            default: {
                // Switch to the next query mode when allowed
                MainActivity activity = holder.activity;
                // Both values are read before the branch below. When not logged in, the current
                // mode is never examined, and the switcher reports no change.
                boolean vIsLoggedIn = activity.isLoggedIn;

                QueryModeManager vCurrentMode = activity.queryMode;

                StringFogDecoder.decode(new byte[]{},
                        new byte[]{});

                ModeSwitcher switcherResult;
                if (!vIsLoggedIn) {
                    switcherResult = new ModeSwitcher(false, null);
                } else {
                    QueryModeManager targetMode;

                    // Positions cycle 0 to MODE_B, 1 to MODE_C and 2 to MODE_A, based on
                    // declaration order. Any other position calls BranchErrors.noBranchMatched and
                    // returns without touching the activity.
                    switch (vCurrentMode.ordinal()) {
                        case 0:
                        targetMode = QueryModeManager.MODE_B;
                        break;

                        case 1:
                        targetMode = QueryModeManager.MODE_C;
                        break;

                        case 2:
                        targetMode = QueryModeManager.MODE_A;
                        break;

                        default:
                        BranchErrors.noBranchMatched();
                        return;
                    }

                    switcherResult = new ModeSwitcher(true, targetMode);
                }

                // On a change, results are cleared before the mode is stored, and reloadForMode
                // runs last so it sees the new mode. A null newMode would keep the current mode.
                if (switcherResult.changed) {
                    activity.clearResults();
                    QueryModeManager newMode = switcherResult.newMode;
                    activity.queryMode = newMode == null ? activity.queryMode : newMode;
                    activity.reloadForMode();
                }
                return;
            }
        }
    }
}
