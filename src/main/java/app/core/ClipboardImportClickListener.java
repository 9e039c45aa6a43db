/*
 * Handles a click that imports the clipboard into the entry list. It reads every clip item as
 * trimmed text, parses each text into ClipItem entries, then optionally filters, numbers and
 * confirms them before handing the list to AutofillViews. Parsing first looks for marker lines
 * (lines that TextParser2.matchesAnyPattern accepts) and pairs each marker with the nearest
 * keyword line before it. Text with no marker lines is instead cut into blocks by a compiled
 * pattern, and each block is parsed on its own. Most constructor arguments are only forwarded, so
 * the same views and holders reach showEntries or ConfirmDialog; each early exit reports a decoded
 * message through resultHandler.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Ref;

/**
 * All state is final and set once by the constructor, so one instance can serve repeated clicks.
 * The Ref.ObjectRef holders are read inside onClick, so values placed in them after construction
 * are still seen.
 */
public final class ClipboardImportClickListener implements View.OnClickListener {
    /**
     * When enabled, a click only reports a message through resultHandler and never reads the
     * clipboard. It is also forwarded to the display calls.
     */
    public final EnabledFlag splitOption;

    public final ActivityActionRunner resultHandler;

    public final MainActivity activity;

    public final EnabledFlag filterFlag;

    /**
     * Its element is read as a String at click time and split by TextRules.splitDistinct into the
     * existing texts that the filter step compares against.
     */
    public final Ref.ObjectRef textSource;

    /**
     * Its element is cast to BatchState when the running numbers start. The row count plus one
     * gives the first number, so numbering continues after the rows already present.
     */
    public final Ref.ObjectRef entryHolder;

    public final EnabledFlag numberOption;

    /**
     * When disabled, entries go straight to showEntries. When enabled and more than one distinct
     * text is imported, the list goes through ConfirmDialog first.
     */
    public final EnabledFlag dedupeFlag;

    public final LinearLayout container;

    public final ActivityActionRunner displayCallback;

    public final int layoutMode;

    public final int columnCount;

    public final float textScale;

    public final int lineLimit;

    public final ActivityDispatcher popupHolder;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final Button thirdButton;

    public final Button saveButton;

    public final Button cancelButton;

    public final int itemLimit;

    public final LinearLayout resultContainer;

    public final TextView statusText;

    public final ProgressBar progressBar;

    public final FunctionAdapter historyStore;

    public final ActivityCallback settingsStore;

    public final Ref.ObjectRef stateHolder;

    public final android.content.SharedPreferences preferences;

    /**
     * Passed to both ConfirmDialog and showInputDialog, so the dialog and its confirm handler
     * share one holder.
     */
    public final Ref.ObjectRef sourceHolder;

    public final Button confirmButton;

    public final int retryCount;

    public final float fontSize;

    /**
     * Stores each argument in the field of matching position without checking or copying it.
     * Callers must keep this positional order, because several parameters share a type (six
     * Buttons, five EnabledFlags, four Ref.ObjectRefs) and a swap would still compile.
     */
    public ClipboardImportClickListener(EnabledFlag enabledFlag, ActivityActionRunner configSource, MainActivity mainActivity, EnabledFlag enabledFlag2, Ref.ObjectRef resultHolder2, Ref.ObjectRef resultHolder22, EnabledFlag enabledFlag3, EnabledFlag enabledFlag4, LinearLayout linearLayout, ActivityActionRunner configSource2, int i, int i2, float f, int i3, ActivityDispatcher activityDispatcher, Button button, Button button2, Button button3, Button button4, Button button5, int i4, LinearLayout linearLayout2, TextView textView, ProgressBar progressBar, FunctionAdapter functionAdapter, ActivityCallback activityCallback, Ref.ObjectRef resultHolder23, android.content.SharedPreferences sharedPreferences, Ref.ObjectRef resultHolder24, Button button6, int i5, float f2) {
        this.splitOption = enabledFlag;
        this.resultHandler = configSource;
        this.activity = mainActivity;
        this.filterFlag = enabledFlag2;
        this.textSource = resultHolder2;
        this.entryHolder = resultHolder22;
        this.numberOption = enabledFlag3;
        this.dedupeFlag = enabledFlag4;
        this.container = linearLayout;
        this.displayCallback = configSource2;
        this.layoutMode = i;
        this.columnCount = i2;
        this.textScale = f;
        this.lineLimit = i3;
        this.popupHolder = activityDispatcher;
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.thirdButton = button3;
        this.saveButton = button4;
        this.cancelButton = button5;
        this.itemLimit = i4;
        this.resultContainer = linearLayout2;
        this.statusText = textView;
        this.progressBar = progressBar;
        this.historyStore = functionAdapter;
        this.settingsStore = activityCallback;
        this.stateHolder = resultHolder23;
        this.preferences = sharedPreferences;
        this.sourceHolder = resultHolder24;
        this.confirmButton = button6;
        this.retryCount = i5;
        this.fontSize = f2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Checked before any clipboard access, so when this option is on the click has no effect
        // beyond the reported message.
        if (this.splitOption.enabled) {
            this.resultHandler.invoke(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // The service name is decoded at run time. The instanceof test turns a wrong or missing
        // service into a null manager, which then takes the same no-clip exit as an empty
        // clipboard.
        Object systemService = this.activity.getSystemService(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
        ClipboardManager clipboardManager = null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        }
        ClipData primaryClip = clipboardManager != null ? clipboardManager.getPrimaryClip() : null;
        // A null clip and a clip with zero items both end the click here with a message and no
        // change to the list.
        if (primaryClip == null || primaryClip.getItemCount() <= 0) {
            this.resultHandler.invoke(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        MainActivity mainActivity = this.activity;
        ArrayList arrayList = new ArrayList();
        int itemCount = primaryClip.getItemCount();
        // coerceToText converts non-text items, such as URIs or intents, to text, so every item
        // can contribute. Items that are null or blank after trimming are skipped, so arrayList
        // holds only non-empty strings.
        for (int i = 0; i < itemCount; i++) {
            CharSequence textLine = primaryClip.getItemAt(i).coerceToText(mainActivity);
            String string2 = textLine != null ? textLine.toString() : null;
            String strTrim = string2 != null ? TextUtils2.trim(string2).toString() : null;
            if (strTrim == null) {
                strTrim = "";
            }
            if (strTrim.length() > 0) {
                arrayList.add(strTrim);
            }
        }
        // Reached when every clip item was blank. This exit is separate from the one for a missing
        // clip.
        if (arrayList.isEmpty()) {
            this.resultHandler.invoke(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        Set patterns = TextRules.patterns;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Starts as the shared empty list. If parsing yields no entries, later steps see an empty,
        // immutable list.
        List list = EmptyList.INSTANCE;
        if (!arrayList.isEmpty()) {
            // Split every clipboard text into keyword/body entries
            ArrayList arrayList3 = new ArrayList();
            int size = arrayList.size();
            int i2 = 0;
            while (i2 < size) {
                Object obj = arrayList.get(i2);
                i2++;
                // Converting CRLF to LF first keeps a trailing carriage return from staying on
                // each line after the split.
                String strTrim2 = TextUtils2.trim(TextUtils2.replace((String) obj, "\r\n", "\n")).toString();
                if (strTrim2.length() == 0) {
                    continue;
                }
                Set patterns2 = TextRules.patterns;
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                Iterable iterableLines = TextUtils2.lines(TextUtils2.replace(strTrim2, "\r\n", "\n"));
                ArrayList arrayList4 = new ArrayList();
                Iterator it2 = iterableLines.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    // Lines for which TextRules.isIgnored returns true are dropped before blank
                    // runs are collapsed. Marker and keyword indexes below therefore refer to the
                    // cleaned list, not the raw clipboard lines.
                    if (!TextRules.isIgnored((String) next)) {
                        arrayList4.add(next);
                    }
                }
                ArrayList arrayListCollapseBlankLines = TextRules.collapseBlankLines(arrayList4);
                Collection arrayListAs;
                if (!arrayListCollapseBlankLines.isEmpty()) {
                    // The indexes are visited in ascending order, so arrayList5 holds marker
                    // positions sorted, which the window logic below relies on.
                    IntRange indexRange = Lists.indexRange(arrayListCollapseBlankLines);
                    ArrayList arrayList5 = new ArrayList();
                    Iterator it3 = indexRange.iterator();
                    while (true) {
                        IntRangeIterator intRangeIterator = (IntRangeIterator) it3;
                        if (!intRangeIterator.hasMore) {
                            break;
                        }
                        Object next2 = intRangeIterator.next();
                        if (TextParser2.matchesAnyPattern((String) arrayListCollapseBlankLines.get(((Number) next2).intValue()))) {
                            arrayList5.add(next2);
                        }
                    }
                    ArrayList arrayList6;
                    if (arrayList5.isEmpty()) {
                        arrayListAs = null;
                    } else {
                        int size2 = arrayList5.size();
                        Integer[] numArr = new Integer[size2];
                        for (int i3 = 0; i3 < size2; i3++) {
                            numArr[i3] = null;
                        }
                        // For each marker line, remember the last keyword line before it
                        for (int i4 = 0; i4 < size2; i4++) {
                            // Each window runs from just after the previous marker (or from 0) up
                            // to, but not including, the current marker. Example: for lines [A, M,
                            // b1, K, M, b2], with markers at 1 and 4, window 0 covers index 0 and
                            // picks A (0). Window 1 covers indexes 2 to 3 and keeps the last
                            // non-blank, non-marker line, K (3); b1 at index 2 becomes the body of
                            // the first entry.
                            int iIntValue = (i4 == 0 ? -1 : ((Number) arrayList5.get(i4 - 1)).intValue()) + 1;
                            int iIntValue2 = ((Number) arrayList5.get(i4)).intValue();
                            Integer numValueOf = null;
                            while (iIntValue < iIntValue2) {
                                String strTrim3 = TextUtils2.trim((String) arrayListCollapseBlankLines.get(iIntValue)).toString();
                                if (strTrim3.length() != 0 && !TextParser2.matchesAnyPattern(strTrim3)) {
                                    numValueOf = iIntValue;
                                }
                                iIntValue++;
                            }
                            numArr[i4] = numValueOf;
                        }
                        arrayList6 = new ArrayList(size2);
                        arrayListAs = arrayList6;
                        // Each marker yields exactly one entry, so the result size equals the
                        // number of marker lines. A body ends at the next entry's keyword line if
                        // it has one, otherwise at the next marker, otherwise at the end of the
                        // text.
                        for (int i5 = 0; i5 < size2; i5++) {
                            int marker = ((Number) arrayList5.get(i5)).intValue();
                            Integer keywordIndex = numArr[i5];
                            // With no keyword before the marker, the entry gets an empty first
                            // field and the parsed body. The body starts just after the marker.
                            if (keywordIndex == null) {
                                marker++;
                                // Example: with markers at 1 and 4 and no keyword before the
                                // second marker, the first body ends at index 4. If that marker
                                // had a keyword at 3, it would end at 3, and the keyword line
                                // stays out of the first body.
                                int next = i5 + 1 < size2 ? (numArr[i5 + 1] != null ? numArr[i5 + 1] : ((Number) arrayList5.get(i5 + 1)).intValue()) : arrayListCollapseBlankLines.size();
                                String strParseResult = TextRules.parseResult(TextUtils2.trim(ListOps.join(arrayListCollapseBlankLines.subList(marker, next), "\n", null, 62)).toString());
                                AccessLevel accessLevel = AccessLevel.DEFAULT;
                                String strDecrypt = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                arrayList6.add(new ClipItem("", strParseResult, accessLevel, strDecrypt, 481));
                            } else {
                                String strTrim5 = TextUtils2.trim((String) arrayListCollapseBlankLines.get(keywordIndex)).toString();
                                // extractKeyword may pull a shorter keyword out of the line. When
                                // its result is blank, the whole trimmed line is kept as the
                                // keyword.
                                String strExtractKeyword = TextRules.extractKeyword(strTrim5);
                                if (!TextUtils2.isBlank(strExtractKeyword)) {
                                    strTrim5 = strExtractKeyword;
                                }
                                int nextIndex = i5 + 1;
                                int end;
                                if (nextIndex < size2) {
                                    Integer nextKeyword = numArr[nextIndex];
                                    if (nextKeyword != null) {
                                        end = nextKeyword;
                                    } else {
                                        end = ((Number) arrayList5.get(nextIndex)).intValue();
                                    }
                                } else {
                                    end = arrayListCollapseBlankLines.size();
                                }
                                // Moves the start past the marker line and keeps end no smaller
                                // than that start, so the subList range can never be reversed.
                                if (end < ++marker) {
                                    end = marker;
                                }
                                String strTrim6 = TextUtils2.trim(ListOps.join(arrayListCollapseBlankLines.subList(marker, end), "\n", null, 62)).toString();
                                String strParseResult2 = TextRules.parseResult(strTrim6);
                                // Three outcomes: with a blank keyword, the entry keeps only a
                                // body, using the raw text when parseResult returns blank. With a
                                // blank parsed body, it keeps only the keyword. With both present,
                                // it gets the full-entry form.
                                if (TextUtils2.isBlank(strTrim5)) {
                                    String obj2 = TextUtils2.isBlank(strParseResult2) ? strTrim6 : strParseResult2;
                                    AccessLevel accessLevel = AccessLevel.DEFAULT;
                                    String strDecrypt2 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                    arrayList6.add(new ClipItem("", obj2, accessLevel, strDecrypt2, 481));
                                } else if (TextUtils2.isBlank(strParseResult2)) {
                                    AccessLevel accessLevel = AccessLevel.DEFAULT;
                                    String strDecrypt3 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                    arrayList6.add(new ClipItem(strTrim5, "", accessLevel, strDecrypt3, 481));
                                } else {
                                    arrayList6.add(new ClipItem(strTrim5, strParseResult2, null, null, 505));
                                }
                            }
                        }
                    }
                    // Also reached when the lines are non-empty but none is a marker.
                    if (arrayListAs == null) {
                        // No marker lines: split the text into blocks by pattern
                        String strTrim7 = ListOps.join(arrayListCollapseBlankLines, "\n", null, 62);
                        String strDecrypt4 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                        // The pattern is compiled on every click from a decoded string. Its text
                        // is not visible here.
                        Pattern patternCompile = Pattern.compile(strDecrypt4);
                        Matcher matcher = patternCompile.matcher(strTrim7);
                        Iterable splitToSequence;
                        // Splits by hand in the way Pattern.split does, but it keeps leading and
                        // trailing pieces even when empty. For example, a match at the very start
                        // gives an empty first piece, which the empty-string filter below then
                        // removes.
                        if (!matcher.find()) {
                            splitToSequence = Lists.listOf(strTrim7.toString());
                        } else {
                            ArrayList parts = new ArrayList(10);
                            int start = 0;
                            do {
                                parts.add(strTrim7.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            parts.add(strTrim7.subSequence(start, strTrim7.length()).toString());
                            splitToSequence = parts;
                        }
                        // addSanitized decides what each piece becomes. Only non-empty results
                        // survive into arrayList8, and if none remain the text contributes no
                        // entries.
                        ArrayList arrayList7 = new ArrayList(CollectionUtils.sizeOrDefault(splitToSequence, 10));
                        for (String part : (Iterable<String>) splitToSequence) {
                            CommonUtils.addSanitized(part, arrayList7);
                        }
                        ArrayList arrayList8 = new ArrayList();
                        int size3 = arrayList7.size();
                        int i6 = 0;
                        while (i6 < size3) {
                            Object next3 = arrayList7.get(i6);
                            i6++;
                            if (((String) next3).length() > 0) {
                                arrayList8.add(next3);
                            }
                        }
                        if (!arrayList8.isEmpty()) {
                            arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList8, 10));
                            arrayListAs = arrayList6;
                            int size4 = arrayList8.size();
                            int i7 = 0;
                            while (i7 < size4) {
                                Object next4 = arrayList8.get(i7);
                                i7++;
                                String str = (String) next4;
                                List blockLines = TextUtils2.lines(TextRules.removeFiltered(str));
                                int first;
                                // Skip leading lines without content
                                for (first = 0; first < blockLines.size() && CommonUtils.trimmedLength((String) blockLines.get(first)) == 0; first++) {
                                }
                                // The first try needs at least three lines from the first content
                                // line on: a keyword, a marker directly after it, and at least one
                                // body line. Example: [K, M, b] gives first 0 and bodyStart 2, and
                                // 2 < 3 passes; [K, M] falls through to the line-based fallback.
                                int bodyStart = first + 2;
                                ClipItem clipItem;
                                if (bodyStart < blockLines.size() && TextParser2.matchesAnyPattern((String) blockLines.get(first + 1))) {
                                    String strTrim8 = TextUtils2.trim((String) blockLines.get(first)).toString();
                                    String strExtracted = TextRules.extractKeyword(strTrim8);
                                    if (!TextUtils2.isBlank(strExtracted)) {
                                        strTrim8 = strExtracted;
                                    }
                                    String strJoin = TextUtils2.trim(ListOps.join(blockLines.subList(bodyStart, blockLines.size()), "\n", null, 62)).toString();
                                    // A blank keyword or blank body rejects this form and leaves
                                    // clipItem null, so the block is parsed again by the fallback
                                    // below.
                                    if (!TextUtils2.isBlank(strTrim8) && !TextUtils2.isBlank(strJoin)) {
                                        clipItem = new ClipItem(strTrim8, strJoin, null, null, 505);
                                    } else {
                                        clipItem = null;
                                    }
                                } else {
                                    clipItem = null;
                                }
                                // The fallback works on sanitized non-empty lines. Fewer than two
                                // lines make the whole filtered block a body with an empty
                                // keyword. Otherwise the first line supplies the keyword, and the
                                // rest supply the body.
                                if (clipItem == null) {
                                    String listRemoveFiltered = TextRules.removeFiltered(str);
                                    Iterable iterableLines3 = TextUtils2.lines(listRemoveFiltered);
                                    ArrayList arrayList9 = new ArrayList(CollectionUtils.sizeOrDefault(iterableLines3, 10));
                                    for (String line : (Iterable<String>) iterableLines3) {
                                        CommonUtils.addSanitized(line, arrayList9);
                                    }
                                    ArrayList arrayList10 = new ArrayList();
                                    int size5 = arrayList9.size();
                                    int i8 = 0;
                                    while (i8 < size5) {
                                        Object next5 = arrayList9.get(i8);
                                        i8++;
                                        if (((String) next5).length() > 0) {
                                            arrayList10.add(next5);
                                        }
                                    }
                                    if (arrayList10.size() < 2) {
                                        String strTrim11 = TextUtils2.trim(listRemoveFiltered).toString();
                                        AccessLevel accessLevel = AccessLevel.DEFAULT;
                                        String strDecrypt6 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                        clipItem = new ClipItem("", strTrim11, accessLevel, strDecrypt6, 481);
                                    } else {
                                        // Unlike the marker path, the result of extractKeyword is
                                        // used even when blank, with no fallback to the raw first
                                        // line. A blank result then sends the block to the
                                        // keyword-plus-fallback-body form below.
                                        String strTrim12 = TextRules.extractKeyword((String) ListOps.first(arrayList10));
                                        List listDrop = ListOps.drop(1, arrayList10);
                                        // A single marker directly after the keyword line is
                                        // skipped so that it does not start the body. Only one
                                        // line is dropped, so a second marker line stays in the
                                        // body.
                                        if (!listDrop.isEmpty() && TextParser2.matchesAnyPattern((String) ListOps.first(listDrop))) {
                                            listDrop = ListOps.drop(1, listDrop);
                                        }
                                        String strTrim13 = TextUtils2.trim(ListOps.join(listDrop, "\n", null, 62)).toString();
                                        if (!TextUtils2.isBlank(strTrim12) && !TextUtils2.isBlank(strTrim13)) {
                                            clipItem = new ClipItem(strTrim12, strTrim13, null, null, 505);
                                        } else {
                                            // When the body is blank, the whole filtered block is
                                            // used as the body, so the entry still keeps the
                                            // block's content.
                                            if (TextUtils2.isBlank(strTrim13)) {
                                                strTrim13 = TextUtils2.trim(listRemoveFiltered).toString();
                                            }
                                            AccessLevel accessLevel = AccessLevel.DEFAULT;
                                            String strDecrypt7 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                                            clipItem = new ClipItem(strTrim12, strTrim13, accessLevel, strDecrypt7, 481);
                                        }
                                    }
                                }
                                // clipItem is non-null here on every path, so each non-empty block
                                // adds exactly one entry.
                                arrayList6.add(clipItem);
                            }
                        } else {
                            arrayListAs = list;
                        }
                    }
                } else {
                    arrayListAs = list;
                }
                // Entries keep clip-item order, and within one text they keep source order,
                // because each text's result is appended in turn.
                arrayList3.addAll(arrayListAs);
            }
            list = arrayList3;
        }
        Set patterns3 = TextRules.patterns;
        boolean filterEnabled = this.filterFlag.enabled;
        String str3 = (String) this.textSource.element;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Drop entries whose keyword is already present
        if (filterEnabled && !list.isEmpty()) {
            // The current text holder is split into distinct values. An entry is dropped when its
            // trimmed text field equals one of them exactly; the comparison is case-sensitive,
            // because a HashSet is used.
            List listDistinct = TextRules.splitDistinct(str3);
            if (!listDistinct.isEmpty()) {
                HashSet setDistinct = new HashSet(MapCapacity.mapCapacity(CollectionUtils.sizeOrDefault(listDistinct, 12)));
                ListOps.toCollection(listDistinct, setDistinct);
                ArrayList arrayList11 = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object obj3 = iterator.next();
                    if (!setDistinct.contains(TextUtils2.trim(((ClipItem) obj3).text).toString())) {
                        arrayList11.add(obj3);
                    }
                }
                list = arrayList11;
            }
        }
        // Uses the same flag and source as the filter above, so an empty list here means every
        // parsed entry was already present or none was parsed. In both cases the click stops
        // before anything is shown.
        if (this.filterFlag.enabled) {
            Set patterns4 = TextRules.patterns;
            if (!TextRules.splitDistinct((String) this.textSource.element).isEmpty() && list.isEmpty()) {
                this.resultHandler.invoke(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }
        Set patterns5 = TextRules.patterns;
        // Example: with 4 existing rows, numbering starts at 5.
        int size3 = ((BatchState) this.entryHolder.element).rows.size() + 1;
        boolean numberEnabled = this.numberOption.enabled;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Append a running number to each keyword
        if (numberEnabled && !list.isEmpty()) {
            if (size3 < 1) {
                size3 = 1;
            }
            ArrayList arrayList12 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            // Entries whose trimmed text is blank keep their original text and do not use up a
            // number. Numbered entries carry the trimmed text followed by padLeft of the counter
            // to width 3.
            for (ClipItem clipItem2 : (List<ClipItem>) list) {
                String strTrim14 = TextUtils2.trim(clipItem2.text).toString();
                if (!TextUtils2.isBlank(strTrim14)) {
                    String number = TextUtils2.padLeft(String.valueOf(size3), 3);
                    size3++;
                    clipItem2 = ClipItem.copy(clipItem2, strTrim14 + number, null, null, null, 0L, null, null, null, 509);
                }
                arrayList12.add(clipItem2);
            }
            list = arrayList12;
        }
        if (!this.dedupeFlag.enabled) {
            // Without dedupe confirmation, the possibly filtered and numbered list goes straight
            // to display, together with every forwarded view and holder.
            AutofillViews.showEntries(this.entryHolder, this.resultHandler, this.container, this.activity, this.displayCallback, this.layoutMode, this.columnCount, this.textScale, this.lineLimit, this.splitOption, this.popupHolder, this.primaryButton, this.secondaryButton, this.thirdButton, this.saveButton, this.cancelButton, this.itemLimit, this.resultContainer, this.statusText, this.progressBar, this.historyStore, this.settingsStore, this.stateHolder, this.preferences, list);
            return;
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // The LinkedHashSet collapses duplicate trimmed texts, so entries sharing a text count
        // once. Blank texts are not counted.
        AbstractCollection arrayList13 = new LinkedHashSet();
        for (ClipItem clipItem3 : (List<ClipItem>) list) {
            String strTrim15 = TextUtils2.trim(clipItem3.text).toString();
            if (strTrim15.length() > 0) {
                arrayList13.add(strTrim15);
            }
        }
        // With zero or one distinct text there is nothing to choose between, so the list is shown
        // directly even with dedupe enabled.
        if (ListOps.toSet(arrayList13).size() <= 1) {
            AutofillViews.showEntries(this.entryHolder, this.resultHandler, this.container, this.activity, this.displayCallback, this.layoutMode, this.columnCount, this.textScale, this.lineLimit, this.splitOption, this.popupHolder, this.primaryButton, this.secondaryButton, this.thirdButton, this.saveButton, this.cancelButton, this.itemLimit, this.resultContainer, this.statusText, this.progressBar, this.historyStore, this.settingsStore, this.stateHolder, this.preferences, list);
            return;
        }
        String strDecrypt5 = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
        Ref.ObjectRef resultHolder2 = this.sourceHolder;
        Button button = this.confirmButton;
        int i8 = this.retryCount;
        // The dialog receives the full list and every forwarded view, so it can run the same
        // display later. retryCount is passed only here, and fontSize only to showInputDialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(resultHolder2, list, this.dedupeFlag, button, this.layoutMode, i8, this.entryHolder, this.resultHandler, this.container, this.activity, this.displayCallback, this.columnCount, this.textScale, this.lineLimit, this.splitOption, this.popupHolder, this.primaryButton, this.secondaryButton, this.thirdButton, this.saveButton, this.cancelButton, this.itemLimit, this.resultContainer, this.statusText, this.progressBar, this.historyStore, this.settingsStore, this.stateHolder, this.preferences);
        AutofillViews.showInputDialog(this.activity, this.displayCallback, resultHolder2, this.fontSize, this.itemLimit, this.resultHandler, this.settingsStore, strDecrypt5, confirmDialog);
    }
}
