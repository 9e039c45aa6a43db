/*
 * Static helpers read customer, entry, bet-line, draw and projection rows from SQLite, turn them
 * into record objects or hand-built JSON strings, build a settings dialog of numeric fields, and
 * compute RecyclerView scroll metrics. Every method that reads the database takes a connection
 * from Database.acquire, runs parameterized rawQuery calls, maps each row with null defaults (""
 * for text, "[]" or "{}" for JSON columns, "none" or "STALE" for statuses), and gives the
 * connection back through Database.pool.offerLast in a finally block. The JSON builders write keys
 * in a fixed order with StringBuilder and quoteJson, and buildSummaryJson, buildSettlingJson and
 * buildGeneratingJson all take their summary_grid value from buildFinanceGrid. buildDrawResult
 * turns a seven-number text into per-ball attribute objects through buildBallJson. loadResult
 * passes a LicenseBridge reply to parseResult and falls back to an empty ParsedResult on any
 * error.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.megatronking.stringfog.xor.StringFogImpl;
import com.yuedu.app.R;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Result.Failure;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.SetBuilder;

public abstract class RegexMatcher {

    /**
     * Builds the JSON for one customer-day summary from a ProjectionSummary and an optional
     * NameProjectionDetail. String values are escaped with quoteJson, while the JSON-typed values
     * (grid, stream, row arrays, segment totals, tickets) are spliced in raw, so each must already
     * be a valid JSON value. The key order is fixed and differs from buildSettlingJson and
     * buildGeneratingJson: this builder writes no detail_order_labels or win_mark_token keys;
     * appendWinMarkToken can add the token later.
     */
    public static String buildSummaryJson(ProjectionSummary summary, NameProjectionDetail detail, String displayText,
            String detailText) {
        // The four summary fields are read once up front because the finance grid, the quoted
        // summary keys and the settling check all reuse them.
        String summaryRebate = summary.summaryRebate;
        String summaryWin = summary.summaryWin;
        String summaryTotal = summary.summaryTotal;
        String projectionStatus = summary.projectionStatus;
        // A status of "SETTLING" with a blank summaryTotal returns the reduced buildSettlingJson
        // output. With "SETTLING" and a total such as "100", the full path below runs instead and
        // only adds "settling":true at the end.
        if (projectionStatus.equals("SETTLING") && TextUtils2.isBlank(summaryTotal)) {
            return buildSettlingJson(summary, detailText);
        }
        String summaryProfit = summary.summaryProfit;
        String profitStatus = summary.summaryProfitStatus;
        String profitSuffix = summary.summaryProfitSuffix;
        String financeGridJson;
        // The assignment inside the condition runs only when detail is non-null. Every case that
        // would leave the grid null, blank or the literal "{}" enters the body, so financeGridJson
        // is always set once the if is done.
        if (detail == null || TextUtils2.isBlank(financeGridJson = detail.summaryGridJson)
                || financeGridJson.equals("{}")) {
            financeGridJson = buildFinanceGrid(summaryTotal, summaryWin, summaryRebate, summaryProfit, profitStatus,
                    profitSuffix);
        }
        // Raw JSON fragments are trimmed and replaced by "[]" when blank or when detail is null.
        // Without this, the output could contain an empty slot such as "detail_stream":, and the
        // whole string would no longer parse as JSON.
        String streamJson = detail != null ? TextUtils2.trim(detail.detailStreamJson).toString() : null;
        if (streamJson == null || TextUtils2.isBlank(streamJson)) {
            streamJson = "[]";
        }
        String numberRowsJson = detail != null ? TextUtils2.trim(detail.detailNumberRowsJson).toString() : null;
        if (numberRowsJson == null || TextUtils2.isBlank(numberRowsJson)) {
            numberRowsJson = "[]";
        }
        String textRowsJson = detail != null ? TextUtils2.trim(detail.detailTextRowsJson).toString() : null;
        if (textRowsJson == null || TextUtils2.isBlank(textRowsJson)) {
            textRowsJson = "[]";
        }
        // The detail display text is only null-defaulted, not trimmed, because it is written as a
        // quoted string where spaces are kept.
        String detailDisplayText = detail != null ? detail.detailDisplayText : null;
        if (detailDisplayText == null) {
            detailDisplayText = "";
        }
        // The status is checked again here because a SETTLING summary with a non-blank total
        // reaches this point and must still carry the settling flag.
        boolean isSettling = projectionStatus.equals("SETTLING");
        // count and total_cash are written as bare numbers, so the fields must hold numeric
        // values, not text.
        StringBuilder sb = new StringBuilder("{\"count\":");
        sb.append(summary.recordCount);
        sb.append(",\"total_cash\":");
        sb.append(summary.totalCash);
        sb.append(",\"display_text\":");
        sb.append(quoteJson(displayText));
        sb.append(",\"detail\":");
        sb.append(quoteJson(detailText));
        // The segment totals default to "[]" exactly like the other raw arrays, so the key written
        // here always has a JSON value right after it.
        sb.append(",\"detail_segment_totals\":");
        String segmentTotalsJson = detail != null ? TextUtils2.trim(detail.detailSegmentTotalsJson).toString() : null;
        if (segmentTotalsJson == null || TextUtils2.isBlank(segmentTotalsJson)) {
            segmentTotalsJson = "[]";
        }
        // The arguments carry on the key/value sequence: the segment totals array, the
        // detail_stream key, the stream array and the detail_display_text key, whose quoted value
        // is appended on the next line.
        CommonUtils.appendFour(sb, segmentTotalsJson, ",\"detail_stream\":", streamJson, ",\"detail_display_text\":");
        sb.append(quoteJson(detailDisplayText));
        sb.append(",\"detail_number_rows\":");
        sb.append(numberRowsJson);
        sb.append(",\"detail_text_rows\":");
        sb.append(textRowsJson);
        sb.append(",\"has_draw\":");
        // has_draw is written as a JSON boolean literal, not a quoted string.
        sb.append(summary.hasDraw ? "true" : "false");
        sb.append(",\"summary_total\":");
        sb.append(quoteJson(summaryTotal));
        sb.append(",\"summary_win\":");
        sb.append(quoteJson(summaryWin));
        sb.append(",\"summary_rebate\":");
        sb.append(quoteJson(summaryRebate));
        sb.append(",\"summary_profit\":");
        sb.append(quoteJson(summaryProfit));
        sb.append(",\"summary_profit_status\":");
        sb.append(quoteJson(profitStatus));
        sb.append(",\"summary_profit_suffix\":");
        sb.append(quoteJson(profitSuffix));
        sb.append(",\"projection_status\":");
        sb.append(quoteJson(projectionStatus));
        sb.append(",\"summary_grid\":");
        // The grid is spliced raw. It is either detail.summaryGridJson from the database or the
        // object built by buildFinanceGrid.
        sb.append(financeGridJson);
        sb.append(",\"detail_tickets_json\":");
        // Tickets are the last value before the optional settling flag and get the same "[]"
        // default as the other raw arrays.
        String ticketsJson = detail != null ? TextUtils2.trim(detail.detailTicketsJson).toString() : null;
        if (ticketsJson == null || TextUtils2.isBlank(ticketsJson)) {
            ticketsJson = "[]";
        }
        sb.append(ticketsJson);
        // Statuses other than SETTLING leave the key out entirely rather than writing false, so
        // readers must treat a missing key as not settling.
        if (isSettling) {
            sb.append(",\"settling\":true");
        }
        return sb.append('}').toString();
    }

    /**
     * Returns the display_text of one entries row. It returns "" when the id is 0 or negative (no
     * query runs at all), when no row matches, or when the column is NULL.
     */
    public static String loadEntryDisplayText(long entryId) {
        SQLiteDatabase db = Database.acquire();
        try {
            String displayText = "";
            if (entryId > 0L) {
                // The id is bound as a string parameter, and LIMIT 1 keeps the cursor to a single
                // row.
                Cursor c = db.rawQuery("SELECT display_text FROM entries WHERE id = ? LIMIT 1",
                        new String[]{String.valueOf(entryId)});
                try {
                    if (c.moveToFirst()) {
                        String string = c.getString(0);
                        if (string != null) {
                            displayText = string;
                        }
                    }
                } catch (Throwable th) {
                    // On any error while reading, the cursor and the error are handed to
                    // ObjectUtils.closeCursorSuppressed and the original error is rethrown. On the
                    // normal path the cursor is closed after the try, and the finally returns the
                    // connection to Database.pool on either path. The other query methods below
                    // use the same pattern.
                    ObjectUtils.closeCursorSuppressed(c, th);
                    throw th;
                }
                c.close();
            }
            return displayText;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Appends one equally weighted column for one OddsCell to parent. Only a cell with a non-null
     * field gets a label and an EditText, and that EditText is stored in fieldMap under the field
     * key. showEditDialog later fills it from saved settings through that map, and the save
     * listener reads it back. Margins, padding and heights come from dp.invoke with 2, 4, 6, 8 and
     * 38.
     */
    public static final void addFieldRow(Activity activity, LinkedHashMap fieldMap, ActivityActionRunner dp,
            LinkedHashSet enabledFields, LinearLayout parent, OddsCell spec) {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // A width of 0 with weight 1.0 makes the columns of a row share its width equally,
        // whatever their content.
        ViewGroup.MarginLayoutParams columnParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
        Integer four = 4;
        columnParams.setMarginEnd(((Number) dp.invoke(four)).intValue());
        columnParams.setMarginStart(((Number) dp.invoke(four)).intValue());
        column.setLayoutParams(columnParams);
        String field = spec.field;
        if (field != null) {
            TextView label = new TextView(activity);
            String cellField = spec.field;
            String display = spec.label;
            // The label gets DrawTables.fieldMarker in parentheses only when the field is in
            // enabledFields and the label is non-empty. A field in the set with label "A" shows as
            // "A(" + marker + ")", and a field outside the set shows just "A".
            label.setText(cellField != null && enabledFields.contains(cellField) && display.length() > 0
                    ? display + "(" + DrawTables.fieldMarker + ")"
                    : display);
            label.setTextSize(13.0F);
            label.setTextColor(0xff000000);
            label.setPadding(0, ((Number) dp.invoke(2)).intValue(), 0, ((Number) dp.invoke(four)).intValue());
            column.addView(label);
            EditText input = new EditText(activity);
            input.setHint("");
            input.setText("");
            // Digits with an optional decimal point are allowed. TYPE_NUMBER_FLAG_SIGNED is not
            // set, so the keyboard offers no minus sign.
            input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            input.setMinHeight(((Number) dp.invoke(38)).intValue());
            Integer eight = 8;
            int horizontal = ((Number) dp.invoke(eight)).intValue();
            Integer six = 6;
            input.setPadding(horizontal, ((Number) dp.invoke(six)).intValue(),
                    ((Number) dp.invoke(eight)).intValue(), ((Number) dp.invoke(six)).intValue());
            input.setBackground(roundedBackground(dp, 0xffffffff));
            // The map is keyed by field name. If two cells shared a field, the later EditText
            // would replace the earlier one in the map while both stayed on screen.
            fieldMap.put(field, input);
            column.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The column is added even when spec.field is null. An empty column still takes its share
        // of the width, so a row with one field, like the last row in showEditDialog, keeps the
        // two-column alignment.
        parent.addView(column);
    }

    // Size of the visible span, either in items or in pixels when smooth scrolling.
    public static int computeScrollExtent(RecyclerView.State pl, OrientationHelper wibbles, View hc, View gp,
            RecyclerView.LayoutManager iw, boolean catboy) {
        // It returns 0 when there are no children, no items, or a null hc or gp. Without catboy,
        // the extent counts the positions from hc to gp inclusive: positions 3 and 7 give |3-7|+1
        // = 5. With catboy, it is gp's decorated end minus hc's decorated start, capped at the
        // total space: an end of 900, a start of 0 and a total space of 800 give 800.
        if (iw.getChildCount() == 0 || pl.getItemCount() == 0) return 0;
        if (hc == null || gp == null) return 0;

        if (!catboy) {
            return Math.abs(iw.getPosition(hc)
                    - iw.getPosition(gp)) + 1;
        }
        int extent = wibbles.getDecoratedEnd(gp) - wibbles.getDecoratedStart(hc);
        return Math.min(wibbles.getTotalSpace(), extent);
    }

    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    /**
     * Maps the current row of loadNameProjection's query into a NameProjection. The caller must
     * already have moved the cursor onto a row. Columns 0 to 18 are read by fixed index, so the
     * SELECT column order must match these indexes. The trailing status and version columns are
     * looked up by name through getStringOrDefault, so if one is missing it falls back to "STALE"
     * or "" instead of failing.
     */
    public static NameProjection readProjByName(Cursor cursor) {
        String recordDate = cursor.getString(0);
        if (recordDate == null) {
            recordDate = "";
        }
        String customerName = cursor.getString(1);
        if (customerName == null) {
            customerName = "";
        }
        int recordCount = cursor.getInt(2);
        int totalCash = cursor.getInt(3);
        String displayText = cursor.getString(4);
        if (displayText == null) {
            displayText = "";
        }
        String summaryTotal = cursor.getString(5);
        if (summaryTotal == null) {
            summaryTotal = "";
        }
        String summaryWin = cursor.getString(6);
        if (summaryWin == null) {
            summaryWin = "";
        }
        String summaryRebate = cursor.getString(7);
        if (summaryRebate == null) {
            summaryRebate = "";
        }
        String summaryProfit = cursor.getString(8);
        if (summaryProfit == null) {
            summaryProfit = "";
        }
        String profitStatus = cursor.getString(9);
        // The profit status and the win/loss tag default to "none" rather than "", the same
        // default status the JSON builders use.
        if (profitStatus == null) {
            profitStatus = "none";
        }
        String profitSuffix = cursor.getString(10);
        if (profitSuffix == null) {
            profitSuffix = "";
        }
        // has_draw is stored as an integer, and any nonzero value counts as true.
        boolean hasDraw = cursor.getInt(11) != 0;
        String detailDisplayText = cursor.getString(12);
        if (detailDisplayText == null) {
            detailDisplayText = "";
        }
        String detailStreamJson = cursor.getString(13);
        if (detailStreamJson == null) {
            detailStreamJson = "[]";
        }
        String detailNumberRowsJson = cursor.getString(14);
        if (detailNumberRowsJson == null) {
            detailNumberRowsJson = "[]";
        }
        String detailTextRowsJson = cursor.getString(15);
        if (detailTextRowsJson == null) {
            detailTextRowsJson = "[]";
        }
        String summaryGridJson = cursor.getString(16);
        if (summaryGridJson == null) {
            summaryGridJson = "{}";
        }
        String winLossTag = cursor.getString(17);
        if (winLossTag == null) {
            winLossTag = "none";
        }
        String inputLastAt = cursor.getString(18);
        if (inputLastAt == null) {
            inputLastAt = "";
        }
        // The constructor takes the columns in SELECT order and then the six by-name values;
        // adding a column means updating both the SELECT and this argument list.
        return new NameProjection(recordDate, customerName, recordCount, totalCash, displayText, summaryTotal,
                summaryWin, summaryRebate, summaryProfit, profitStatus, profitSuffix, hasDraw, detailDisplayText,
                detailStreamJson, detailNumberRowsJson, detailTextRowsJson, summaryGridJson, winLossTag, inputLastAt,
                getStringOrDefault(cursor, "projection_status", "STALE"),
                getStringOrDefault(cursor, "draw_version", ""), getStringOrDefault(cursor, "rebate_version", ""),
                getStringOrDefault(cursor, "formatter_version", ""), getStringOrDefault(cursor, "odds_version", ""),
                getStringOrDefault(cursor, "projection_version", ""), getStringOrDefault(cursor, "settled_at", ""));
    }

    /**
     * Returns every entry for one date and customer as EntryRecord objects, whatever its
     * entry_status. loadEntryIds and loadBetLines, by contrast, keep only rows whose status is
     * 'ok' or NULL. Rows come newest first by created_at, and the higher id wins a tie.
     */
    public static ArrayList loadEntries(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList entries = new ArrayList();
            Cursor c = db.rawQuery("SELECT id, record_date, customer_name, raw_input_text, created_at, total_cash,\n       order_label, entry_source, entry_status, prize_won, error_original_text, error_reason_text\nFROM entries\nWHERE record_date = ? AND customer_name = ?\nORDER BY created_at DESC, id DESC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    long id = c.getLong(0);
                    String recordDate2 = c.getString(1);
                    if (recordDate2 == null) {
                        recordDate2 = "";
                    }
                    String customerName2 = c.getString(2);
                    if (customerName2 == null) {
                        customerName2 = "";
                    }
                    String rawInputText = c.getString(3);
                    if (rawInputText == null) {
                        rawInputText = "";
                    }
                    String createdAt = c.getString(4);
                    if (createdAt == null) {
                        createdAt = "";
                    }
                    // A NULL total_cash is checked explicitly and becomes 0. prize_won keeps three
                    // states: null when the column is NULL, otherwise true for any nonzero value.
                    int totalCash = c.isNull(5) ? 0 : c.getInt(5);
                    String orderLabel = c.getString(6);
                    if (orderLabel == null) {
                        orderLabel = "";
                    }
                    String entrySource = c.getString(7);
                    if (entrySource == null) {
                        // A NULL entry_source becomes "manual" rather than "", so callers never
                        // see an empty source.
                        entrySource = "manual";
                    }
                    String entryStatus = c.getString(8);
                    if (entryStatus == null) {
                        entryStatus = "";
                    }
                    Boolean prizeWon = c.isNull(9) ? null : Boolean.valueOf(c.getInt(9) != 0);
                    String errorOriginalText = c.getString(10);
                    if (errorOriginalText == null) {
                        errorOriginalText = "";
                    }
                    String errorReasonText = c.getString(11);
                    // error_reason_text gets the same "" default inline, when the record is built.
                    entries.add(new EntryRecord(id, recordDate2, customerName2, rawInputText, createdAt, totalCash, orderLabel, entrySource, entryStatus, prizeWon, errorOriginalText, errorReasonText != null ? errorReasonText : ""));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return entries;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns (entry id, BetLine) pairs for one date and customer. The join to entries keeps only
     * lines whose entry status is 'ok' or NULL. Lines are ordered by entry, then seq_in_entry,
     * then id, so the lines of one entry stay together in their own order. This query selects
     * entry_id first, which shifts every column by one from readBetLine's layout, so the row is
     * mapped inline here.
     */
    public static ArrayList loadBetLines(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList lines = new ArrayList();
            Cursor c = db.rawQuery("SELECT b.entry_id, b.region_code, b.play_type, b.base_play_type, b.target_kind,\n       b.targets_json, b.target_attr, b.target_value, b.group_type,\n       b.settle_pool, b.bet_position, b.amount, b.source_text, b.seq_in_entry\nFROM bet_lines b\nJOIN entries e ON e.id = b.entry_id AND COALESCE(e.entry_status, 'ok') = 'ok'\nWHERE b.record_date = ? AND b.customer_name = ?\nORDER BY b.entry_id ASC, b.seq_in_entry ASC, b.id ASC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    long entryId = c.getLong(0);
                    String regionCode = c.getString(1);
                    if (regionCode == null) {
                        regionCode = "";
                    }
                    String playType = c.getString(2);
                    if (playType == null) {
                        playType = "";
                    }
                    String basePlayType = c.getString(3);
                    if (basePlayType == null) {
                        basePlayType = "";
                    }
                    String targetKind = c.getString(4);
                    if (targetKind == null) {
                        targetKind = "";
                    }
                    String targetsJson = c.getString(5);
                    if (targetsJson == null) {
                        targetsJson = "[]";
                    }
                    String targetAttr = c.getString(6);
                    if (targetAttr == null) {
                        targetAttr = "";
                    }
                    String targetValue = c.getString(7);
                    if (targetValue == null) {
                        targetValue = "";
                    }
                    String groupType = c.getString(8);
                    if (groupType == null) {
                        groupType = "";
                    }
                    String settlePool = c.getString(9);
                    if (settlePool == null) {
                        settlePool = "";
                    }
                    // bet_position stays null for NULL instead of becoming 0, while a NULL
                    // seq_in_entry falls back to 0.
                    Integer betPosition = c.isNull(10) ? null : Integer.valueOf(c.getInt(10));
                    int amount = c.getInt(11);
                    String sourceText = c.getString(12);
                    if (sourceText == null) {
                        sourceText = "";
                    }
                    int seqInEntry = c.isNull(13) ? 0 : c.getInt(13);
                    // targets_json is turned into a list by ObjectUtils.parseList; a NULL column
                    // was already replaced by "[]".
                    BetLine line = new BetLine(regionCode, playType, basePlayType, targetKind, ObjectUtils.parseList(targetsJson), targetAttr, targetValue, groupType, settlePool, betPosition, amount, sourceText, seqInEntry);
                    // Each element is a Pair of a boxed Long entry id and the BetLine, so callers
                    // group lines by the pair's first value.
                    lines.add(new Pair(Long.valueOf(entryId), line));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return lines;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Turns a draw text into a JSON object, or returns null. The text is sanitized and split with
     * a pattern decoded at run time, and blank parts are dropped. The result is non-null only when
     * exactly seven parts remain and all seven parse to integers from 1 to 49. The first six
     * become regular balls and the seventh the special ball, each built by buildBallJson. The root
     * object holds the special ball, the array of regular balls and a stats object of per-ball
     * field lists, with key names decoded at run time.
     */
    public static JsonObject buildDrawResult(String result) {
        String cleaned = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, result, result);
        byte[] patternBytes = {};
        String patternText = StringFogDecoder.fogImpl.decrypt(patternBytes, new byte[]{});
        Pattern pattern = Pattern.compile(patternText);
        Matcher matcher = pattern.matcher(cleaned);
        Iterable parts;
        // The text is split by hand. With no match the whole text is one part. Otherwise the text
        // before each match is kept, and the tail after the last match is added once the loop
        // ends. A separator at the very start or end therefore gives an empty first or last part,
        // which the blank filter below removes.
        if (!matcher.find()) {
            parts = Lists.listOfSingle(cleaned.toString());
        } else {
            ArrayList split = new ArrayList<>(10);
            int start = 0;
            do {
                split.add(cleaned.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            split.add(cleaned.subSequence(start, cleaned.length()).toString());
            parts = split;
        }
        ArrayList tokens = new ArrayList<>();
        for (Object part : parts) {
            if (!TextUtils2.isBlank((String) part)) {
                tokens.add(part);
            }
        }
        // The count is checked before parsing: six or eight non-blank tokens give null straight
        // away.
        if (tokens.size() == 7) {
            ArrayList parsed = new ArrayList<>();
            int tokenCount = tokens.size();
            int i = 0;
            while (i < tokenCount) {
                Object token = tokens.get(i);
                i++;
                // Tokens that do not parse are dropped here, which lowers the count and makes the
                // range check below fail.
                Integer value = NumberParser.parseIntOrNull((String) token);
                if (value != null) {
                    parsed.add(value);
                }
            }
            ArrayList inRange = new ArrayList<>();
            int parsedCount = parsed.size();
            int j = 0;
            while (j < parsedCount) {
                Object item = parsed.get(j);
                j++;
                int n = ((Number) item).intValue();
                // Only values from 1 to 49 survive. With tokens 01 to 06 plus 50, inRange holds
                // six values and the method returns null.
                if (1 <= n && n < 50) {
                    inRange.add(item);
                }
            }
            if (inRange.size() == 7) {
                // The first six tokens are the regular numbers and the last one is the special
                // number.
                List regularTexts = ListOps.take(tokens, 6);
                String specialText = (String) ListOps.last(tokens);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                ArrayList regularNumbers = new ArrayList<>(CollectionUtils.sizeOrDefault(regularTexts, 10));
                Iterator textIterator = regularTexts.iterator();
                while (textIterator.hasNext()) {
                    regularNumbers.add(Integer.valueOf(Integer.parseInt((String) textIterator.next())));
                }
                int special = Integer.parseInt(specialText);
                // Each regular number becomes a ball object, in the order it appeared, using the
                // same attribute rules as the special ball.
                JsonArray numberBalls = new JsonArray();
                int regularCount = regularNumbers.size();
                int k = 0;
                while (k < regularCount) {
                    Object number = regularNumbers.get(k);
                    k++;
                    numberBalls.put(buildBallJson(((Number) number).intValue()));
                }
                JsonObject specialBall = buildBallJson(special);
                ArrayList ballItems = numberBalls.items;

                IntRangeIterator indices = (IntRangeIterator) Sets.rangeOf(0, ballItems.size()).iterator();
                IntRange firstRange = Sets.rangeOf(0, ballItems.size());
                ArrayList firstValues = new ArrayList<>(CollectionUtils.sizeOrDefault(firstRange, 10));
                indices = (IntRangeIterator) firstRange.iterator();
                // Each of these loops collects one string field, keyed by a decoded name, from
                // every regular ball in ball order, with "" when the field is absent. The three
                // lists feed separate stats keys.
                while (indices.hasMore) {
                    JsonObject ball = numberBalls.getObject(indices.nextInt());
                    byte[] keyBytes = {};
                    firstValues.add(ball.optString(StringFogDecoder.fogImpl.decrypt(keyBytes, new byte[]{}), ""));
                }
                IntRange secondRange = Sets.rangeOf(0, ballItems.size());
                ArrayList secondValues = new ArrayList<>(CollectionUtils.sizeOrDefault(secondRange, 10));
                indices = (IntRangeIterator) secondRange.iterator();
                while (indices.hasMore) {
                    JsonObject ball = numberBalls.getObject(indices.nextInt());
                    byte[] keyBytes = {};
                    secondValues.add(ball.optString(StringFogDecoder.fogImpl.decrypt(keyBytes, new byte[]{}), ""));
                }
                Integer specialValue = special;
                ArrayList allNumbers = new ArrayList<>(regularNumbers.size() + 1);
                allNumbers.addAll(regularNumbers);
                allNumbers.add(specialValue);
                // All seven numbers are deduplicated before sorting, so a special number equal to
                // a regular one, such as 5 appearing twice, yields six formatted entries instead
                // of seven.
                Iterable sortedNumbers = ListOps.sorted(ListOps.toSet(allNumbers));
                JsonObject root = new JsonObject();
                byte[] rootKeyBytes = {};
                StringFogImpl fog = StringFogDecoder.fogImpl;
                // JsonObject.put in this code takes the value first and the key second, here and
                // in every put below.
                root.put(specialBall, fog.decrypt(rootKeyBytes, new byte[]{}));
                root.put(numberBalls, fog.decrypt(new byte[]{}, new byte[]{}));
                String statsKey = fog.decrypt(new byte[]{}, new byte[]{});
                JsonObject stats = new JsonObject();
                String regularKey = fog.decrypt(new byte[]{}, new byte[]{});
                // The regular numbers are stored as their original token texts rather than parsed
                // integers, so a token like "05" keeps its leading zero.
                stats.put(new JsonArray(regularTexts), regularKey);
                String formattedKey = fog.decrypt(new byte[]{}, new byte[]{});
                ArrayList formatted = new ArrayList<>(CollectionUtils.sizeOrDefault(sortedNumbers, 10));
                Iterator sortedIterator = sortedNumbers.iterator();
                while (sortedIterator.hasNext()) {
                    Object[] args = new Object[1];
                    int n = ((Number) sortedIterator.next()).intValue();
                    byte[] formatBytes = {};
                    String format = StringFogDecoder.fogImpl.decrypt(formatBytes, new byte[]{});
                    args[0] = n;
                    // Each sorted number is formatted with a format string decoded at run time.
                    // Arrays.copyOf supplies the varargs array holding that one number.
                    String text = String.format(format, Arrays.copyOf(args, 1));
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    formatted.add(text);
                }
                stats.put(new JsonArray(formatted), formattedKey);
                byte[] firstKeyBytes = {};
                fog = StringFogDecoder.fogImpl;
                String firstKey = fog.decrypt(firstKeyBytes, new byte[]{});
                stats.put(new JsonArray(firstValues), firstKey);
                String secondKey = fog.decrypt(new byte[]{}, new byte[]{});
                stats.put(new JsonArray(secondValues), secondKey);
                String specialFirstKey = fog.decrypt(new byte[]{}, new byte[]{});
                // The special ball's fields go into stats as single strings, with "" when a field
                // is absent, while the regular balls' fields go in as arrays.
                stats.put(specialBall.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), specialFirstKey);
                String specialSecondKey = fog.decrypt(new byte[]{}, new byte[]{});
                stats.put(specialBall.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), specialSecondKey);
                String combinedKey = fog.decrypt(new byte[]{}, new byte[]{});
                String specialValueText = specialBall.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                // combined holds the six regular values from firstValues followed by the special
                // ball's value of a decoded field, seven strings in all.
                ArrayList combined = new ArrayList<>(firstValues.size() + 1);
                combined.addAll(firstValues);
                combined.add(specialValueText);
                stats.put(new JsonArray(combined), combinedKey);
                String thirdKey = fog.decrypt(new byte[]{}, new byte[]{});
                IntRange thirdRange = Sets.rangeOf(0, ballItems.size());
                ArrayList thirdValues = new ArrayList<>(CollectionUtils.sizeOrDefault(thirdRange, 10));
                indices = (IntRangeIterator) thirdRange.iterator();
                while (indices.hasMore) {
                    JsonObject ball = numberBalls.getObject(indices.nextInt());
                    byte[] keyBytes = {};
                    thirdValues.add(ball.optString(StringFogDecoder.fogImpl.decrypt(keyBytes, new byte[]{}), ""));
                }
                stats.put(new JsonArray(thirdValues), thirdKey);
                byte[] lastKeyBytes = {};
                fog = StringFogDecoder.fogImpl;
                String specialThirdKey = fog.decrypt(lastKeyBytes, new byte[]{});
                stats.put(specialBall.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), specialThirdKey);
                root.put(stats, statsKey);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                return root;
            }
        }
        // null is the only failure signal for both the count check and the range check, so callers
        // must test for it.
        return null;
    }

    /**
     * Returns the customer names for a date, limited to the given regions. The date is trimmed,
     * and an empty date returns an empty list. The region codes are sanitized, and only "MACAU"
     * and "HONGKONG" are kept, without duplicates. When none remain, all names for the date come
     * from loadCustomerNamesByDate, deduplicated. Otherwise the names found in bet_lines and then
     * in entry_region_stats for those regions are merged in first-seen order.
     */
    public static List loadCustomerNamesByRegions(String recordDate, Set regions) {
        String date = TextUtils2.trim(recordDate).toString();
        if (date.length() == 0) {
            return EmptyList.INSTANCE;
        }
        ArrayList codes = new ArrayList<>(CollectionUtils.sizeOrDefault(regions, 10));
        Iterator regionIterator = regions.iterator();
        while (regionIterator.hasNext()) {
            CommonUtils.addSanitized((String) regionIterator.next(), codes);
        }
        ArrayList supported = new ArrayList<>();
        int size = codes.size();
        int i = 0;
        while (i < size) {
            Object item = codes.get(i);
            i++;
            String code = (String) item;
            // Any other code is dropped, so a set holding only unknown regions falls back to the
            // by-date list rather than returning nothing.
            if (!ObjectUtils.areEqual(code, "MACAU") && !ObjectUtils.areEqual(code, "HONGKONG")) {
                continue;
            }
            supported.add(item);
        }
        List regionCodes = ListOps.toList(ListOps.distinct(supported));
        if (regionCodes.isEmpty()) {
            try {
                // loadCustomerNamesByDate declares checked exceptions, and any Throwable from it
                // is rethrown unchanged through sneakyThrow instead of being wrapped. distinct is
                // needed because trimming inside that method can turn two stored names into the
                // same string.
                return ListOps.toList(ListOps.distinct(loadCustomerNamesByDate(date)));
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }
        Collection names = new LinkedHashSet<>();
        SQLiteDatabase db = Database.acquire();
        try {
            // The IN list text is joined from regionCodes with commas. args holds the date and
            // then the codes in the same order, so the number of bound values is one plus the
            // number of codes: ["MACAU","HONGKONG"] gives three.
            String placeholders = ListOps.joinToString(regionCodes, ",", new JoinTransform(2), 30);
            String[] dateArgs = {date};
            Object[] codeArray = regionCodes.toArray(new String[0]);
            int length = codeArray.length;
            // Arrays.copyOf on a String[] keeps the String[] runtime type, so the cast on the next
            // line holds, and the region codes are copied in after the date.
            Object[] joined = Arrays.copyOf(dateArgs, 1 + length);
            System.arraycopy(codeArray, 0, joined, 1, length);
            String[] args = (String[]) joined;
            Cursor c = db.rawQuery(TextIndentKt.reindent("\n                SELECT DISTINCT customer_name\n                FROM bet_lines\n                WHERE record_date = ? AND region_code IN ("
                    + placeholders + ""), args);
            try {
                while (c.moveToNext()) {
                    String string = c.getString(0);
                    // Names are trimmed, and names that trim to empty are skipped. The
                    // LinkedHashSet then drops names already found, in either table.
                    String name = string != null ? TextUtils2.trim(string).toString() : null;
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() > 0) {
                        names.add(name);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            // The same argument array and IN list text are reused for the second table, so both
            // queries bind the same values in the same order.
            Cursor statsCursor = db.rawQuery(TextIndentKt.reindent("\n                SELECT DISTINCT customer_name\n                FROM entry_region_stats\n                WHERE record_date = ? AND region_code IN ("
                    + placeholders + ""), args);
            try {
                while (statsCursor.moveToNext()) {
                    String string = statsCursor.getString(0);
                    String name = string != null ? TextUtils2.trim(string).toString() : null;
                    if (name == null) {
                        name = "";
                    }
                    if (name.length() > 0) {
                        names.add(name);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(statsCursor, th);
                throw th;
            }
            statsCursor.close();
            return ListOps.toList(names);
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns a map from entry id to a map from region code to a map of key to int, read from
     * normal_results_json. Rows come in entry creation order, then id, then region code, and
     * LinkedHashMap keeps that order in both map levels. Unlike loadFinalResults, a region whose
     * JSON is blank or does not parse is still recorded, with an empty map.
     */
    public static LinkedHashMap loadNormalResults(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            LinkedHashMap result = new LinkedHashMap();
            Cursor c = db.rawQuery("SELECT ers.entry_id, ers.region_code, ers.normal_results_json\nFROM entry_region_stats ers\nJOIN entries e ON e.id = ers.entry_id\nWHERE ers.record_date = ? AND ers.customer_name = ?\nORDER BY e.created_at ASC, e.id ASC, ers.region_code ASC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    long entryId = c.getLong(0);
                    String regionCode = c.getString(1);
                    // Rows with a NULL or blank region code are skipped entirely and add no entry
                    // key.
                    if (regionCode == null || TextUtils2.isBlank(regionCode)) {
                        continue;
                    }
                    String json = c.getString(2);
                    if (json == null) {
                        json = "{}";
                    }
                    Map counts = MapsKt.emptyMap();
                    if (!TextUtils2.isBlank(json)) {
                        Object parsed;
                        try {
                            parsed = new JsonObject(json);
                        } catch (Throwable th) {
                            // Any parse error is caught and turned into a null object, so one
                            // malformed row leaves that region's map empty instead of stopping the
                            // load.
                            parsed = new Failure(th);
                        }
                        if (parsed instanceof Failure) {
                            parsed = null;
                        }
                        JsonObject obj = (JsonObject) parsed;
                        if (obj != null) {
                            counts = new LinkedHashMap<>();
                            Iterator iter = obj.keys();
                            while (iter.hasNext()) {
                                String key = (String) iter.next();
                                // Each key's value is read with optInt and a default of 0, so
                                // values that cannot be read as numbers come out as 0.
                                counts.put(key, obj.optInt(key, 0));
                            }
                        }
                    }
                    Long key = entryId;
                    // The per-entry map is created the first time its id is seen. Later rows for
                    // the same entry add regions to it, and a repeated region replaces the earlier
                    // one.
                    Map regionMap = (Map) result.get(key);
                    if (regionMap == null) {
                        regionMap = new LinkedHashMap();
                        result.put(key, regionMap);
                    }
                    regionMap.put(regionCode, counts);
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Same shape and order as loadNormalResults but built from final_results_json through
     * ObjectUtils.parseMap. Regions whose parsed map is empty are skipped, so an entry id appears
     * only if at least one of its regions has a non-empty result.
     */
    public static LinkedHashMap loadFinalResults(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            LinkedHashMap result = new LinkedHashMap();
            Cursor c = db.rawQuery("SELECT ers.entry_id, ers.region_code, ers.final_results_json\nFROM entry_region_stats ers\nJOIN entries e ON e.id = ers.entry_id\nWHERE ers.record_date = ? AND ers.customer_name = ?\nORDER BY e.created_at ASC, e.id ASC, ers.region_code ASC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    long entryId = c.getLong(0);
                    String regionCode = c.getString(1);
                    if (regionCode != null && !TextUtils2.isBlank(regionCode)) {
                        String json = c.getString(2);
                        if (json == null) {
                            json = "{}";
                        }
                        Map summary = ObjectUtils.parseMap(json);
                        if (!summary.isEmpty()) {
                            Long key = entryId;
                            Map regionMap = (Map) result.get(key);
                            if (regionMap == null) {
                                regionMap = new LinkedHashMap();
                                result.put(key, regionMap);
                            }
                            regionMap.put(regionCode, summary);
                        }
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Appends obj using the first rule that applies: a non-null formatter's result, then null or a
     * CharSequence as is, then a Character as a single char, and otherwise toString(). A null obj
     * with no formatter goes through StringBuilder.append((CharSequence) null), which appends the
     * four characters null.
     */
    public static void appendValue(StringBuilder sb, Object obj, ActionCallback formatter) throws IOException {
        if (formatter != null) {
            sb.append((CharSequence) formatter.invoke(obj));
            return;
        }
        if (obj == null || obj instanceof CharSequence) {
            sb.append((CharSequence) obj);
            return;
        }
        if (obj instanceof Character) {
            sb.append(((Character) obj).charValue());
            return;
        }
        sb.append((CharSequence) obj.toString());
    }

    /**
     * Returns the ids of the entries for a date and customer whose status is 'ok' or NULL. The
     * order is newest first, with the higher id winning a tie, matching loadEntries but filtered.
     */
    public static ArrayList loadEntryIds(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList ids = new ArrayList();
            Cursor c = db.rawQuery("SELECT id FROM entries\nWHERE record_date = ? AND customer_name = ?\n  AND COALESCE(entry_status, 'ok') = 'ok'\nORDER BY created_at DESC, id DESC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    ids.add(Long.valueOf(c.getLong(0)));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return ids;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Builds a filled rectangle with a 0xffbdbdbd border whose width is dp.invoke(1) and whose
     * corner radius is dp.invoke(4). addFieldRow, showEditDialog and makeButton all use it as a
     * background.
     */
    public static final GradientDrawable roundedBackground(ActivityActionRunner dp, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setStroke(((Number) dp.invoke(Integer.valueOf(1))).intValue(), 0xffbdbdbd);
        drawable.setCornerRadius(((Number) dp.invoke(4)).intValue());
        return drawable;
    }

    /**
     * Builds the settings dialog. The grid has thirteen rows of two OddsCell fields each (the last
     * row has one field and an empty column), followed by a retention-days input and three
     * checkboxes, inside a scroll view of fixed height dp.invoke(420), with save and cancel
     * buttons below. The panel goes to contentSink before any values are loaded. Saved values from
     * Sets.parseStatus(data) are then copied into the inputs, the dialog is created, and save and
     * cancel are wired before show. Labels and field keys are decoded at run time.
     */
    public static void showEditDialog(Activity activity, LicenseBridge data, ActivityActionRunner dp,
            ActivityActionRunner contentSink, ActivityActionRunner onSaved) {
        Integer twelve = 12;
        Integer four = 4;
        Integer six = 6;
        Integer eight = 8;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Each OddsRow holds a left and a right OddsCell built from a decoded field key and label.
        // The right cell of rows[12] has a null field, which makes addFieldRow leave that column
        // empty.
        OddsRow[] rows = new OddsRow[13];
        rows[0] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[1] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[2] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[3] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[4] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[5] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[6] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[7] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[8] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[9] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[10] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[11] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})));
        rows[12] = new OddsRow(new OddsCell(StringFogDecoder.decode(new byte[]{}, new byte[]{}), StringFogDecoder.decode(new byte[]{}, new byte[]{})),
                new OddsCell(null, ""));
        Iterable rowSpecs = Lists.listOfArray(rows);
        // enabledFields is one decoded field plus every region code from RegionCatalog.all().
        // addFieldRow appends the marker only to labels whose field is in this set.
        Set markedFields = SetsKt.setOf(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        Map regionsByCode = RegionCatalog.BY_CODE;
        Iterable regions = RegionCatalog.all();
        ArrayList regionCodes = new ArrayList<>(CollectionUtils.sizeOrDefault(regions, 10));
        for (RegionInfo region : (Iterable<RegionInfo>) regions) {
            regionCodes.add(region.code());
        }
        LinkedHashSet enabledFields = ListOps.plus(markedFields, ListOps.toSet(regionCodes));
        LinkedHashMap rowViews = new LinkedHashMap<>();

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xfff2f2f2);
        // The panel has dp.invoke(12) horizontal and dp.invoke(8) vertical padding, and the scroll
        // view and grid use the same 0xfff2f2f2 background.
        panel.setPadding(((Number) dp.invoke(twelve)).intValue(), ((Number) dp.invoke(eight)).intValue(),
                ((Number) dp.invoke(twelve)).intValue(), ((Number) dp.invoke(eight)).intValue());

        ScrollView scroll = new ScrollView(activity);
        scroll.setBackgroundColor(0xfff2f2f2);

        LinearLayout grid = new LinearLayout(activity);
        grid.setOrientation(LinearLayout.VERTICAL);
        grid.setBackgroundColor(0xfff2f2f2);

        // For each row spec, both cells are added to one horizontal row, and addFieldRow fills
        // rowViews as it goes. The rows are stacked with a bottom margin of dp.invoke(6).
        for (OddsRow spec : (Iterable<OddsRow>) rowSpecs) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            addFieldRow(activity, rowViews, dp, enabledFields, row, spec.getLeft());
            addFieldRow(activity, rowViews, dp, enabledFields, row, spec.getRight());
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.bottomMargin = ((Number) dp.invoke(six)).intValue();
            grid.addView(row, rowParams);
        }

        TextView retentionLabel = new TextView(activity);
        retentionLabel.setText(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        retentionLabel.setTextSize(13f);
        retentionLabel.setTextColor(0xff000000);
        retentionLabel.setPadding(0, ((Number) dp.invoke(2)).intValue(), 0, ((Number) dp.invoke(four)).intValue());

        EditText retentionInput = new EditText(activity);
        retentionInput.setText(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        // Retention days accept whole numbers only, unlike the decimal field inputs.
        retentionInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        retentionInput.setMinHeight(((Number) dp.invoke(38)).intValue());
        retentionInput.setPadding(((Number) dp.invoke(eight)).intValue(), ((Number) dp.invoke(six)).intValue(),
                ((Number) dp.invoke(eight)).intValue(), ((Number) dp.invoke(six)).intValue());
        retentionInput.setBackground(roundedBackground(dp, 0xffffffff));

        CheckBox autoStartBox = new CheckBox(activity);
        autoStartBox.setText(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        autoStartBox.setChecked(true);

        CheckBox afterSaveBox = new CheckBox(activity);
        afterSaveBox.setText(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        afterSaveBox.setChecked(true);

        CheckBox clearNamesBox = new CheckBox(activity);
        clearNamesBox.setText(StringFogDecoder.decode(new byte[]{}, new byte[]{}));
        clearNamesBox.setChecked(false);

        // Children are added in display order: the field rows first, then the retention label and
        // input, then the three checkboxes.
        grid.addView(retentionLabel);
        LinearLayout.LayoutParams spacer = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        spacer.bottomMargin = ((Number) dp.invoke(six)).intValue();
        grid.addView(retentionInput, spacer);
        grid.addView(autoStartBox);
        grid.addView(afterSaveBox);
        grid.addView(clearNamesBox);
        scroll.addView(grid);
        scroll.setSmoothScrollingEnabled(true);
        // A ScrollWheelListener built with dp handles generic motion events on the scroll view.
        scroll.setOnGenericMotionListener(new ScrollWheelListener(dp));
        // The scroll area has a fixed height of dp.invoke(420) rather than wrapping its content,
        // so the buttons below stay in view however many rows there are.
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ((Number) dp.invoke(Integer.valueOf(420))).intValue()));

        Button saveBtn = makeButton(activity, dp, StringFogDecoder.decode(new byte[]{}, new byte[]{}), 0xff90caf9);
        Button cancelBtn = makeButton(activity, dp, StringFogDecoder.decode(new byte[]{}, new byte[]{}), 0xffbdbdbd);

        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, ((Number) dp.invoke(eight)).intValue(), 0, 0);

        // Both buttons have width 0 and weight 1, so they split the row evenly. Their end and
        // start margins of dp.invoke(4) leave a gap between them.
        ViewGroup.MarginLayoutParams first = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        first.setMarginEnd(((Number) dp.invoke(four)).intValue());
        buttons.addView(saveBtn, first);

        ViewGroup.MarginLayoutParams second = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        second.setMarginStart(((Number) dp.invoke(four)).intValue());
        buttons.addView(cancelBtn, second);

        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // contentSink gets the panel before values are filled in and before the dialog exists, so
        // it sees the finished view tree with empty inputs.
        contentSink.invoke(panel);

        // The saved settings come from Sets.parseStatus(data), and the odds object supplies the
        // values for the field inputs.
        SettingsBundleDefaults defaults = Sets.parseStatus(data);
        JsonObject settings = defaults.odds;

        // Each registered input gets a value only when the settings contain its key. A stored JSON
        // null becomes "" before String.valueOf, and keys absent from the settings keep the "" set
        // in addFieldRow. A stored value of 1.5 shows as "1.5".
        for (Map.Entry entry : (Set<Map.Entry>) rowViews.entrySet()) {
            String key = (String) entry.getKey();
            TextView view = (EditText) entry.getValue();
            if (settings.has(key)) {
                Object raw = settings.get(key);
                if (raw == null) {
                    raw = "";
                }
                view.setText(String.valueOf(raw));
            }
        }
        // These four lines overwrite the initial text and checkbox states set above, so the dialog
        // opens showing the saved values.
        retentionInput.setText(String.valueOf(defaults.getRetentionDays()));
        autoStartBox.setChecked(defaults.getStartup());
        afterSaveBox.setChecked(defaults.getAfterSave());
        clearNamesBox.setChecked(defaults.getClearNames());

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(StringFogDecoder.decode(new byte[]{}, new byte[]{}))
                .setView(panel)
                .create();

        // The save listener holds the field map, the retention input, the three checkboxes, the
        // LicenseBridge, the onSaved callback and the dialog. Every input must therefore exist
        // before this line.
        saveBtn.setOnClickListener(new SaveSettingsClickListener(rowViews, retentionInput, autoStartBox, afterSaveBox, clearNamesBox, data, onSaved, dialog));

        // Cancel gets a DialogActionListener for this dialog with action code 1.
        cancelBtn.setOnClickListener(new DialogActionListener(dialog, 1));
        dialog.show();

        // getWindow() can return null. The rounded 0xfff2f2f2 background with radius dp.invoke(8)
        // is applied only when a window exists.
        Window window = dialog.getWindow();
        if (window != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(GradientDrawable.RECTANGLE);
            bg.setColor(0xfff2f2f2);
            bg.setCornerRadius(((Number) dp.invoke(eight)).intValue());
            window.setBackgroundDrawable(bg);
        }
    }

    /**
     * Maps the current row of loadRegionSummary's query into a ProjectionRecord. Columns 0 to 14
     * are read by index, so they must match that SELECT. A NULL region column falls back to the
     * regionCode that was asked for. The status and version fields are read by name and default to
     * "STALE" or "".
     */
    public static ProjectionRecord readRegionSummary(Cursor c, String regionCode) {
        String recordDate = c.getString(0);
        if (recordDate == null) {
            recordDate = "";
        }
        String resolvedRegion = c.getString(1);
        if (resolvedRegion == null) {
            resolvedRegion = regionCode;
        }
        String summaryText = c.getString(2);
        if (summaryText == null) {
            summaryText = "";
        }
        String summaryTotal = c.getString(3);
        if (summaryTotal == null) {
            summaryTotal = "";
        }
        String summaryWin = c.getString(4);
        if (summaryWin == null) {
            summaryWin = "";
        }
        String summaryRebate = c.getString(5);
        if (summaryRebate == null) {
            summaryRebate = "";
        }
        String summaryProfit = c.getString(6);
        if (summaryProfit == null) {
            summaryProfit = "";
        }
        String summaryProfitStatus = c.getString(7);
        if (summaryProfitStatus == null) {
            summaryProfitStatus = "none";
        }
        String summaryProfitSuffix = c.getString(8);
        if (summaryProfitSuffix == null) {
            summaryProfitSuffix = "";
        }
        // A nonzero integer marks has_draw as true.
        boolean hasDraw = c.getInt(9) != 0;
        String detailDisplayText = c.getString(10);
        if (detailDisplayText == null) {
            detailDisplayText = "";
        }
        String detailStreamJson = c.getString(11);
        if (detailStreamJson == null) {
            detailStreamJson = "[]";
        }
        String detailNumberRowsJson = c.getString(12);
        if (detailNumberRowsJson == null) {
            detailNumberRowsJson = "[]";
        }
        String detailTextRowsJson = c.getString(13);
        if (detailTextRowsJson == null) {
            detailTextRowsJson = "[]";
        }
        String summaryGridJson = c.getString(14);
        if (summaryGridJson == null) {
            summaryGridJson = "{}";
        }
        return new ProjectionRecord(recordDate, resolvedRegion, summaryText, summaryTotal, summaryWin, summaryRebate,
                summaryProfit, summaryProfitStatus, summaryProfitSuffix, hasDraw, detailDisplayText, detailStreamJson,
                detailNumberRowsJson, detailTextRowsJson, summaryGridJson,
                getStringOrDefault(c, "projection_status", "STALE"), getStringOrDefault(c, "draw_version", ""),
                getStringOrDefault(c, "formatter_version", ""), getStringOrDefault(c, "odds_version", ""),
                getStringOrDefault(c, "projection_version", ""), getStringOrDefault(c, "settled_at", ""));
    }

    /**
     * Maps a cursor whose columns start at region_code, without the entry_id column that
     * loadBetLines reads first, into a BetLine. The defaults are the same as in loadBetLines.
     * seq_in_entry is optional: a cursor with twelve or fewer columns, or a NULL value, gives 0,
     * so queries that do not select that column can still use this mapper.
     */
    public static BetLine readBetLine(Cursor c) {
        String region_code = c.getString(0);
        if (region_code == null) {
            region_code = "";
        }
        String play_type = c.getString(1);
        if (play_type == null) {
            play_type = "";
        }
        String base_play_type = c.getString(2);
        if (base_play_type == null) {
            base_play_type = "";
        }
        String target_kind = c.getString(3);
        if (target_kind == null) {
            target_kind = "";
        }
        String targets_json = c.getString(4);
        if (targets_json == null) {
            targets_json = "[]";
        }
        String target_attr = c.getString(5);
        if (target_attr == null) {
            target_attr = "";
        }
        String target_value = c.getString(6);
        if (target_value == null) {
            target_value = "";
        }
        String group_type = c.getString(7);
        if (group_type == null) {
            group_type = "";
        }
        String settle_pool = c.getString(8);
        if (settle_pool == null) {
            settle_pool = "";
        }
        // bet_position keeps NULL as null, while amount is read with getInt directly.
        Integer bet_position = c.isNull(9) ? null : Integer.valueOf(c.getInt(9));
        int amount = c.getInt(10);
        String source_text = c.getString(11);
        if (source_text == null) {
            source_text = "";
        }
        int seq_in_entry = (c.getColumnCount() <= 12 || c.isNull(12)) ? 0 : c.getInt(12);
        return new BetLine(region_code, play_type, base_play_type, target_kind, ObjectUtils.parseList(targets_json), target_attr, target_value, group_type, settle_pool, bet_position, amount, source_text, seq_in_entry);
    }

    /**
     * Returns the proj_query_detail row for a date and customer, or null when there is none. The
     * local str starts as "[]" and serves as the default for the stream, number rows, text rows
     * and segment totals columns. Only after that is it replaced by the tickets column when that
     * column is non-null. Moving that replacement earlier would change the other defaults.
     */
    public static NameProjectionDetail loadDetailRow(String recordDate, String customerName) {
        SQLiteDatabase db2 = Database.acquire();
        try {
            NameProjectionDetail row = null;
            // COALESCE already turns a NULL tickets column into '[]' in SQL, so the Java null
            // check on column 10 is a second layer of the same default.
            Cursor c = db2.rawQuery("SELECT record_date, customer_name, full_display_text, detail_display_text,\n       detail_stream_json, detail_number_rows_json, detail_text_rows_json,\n       summary_grid_json, editor_detail_text, detail_segment_totals_json,\n       COALESCE(detail_tickets_json, '[]'), updated_at\nFROM proj_query_detail\nWHERE record_date = ? AND customer_name = ?", new String[]{recordDate, customerName});
            try {
                if (c.moveToFirst()) {
                    String record_date = c.getString(0);
                    if (record_date == null) {
                        record_date = "";
                    }
                    String customer_name = c.getString(1);
                    if (customer_name == null) {
                        customer_name = "";
                    }
                    String full_display_text = c.getString(2);
                    if (full_display_text == null) {
                        full_display_text = "";
                    }
                    String detail_display_text = c.getString(3);
                    if (detail_display_text == null) {
                        detail_display_text = "";
                    }
                    String detail_stream_json = c.getString(4);
                    String str = "[]";
                    if (detail_stream_json == null) {
                        detail_stream_json = str;
                    }
                    String detail_number_rows_json = c.getString(5);
                    if (detail_number_rows_json == null) {
                        detail_number_rows_json = str;
                    }
                    String detail_text_rows_json = c.getString(6);
                    if (detail_text_rows_json == null) {
                        detail_text_rows_json = str;
                    }
                    String summary_grid_json = c.getString(7);
                    if (summary_grid_json == null) {
                        summary_grid_json = "{}";
                    }
                    String editor_detail_text = c.getString(8);
                    if (editor_detail_text == null) {
                        editor_detail_text = "";
                    }
                    String detail_segment_totals_json = c.getString(9);
                    if (detail_segment_totals_json == null) {
                        detail_segment_totals_json = str;
                    }
                    String detail_tickets_json = c.getString(10);
                    if (detail_tickets_json != null) {
                        str = detail_tickets_json;
                    }
                    String updated_at = c.getString(11);
                    if (updated_at == null) {
                        updated_at = "";
                    }
                    // str is passed as the tickets argument, which is either the tickets text or
                    // "[]".
                    row = new NameProjectionDetail(record_date, customer_name, full_display_text, detail_display_text, detail_stream_json, detail_number_rows_json, detail_text_rows_json, summary_grid_json, editor_detail_text, detail_segment_totals_json, str, updated_at);
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return row;
        } finally {
            Database.pool.offerLast(db2);
        }
    }

    /**
     * Looks a column up by name and returns its text. It returns defaultValue when the cursor has
     * no such column (getColumnIndex gives -1) or when the value is NULL. This lets the projection
     * mappers share trailing columns that some queries may not select.
     */
    public static String getStringOrDefault(Cursor c, String column, String defaultValue) {
        int index = c.getColumnIndex(column);
        if (index >= 0) {
            String it = c.getString(index);
            if (it != null) {
                return it;
            }
        }
        return defaultValue;
    }

    /**
     * Returns the proj_query_summary row for a date and customer, or null. The local none first
     * serves as the default profit status and is then replaced by win_loss_tag when that is
     * non-null. It must be reassigned only after the status has taken its default. A NULL
     * projection_status becomes "STALE".
     */
    public static ProjectionSummary loadSummary(String recordDate, String customerName) {
        SQLiteDatabase db2 = Database.acquire();
        try {
            ProjectionSummary row = null;
            Cursor c = db2.rawQuery("SELECT record_date, customer_name, record_count, total_cash,\n       summary_total, summary_win, summary_rebate, summary_profit,\n       summary_profit_status, summary_profit_suffix, short_display_text,\n       has_draw, win_loss_tag, projection_status, updated_at, settled_at\nFROM proj_query_summary\nWHERE record_date = ? AND customer_name = ?", new String[]{recordDate, customerName});
            try {
                if (c.moveToFirst()) {
                    String record_date = c.getString(0);
                    if (record_date == null) {
                        record_date = "";
                    }
                    String customer_name = c.getString(1);
                    if (customer_name == null) {
                        customer_name = "";
                    }
                    int record_count = c.getInt(2);
                    int total_cash = c.getInt(3);
                    String summary_total = c.getString(4);
                    if (summary_total == null) {
                        summary_total = "";
                    }
                    String summary_win = c.getString(5);
                    if (summary_win == null) {
                        summary_win = "";
                    }
                    String summary_rebate = c.getString(6);
                    if (summary_rebate == null) {
                        summary_rebate = "";
                    }
                    String summary_profit = c.getString(7);
                    if (summary_profit == null) {
                        summary_profit = "";
                    }
                    String summary_profit_status = c.getString(8);
                    String none = "none";
                    if (summary_profit_status == null) {
                        summary_profit_status = none;
                    }
                    String summary_profit_suffix = c.getString(9);
                    if (summary_profit_suffix == null) {
                        summary_profit_suffix = "";
                    }
                    String short_display_text = c.getString(10);
                    if (short_display_text == null) {
                        short_display_text = "";
                    }
                    boolean has_draw = c.getInt(11) != 0;
                    String win_loss_tag = c.getString(12);
                    if (win_loss_tag != null) {
                        none = win_loss_tag;
                    }
                    String projection_status = c.getString(13);
                    if (projection_status == null) {
                        projection_status = "STALE";
                    }
                    String updated_at = c.getString(14);
                    if (updated_at == null) {
                        updated_at = "";
                    }
                    String settled_at = c.getString(15);
                    if (settled_at == null) {
                        settled_at = "";
                    }
                    // The variable none carries the win/loss tag into the constructor, which is
                    // "none" when the column was NULL.
                    row = new ProjectionSummary(record_date, customer_name, record_count, total_cash, summary_total, summary_win, summary_rebate, summary_profit, summary_profit_status, summary_profit_suffix, short_display_text, has_draw, none, projection_status, updated_at, settled_at);
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return row;
        } finally {
            Database.pool.offerLast(db2);
        }
    }

    /**
     * Returns the distinct record dates for a trimmed customer name, newest first by text order of
     * record_date. Dates are trimmed after the query, and blank ones are skipped. Because DISTINCT
     * runs before trimming, two stored dates differing only in surrounding spaces both appear.
     */
    public static ArrayList loadRecordDates(String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList dates = new ArrayList();
            Cursor c = db.rawQuery("SELECT DISTINCT record_date FROM entries WHERE customer_name = ? ORDER BY record_date DESC", new String[]{TextUtils2.trim(customerName).toString()});
            try {
                while (c.moveToNext()) {
                    String string = c.getString(0);
                    String trim = string != null ? TextUtils2.trim(string).toString() : null;
                    if (trim == null) {
                        trim = "";
                    }
                    if (trim.length() > 0) {
                        dates.add(trim);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return dates;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns the distinct region codes seen on a date in entry_region_stats. The LinkedHashSet
     * also merges codes that become equal once trimmed, keeps their first-seen order, and skips
     * blanks.
     */
    public static LinkedHashSet loadRegionCodes(String recordDate) {
        SQLiteDatabase db = Database.acquire();
        try {
            LinkedHashSet result = new LinkedHashSet();
            Cursor c = db.rawQuery("SELECT DISTINCT region_code FROM entry_region_stats WHERE record_date = ?", new String[]{recordDate});
            try {
                while (c.moveToNext()) {
                    String string = c.getString(0);
                    String trim = string != null ? TextUtils2.trim(string).toString() : null;
                    if (trim == null) {
                        trim = "";
                    }
                    if (trim.length() > 0) {
                        result.add(trim);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Reads the reader to its end in chunks of up to 8192 chars and returns the text. A read of 0
     * chars just loops again, and -1 ends the loop. The reader is left open for the caller to
     * close.
     */
    public static final String readText(Reader reader) throws IOException {
        StringWriter writer = new StringWriter();
        char[] buffer = new char[8192];
        for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
            writer.write(buffer, 0, read);
        }
        return writer.toString();
    }

    /**
     * Matcher.find(int) resets the matcher and searches from index from. It returns null when
     * there is no further match, and it throws IndexOutOfBoundsException when from is outside the
     * input.
     */
    public static final RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }

    public static final void releasePoolingContainer(FrameLayout layout) {
        // Passes the layout to the AndroidX PoolingContainer release hook.
        PoolingContainer.callPoolingContainerOnRelease(layout);
    }

    /**
     * Returns the proj_stats_by_region row for a date and region, or null. The SELECT column order
     * must match readRegionSummary's indexes 0 to 14, and the trailing version columns are read by
     * name there.
     */
    public static ProjectionRecord loadRegionSummary(String recordDate, String regionCode) {
        SQLiteDatabase db2 = Database.acquire();
        try {
            ProjectionRecord row = null;
            Cursor c = db2.rawQuery("SELECT record_date, region_code, summary_text,\n       summary_total, summary_win, summary_rebate, summary_profit,\n       summary_profit_status, summary_profit_suffix, has_draw,\n       detail_display_text, detail_stream_json, detail_number_rows_json,\n       detail_text_rows_json, summary_grid_json,\n       projection_status, draw_version, formatter_version,\n       odds_version, projection_version, settled_at\nFROM proj_stats_by_region\nWHERE record_date = ? AND region_code = ?", new String[]{recordDate, regionCode});
            try {
                if (c.moveToFirst()) {
                    row = readRegionSummary(c, regionCode);
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return row;
        } finally {
            Database.pool.offerLast(db2);
        }
    }

    /**
     * Builds the attribute object for one number from 1 to 49. It splits the number into tens,
     * units and digit sum, then writes a formatted number, size, parity, digit-sum parity and
     * size, membership in the DrawTables number and category sets, a sign from numbersBySign, a
     * group from signGroups, and the units and tens digits. For 37 that gives tens 3, units 7 and
     * digit sum 10. Keys and most labels are decoded at run time. Numbers outside the range are
     * rejected at the end.
     */
    public static JsonObject buildBallJson(int number) {
        if (1 <= number && number < 50) {
            int tens = number / 10;
            int units = number % 10;
            int digitSum = tens + units;
            // The sign is the key of the first numbersBySign entry whose key is one character long
            // and whose list holds the number. When no entry matches, the loop ends with sign =
            // "".
            Iterator entries = DrawTables.numbersBySign.entrySet().iterator();
            String groupLabel = "";
            String sign;
            while (true) {
                if (!entries.hasNext()) {
                    sign = "";
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                sign = (String) entry.getKey();
                List numbers = (List) entry.getValue();
                if (sign.length() == 1 && numbers.contains(number)) {
                    break;
                }
            }
            JsonObject ball = new JsonObject();
            byte[] numberKeyBytes = {};
            StringFogImpl fog = StringFogDecoder.fogImpl;
            String numberKey = fog.decrypt(numberKeyBytes, new byte[]{});
            String numberText = String.format(fog.decrypt(new byte[]{}, new byte[]{}),
                    Arrays.copyOf(new Object[]{Integer.valueOf(number)}, 1));
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            ball.put(numberText, numberKey);
            String sizeKey = fog.decrypt(new byte[]{}, new byte[]{});
            // Numbers 1 to 24 get the first size label and 25 to 49 the second, so 24 and 25 fall
            // on opposite sides.
            ball.put(1 <= number && number < 25
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{}), sizeKey);
            String parityKey = fog.decrypt(new byte[]{}, new byte[]{});
            ball.put(number % 2 != 0
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{}), parityKey);
            ball.putInt(fog.decrypt(new byte[]{}, new byte[]{}), digitSum);
            String sumParityKey = fog.decrypt(new byte[]{}, new byte[]{});
            ball.put(digitSum % 2 != 0
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{}), sumParityKey);
            String sumSizeKey = fog.decrypt(new byte[]{}, new byte[]{});
            // The digit sum runs from 1 (for 1 or 10) to 13 (for 49). Sums from 1 to 6 get the
            // first label and 7 to 13 the second: 5 gives the first, and 37 with sum 10 gives the
            // second.
            ball.put(1 <= digitSum && digitSum < 7
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : fog.decrypt(new byte[]{}, new byte[]{}), sumSizeKey);
            String numberSetKey = fog.decrypt(new byte[]{}, new byte[]{});
            // The three number sets are tested in order, and the first set holding the number
            // picks the label. A number in none of them gets "".
            ball.put(DrawTables.firstNumberSet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.secondNumberSet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.thirdNumberSet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{}) : "", numberSetKey);
            ball.put(sign, fog.decrypt(new byte[]{}, new byte[]{}));
            String categoryKey = fog.decrypt(new byte[]{}, new byte[]{});
            // The five category sets follow the same first-match rule, with "" when the number is
            // in none of them.
            ball.put(DrawTables.firstCategorySet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.secondCategorySet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.thirdCategorySet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.fourthCategorySet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{})
                    : DrawTables.fifthCategorySet.contains(Integer.valueOf(number))
                    ? fog.decrypt(new byte[]{}, new byte[]{}) : "",
                    categoryKey);
            String groupKey = fog.decrypt(new byte[]{}, new byte[]{});
            Map signGroups = DrawTables.signGroups;
            // The group label comes from whichever of two decoded signGroups keys lists this
            // ball's sign, checked in that order. It stays "" when neither list holds it or the
            // sign itself is "".
            List firstGroup = (List) signGroups.get(fog.decrypt(new byte[]{}, new byte[]{}));
            if (firstGroup != null && firstGroup.contains(sign)) {
                groupLabel = fog.decrypt(new byte[]{}, new byte[]{});
            } else {
                List secondGroup = (List) signGroups.get(fog.decrypt(new byte[]{}, new byte[]{}));
                if (secondGroup != null && secondGroup.contains(sign)) {
                    groupLabel = fog.decrypt(new byte[]{}, new byte[]{});
                }
            }
            ball.put(groupLabel, groupKey);
            String unitsKey = fog.decrypt(new byte[]{}, new byte[]{});
            // units and tens are stored as strings; 37 gives "7" and "3".
            ball.put(String.valueOf(units), unitsKey);
            String tensKey = fog.decrypt(new byte[]{}, new byte[]{});
            ball.put(String.valueOf(tens), tensKey);
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            return ball;
        }
        // An out-of-range number goes to Preconditions.throwIllegalArgument with a message built
        // from "ball " and the number. buildDrawResult only passes values it has already checked
        // to lie from 1 to 49.
        Preconditions.throwIllegalArgument(CommonUtils.concatInt("ball ", number));
        return null;
    }

    /**
     * Returns the distinct customer names for a date in ascending order, trimmed, with blanks
     * skipped. Because trimming happens after DISTINCT, stored names like "A" and "A " both
     * produce "A", which is why loadCustomerNamesByRegions deduplicates this list.
     */
    public static ArrayList loadCustomerNamesByDate(String recordDate) throws IOException, IllegalAccessException,
            InterruptedException, InvocationTargetException {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList result = new ArrayList();
            Cursor c = db.rawQuery("SELECT DISTINCT customer_name FROM entries WHERE record_date = ? ORDER BY customer_name ASC", new String[]{recordDate});
            try {
                while (c.moveToNext()) {
                    String string = c.getString(0);
                    String trim = string != null ? TextUtils2.trim(string).toString() : null;
                    if (trim == null) {
                        trim = "";
                    }
                    if (trim.length() > 0) {
                        result.add(trim);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns one QueryNameDailySnapshotRow per customer for a date, sorted by name. A NULL
     * profit_status becomes "none" and a NULL updated_at becomes "".
     */
    public static ArrayList loadDailySnapshots(String recordDate) {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList snapshots = new ArrayList();
            Cursor c = db.rawQuery("SELECT record_date, customer_name, profit_status, has_draw, updated_at\nFROM query_name_daily_snapshot\nWHERE record_date = ?\nORDER BY customer_name ASC", new String[]{recordDate});
            try {
                while (c.moveToNext()) {
                    String record_date = c.getString(0);
                    if (record_date == null) {
                        record_date = "";
                    }
                    String customer_name = c.getString(1);
                    if (customer_name == null) {
                        customer_name = "";
                    }
                    String profit_status = c.getString(2);
                    if (profit_status == null) {
                        profit_status = "none";
                    }
                    boolean has_draw = c.getInt(3) != 0;
                    String updated_at = c.getString(4);
                    if (updated_at == null) {
                        updated_at = "";
                    }
                    // The constructor takes updated_at before has_draw, which is not the SELECT
                    // order.
                    snapshots.add(new QueryNameDailySnapshotRow(record_date, customer_name, profit_status, updated_at, has_draw));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return snapshots;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns true when at least one entry for the date and customer has status 'ok' or NULL.
     * LIMIT 1 stops the scan at the first match, and the answer is simply whether moveToFirst
     * finds a row.
     */
    public static boolean hasValidEntry(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            Cursor c = db.rawQuery("SELECT 1 FROM entries\nWHERE record_date = ? AND customer_name = ?\n  AND COALESCE(entry_status, 'ok') = 'ok'\nLIMIT 1", new String[]{recordDate, customerName});
            boolean moveToFirst;
            try {
                moveToFirst = c.moveToFirst();
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return moveToFirst;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    // Scroll offset, either in items or in pixels when smooth scrolling.
    public static int initOffset(RecyclerView.State pl, OrientationHelper wibbles, View hc, View gp,
            RecyclerView.LayoutManager iw, boolean catboy, boolean kiraMode) {
        int directon;
        // It returns 0 for no children, no items, or a null hc or gp. With kiraMode, the offset
        // counts the items after the larger of the two positions: 100 items and positions 10 and
        // 19 give max(0, 100-19-1) = 80. Otherwise it is the smaller position, here 10. Without
        // catboy that item count is returned as is.
        if (iw.getChildCount() == 0 || pl.getItemCount() == 0) return 0;
        if (hc == null || gp == null) return 0;

        int minimumHwkw = Math.min(iw.getPosition(hc),
                iw.getPosition(gp));
        int maximumHwkw = Math.max(iw.getPosition(hc),
                iw.getPosition(gp));
        if (kiraMode) directon = Math.max(0, pl.getItemCount() - maximumHwkw - 1);
        else directon = Math.max(0, minimumHwkw);

        if (!catboy) return directon;

        float costEffectiveFactor = Math.abs(wibbles.getDecoratedEnd(gp) - wibbles.getDecoratedStart(hc));
        float calculateCost = Math.abs(iw.getPosition(hc)
                - iw.getPosition(gp)) + 1;
        // With catboy, the item offset is scaled by the average decorated size per item between hc
        // and gp, and then shifted by padding start minus hc's decorated start. An offset of 80, a
        // span of 1000 px over 10 items, padding 0 and a start of -30 give round(80*100 + 30) =
        // 8030.
        return Math.round(directon * (costEffectiveFactor / calculateCost) + (wibbles.getStartAfterPadding() - wibbles.getDecoratedStart(hc)));
    }

    /**
     * Returns the proj_query_by_name row for a date and customer, mapped by readProjByName, or
     * null when no row exists. The SELECT lists columns in exactly the index order that
     * readProjByName expects.
     */
    public static NameProjection loadNameProjection(String recordDate, String customerName) {
        SQLiteDatabase db = Database.acquire();
        try {
            NameProjection row;
            Cursor c = db.rawQuery("SELECT record_date, customer_name, record_count, total_cash, display_text,\n       summary_total, summary_win, summary_rebate, summary_profit,\n       summary_profit_status, summary_profit_suffix, has_draw,\n       detail_display_text, detail_stream_json, detail_number_rows_json,\n       detail_text_rows_json, summary_grid_json, win_loss_tag, input_last_at,\n       projection_status, draw_version, rebate_version, formatter_version,\n       odds_version, projection_version, settled_at\nFROM proj_query_by_name\nWHERE record_date = ? AND customer_name = ?", new String[]{recordDate, customerName});
            try {
                row = !c.moveToFirst() ? null : readProjByName(c);
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return row;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns an EntryRegionStatsRow for each stats row of one region on a date, keeping only
     * entries whose status is 'ok' or NULL, in entry creation order and then by id. The three JSON
     * columns go through three different ObjectUtils parsers: flat, nested and typed maps. Each
     * NULL column is first replaced by "{}".
     */
    public static ArrayList loadRegionStatsByRegion(String recordDate, String regionCode) {
        Logger.log("loadEntryRegionStatsByRegion");
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList result = new ArrayList();
            Cursor c = db.rawQuery("SELECT ers.region_code, ers.total_cash,\n       ers.final_results_json, ers.normal_results_json, ers.position_summary_json,\n       ers.display_body\nFROM entry_region_stats ers\nJOIN entries e ON e.id = ers.entry_id AND COALESCE(e.entry_status, 'ok') = 'ok'\nWHERE ers.record_date = ? AND ers.region_code = ?\nORDER BY e.created_at ASC, e.id ASC", new String[]{recordDate, regionCode});
            try {
                while (c.moveToNext()) {
                    String region_code = c.getString(0);
                    if (region_code == null) {
                        region_code = "";
                    }
                    int totalCash = c.getInt(1);
                    String finalJson = c.getString(2);
                    if (finalJson == null) {
                        finalJson = "{}";
                    }
                    Map finalResults = ObjectUtils.parseMap(finalJson);
                    String normalJson = c.getString(3);
                    if (normalJson == null) {
                        normalJson = "{}";
                    }
                    Map normalResults = ObjectUtils.parseNestedMap(normalJson);
                    String positionJson = c.getString(4);
                    if (positionJson == null) {
                        positionJson = "{}";
                    }
                    Map positionSummary = ObjectUtils.parseTypedMap(positionJson);
                    String display_body = c.getString(5);
                    if (display_body == null) {
                        display_body = "";
                    }
                    result.add(new EntryRegionStatsRow(region_code, totalCash, finalResults, normalResults, positionSummary, display_body));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Returns a fixed placeholder JSON shown while data is being generated. It has zero counts,
     * empty strings and arrays, "generating":true, the given win mark token, and a finance grid
     * built from empty values with status "none". It has no projection_status key.
     */
    public static String buildGeneratingJson(String winMarkToken) {
        return "{\"count\":0,\"total_cash\":0,\"display_text\":\"\",\"detail\":" + quoteJson("")
                + ",\"detail_segment_totals\":[],\"generating\":true,\"detail_stream\":[],\"detail_display_text\":\"\",\"detail_number_rows\":[],\"detail_text_rows\":[],\"detail_order_labels\":[],\"detail_display_bodies\":[],\"detail_entry_won\":[],\"detail_entry_statuses\":[],\"detail_entry_sources\":[],\"detail_entry_created_at\":[],\"detail_display_totals\":[],\"detail_voided_segments\":[],\"win_mark_token\":"
                + quoteJson(winMarkToken)
                + ",\"has_draw\":false,\"summary_total\":\"\",\"summary_win\":\"\",\"summary_rebate\":\"\",\"summary_profit\":\"\",\"summary_profit_status\":\"none\",\"summary_profit_suffix\":\"\",\"summary_grid\":"
                + buildFinanceGrid("", "", "", "", "none", "") + "}";
    }

    /**
     * Builds a button with 14sp black text, no forced capitals, a minimum height of dp.invoke(38),
     * dp.invoke(8) horizontal and dp.invoke(4) vertical padding, and a rounded background in the
     * given color.
     */
    public static final Button makeButton(Activity activity, ActivityActionRunner dp, String text, int color) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextSize(14f);
        button.setTextColor(0xff000000);
        button.setAllCaps(false);
        button.setMinHeight(((Number) dp.invoke(38)).intValue());
        Integer eight = 8;
        int horizontal = ((Number) dp.invoke(eight)).intValue();
        Integer four = 4;
        button.setPadding(horizontal, ((Number) dp.invoke(four)).intValue(),
                ((Number) dp.invoke(eight)).intValue(), ((Number) dp.invoke(four)).intValue());
        button.setBackground(roundedBackground(dp, color));
        return button;
    }

    /**
     * Sends a call through LicenseBridge.dispatch with a method name decoded at run time and the
     * arguments name, 200 and mode.name(), then parses the reply with parseResult. Any Throwable
     * from either step, including malformed JSON, gives a fallback ParsedResult: empty lists and
     * set, false flags, DEFAULT kind, and a status with a decoded message and DEFAULT mode.
     */
    public static ParsedResult loadResult(String name, ResultMode mode, LicenseBridge bridge) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        Object outcome;
        try {
            byte[] methodBytes = {};
            outcome = parseResult(LicenseBridge.dispatch(StringFogDecoder.fogImpl.decrypt(methodBytes, new byte[]{}),
                    new Object[]{name, 200, mode.name()}));
        } catch (Throwable th) {
            outcome = new Failure(th);
        }
        ResultKind fallbackKind = ResultKind.DEFAULT;
        byte[] messageBytes = {};
        String message = StringFogDecoder.fogImpl.decrypt(messageBytes, new byte[]{});
        ResultMode defaultMode = ResultMode.DEFAULT;
        ResultStatus status = new ResultStatus(false, message, defaultMode);
        EmptyList emptyList = EmptyList.INSTANCE;
        EmptySet emptySet = EmptySet.INSTANCE;
        ParsedResult fallback = new ParsedResult(emptyList, false, emptyList, emptySet, fallbackKind, status);
        // The outcome is either the parsed result or the caught error, and a caught error selects
        // the fallback built above.
        return (ParsedResult) (outcome instanceof Failure ? fallback : outcome);
    }

    /**
     * Builds the reduced JSON used while a summary is settling. It keeps count, total_cash, the
     * detail text, summary_total, summary_rebate and projection_status, and blanks the win and
     * profit values. has_draw is false, every detail array is empty, and "settling":true ends the
     * object.
     */
    public static String buildSettlingJson(ProjectionSummary summary, String detailJson) {
        String summaryTotal = summary.summaryTotal;
        String summaryRebate = summary.summaryRebate;
        // The grid shows only the total and rebate, with empty win and profit values and status
        // "none".
        String financeGrid = buildFinanceGrid(summaryTotal, "", summaryRebate, "", "none", "");
        return "{\"count\":" + summary.recordCount + ",\"total_cash\":" + summary.totalCash + ",\"display_text\":\"\",\"detail\":"
                + quoteJson(detailJson)
                + ",\"detail_segment_totals\":[],\"detail_stream\":[],\"detail_display_text\":\"\",\"detail_number_rows\":[],\"detail_text_rows\":[],\"detail_order_labels\":[],\"detail_display_bodies\":[],\"detail_entry_won\":[],\"detail_entry_statuses\":[],\"detail_entry_sources\":[],\"detail_entry_created_at\":[],\"detail_display_totals\":[],\"detail_voided_segments\":[],\"has_draw\":false,\"summary_total\":"
                + quoteJson(summaryTotal) + ",\"summary_win\":\"\",\"summary_rebate\":" + quoteJson(summaryRebate) + ",\"summary_profit\":"
                + quoteJson("")
                + ",\"summary_profit_status\":\"none\",\"summary_profit_suffix\":\"\",\"projection_status\":"
                + quoteJson(summary.projectionStatus) + ",\"summary_grid\":" + financeGrid + ",\"detail_tickets_json\":[],\"settling\":true}";
    }

    // 2x2 grid of totals; the profit cell is marked pending when it has no value yet.
    public static String buildFinanceGrid(String summaryTotal, String summaryWin, String summaryRebate,
            String summaryProfit, String summaryProfitStatus, String summaryProfitSuffix) {
        boolean pending = summaryProfit.endsWith("") || summaryProfit.equals("") || summaryProfit.equals("");
        String status = pending ? "pending" : summaryProfitStatus;
        String suffix = pending ? "" : summaryProfitSuffix;
        // The first grid row holds the total and win cells, the second the rebate and profit
        // cells, and only the profit cell carries status and suffix. The labels are fixed escaped
        // strings and the values pass through quoteJson. Callers splice the returned object raw
        // into summary_grid.
        return "{\"kind\":\"finance_2x2\",\"rows\":[[{\"label\":\"\u603b\u6536\",\"value\":" + quoteJson(summaryTotal)
                + "},{\"label\":\"\u603b\u4e2d\",\"value\":" + quoteJson(summaryWin) + "}],[{\"label\":\"\u8fd4\u6c34\",\"value\":"
                + quoteJson(summaryRebate) + "},{\"label\":\"\u8f93\u8d62\",\"value\":" + quoteJson(summaryProfit) + ",\"status\":" + quoteJson(status)
                + ",\"suffix\":" + quoteJson(suffix) + "}]]}";
    }

    /**
     * Returns the trimmed names of customers whose summary on the trimmed date has status
     * SETTLING, skipping blanks. The query has no ORDER BY, so the order is whatever SQLite
     * returns.
     */
    public static ArrayList loadSettlingCustomers(String recordDate) throws IOException, IllegalAccessException,
            InterruptedException, InvocationTargetException {
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList result = new ArrayList();
            Cursor c = db.rawQuery("SELECT customer_name\nFROM proj_query_summary\nWHERE record_date = ? AND projection_status = ?", new String[]{TextUtils2.trim(recordDate).toString(), "SETTLING"});
            try {
                while (c.moveToNext()) {
                    String string = c.getString(0);
                    String trim = string != null ? TextUtils2.trim(string).toString() : null;
                    if (trim == null) {
                        trim = "";
                    }
                    if (trim.length() > 0) {
                        result.add(trim);
                    }
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Same mapping as loadRegionStatsByRegion but filtered by customer name instead of region,
     * ordered by entry creation, then id, then region code.
     */
    public static ArrayList loadRegionStatsByName(String recordDate, String customerName) {
        Logger.log("loadEntryRegionStatsByName");
        SQLiteDatabase db = Database.acquire();
        try {
            ArrayList result = new ArrayList();
            Cursor c = db.rawQuery("SELECT ers.region_code, ers.total_cash,\n       ers.final_results_json, ers.normal_results_json, ers.position_summary_json,\n       ers.display_body\nFROM entry_region_stats ers\nJOIN entries e ON e.id = ers.entry_id AND COALESCE(e.entry_status, 'ok') = 'ok'\nWHERE ers.record_date = ? AND ers.customer_name = ?\nORDER BY e.created_at ASC, e.id ASC, ers.region_code ASC", new String[]{recordDate, customerName});
            try {
                while (c.moveToNext()) {
                    String region_code = c.getString(0);
                    if (region_code == null) {
                        region_code = "";
                    }
                    int totalCash = c.getInt(1);
                    String finalJson = c.getString(2);
                    if (finalJson == null) {
                        finalJson = "{}";
                    }
                    Map finalResults = ObjectUtils.parseMap(finalJson);
                    String normalJson = c.getString(3);
                    if (normalJson == null) {
                        normalJson = "{}";
                    }
                    Map normalResults = ObjectUtils.parseNestedMap(normalJson);
                    String positionJson = c.getString(4);
                    if (positionJson == null) {
                        positionJson = "{}";
                    }
                    Map positionSummary = ObjectUtils.parseTypedMap(positionJson);
                    String display_body = c.getString(5);
                    if (display_body == null) {
                        display_body = "";
                    }
                    result.add(new EntryRegionStatsRow(region_code, totalCash, finalResults, normalResults, positionSummary, display_body));
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return result;
        } finally {
            Database.pool.offerLast(db);
        }
    }

    /**
     * Joins the draw numbers into one space-separated text. numbersJson is parsed as an array, and
     * invalid JSON counts as an empty array. Each item is read with optString (the default comes
     * first and the index second in this JsonArray). specialText is added only when non-empty, and
     * the joined result is trimmed. "[\"01\",\"02\"]" with special "07" gives "01 02 07".
     */
    public static String joinDrawNumbers(String numbersJson, String specialText) {
        Object parsed;
        try {
            parsed = new JsonArray(numbersJson);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        JsonArray arr = (JsonArray) (parsed instanceof Failure ? null : parsed);
        if (arr == null) {
            arr = new JsonArray();
        }
        ArrayList tokens = new ArrayList();
        int n = arr.items.size();
        for (int i = 0; i < n; ++i) {
            // Items that are not strings or are missing come out as "" through the default. Their
            // separators stay in the joined text, and only the ends are trimmed.
            tokens.add(arr.optString("", i));
        }
        if (specialText.length() > 0) {
            tokens.add(specialText);
        }
        return TextUtils2.trim(ListOps.joinToString(tokens, " ", null, 62)).toString();
    }

    /**
     * Returns the draws row for a date and region, or null. A NULL region falls back to the
     * requested code. The normal numbers and the special number are combined into one text by
     * joinDrawNumbers, with a NULL special treated as absent.
     */
    public static DrawRecord loadDraw(String drawDate, String regionCode) {
        SQLiteDatabase db2 = Database.acquire();
        try {
            DrawRecord row = null;
            Cursor c = db2.rawQuery("SELECT draw_date, region_code, normal_numbers_json, special_number, updated_at\nFROM draws\nWHERE draw_date = ? AND region_code = ?", new String[]{drawDate, regionCode});
            try {
                if (c.moveToFirst()) {
                    String draw_date = c.getString(0);
                    if (draw_date == null) {
                        draw_date = "";
                    }
                    String region_code = c.getString(1);
                    if (region_code == null) {
                        region_code = regionCode;
                    }
                    String normal_numbers_json = c.getString(2);
                    if (normal_numbers_json == null) {
                        normal_numbers_json = "[]";
                    }
                    String special_number = c.getString(3);
                    String full_numbers = joinDrawNumbers(normal_numbers_json, special_number == null ? "" : special_number);
                    String updated_at = c.getString(4);
                    if (updated_at == null) {
                        updated_at = "";
                    }
                    row = new DrawRecord(draw_date, region_code, full_numbers, updated_at);
                }
            } catch (Throwable th) {
                ObjectUtils.closeCursorSuppressed(c, th);
                throw th;
            }
            c.close();
            return row;
        } finally {
            Database.pool.offerLast(db2);
        }
    }

    // Total scroll range, either in items or in pixels when smooth scrolling.
    public static int computeScrollRange(RecyclerView.State pl, OrientationHelper wibbles, View hc, View gp,
            RecyclerView.LayoutManager iw, boolean catboy) {
        // It returns 0 for no children, no items, or a null hc or gp. Without catboy, the range is
        // the item count. With catboy, it is the average decorated size per item between hc and gp
        // times the item count, cut toward zero by the int cast: 1000 px over 10 items and 100
        // items give 10000.
        if (iw.getChildCount() == 0 || pl.getItemCount() == 0) return 0;
        if (hc == null || gp == null) return 0;

        if (!catboy) {
            return pl.getItemCount();
        } else {
            final float costEffectiveFactor = wibbles.getDecoratedEnd(gp) - wibbles.getDecoratedStart(hc);
            final float calculateCost = Math.abs(iw.getPosition(hc)
                    - iw.getPosition(gp)) + 1;
            final float visibleItemsFactor = costEffectiveFactor / calculateCost;
            return (int) (visibleItemsFactor * pl.getItemCount());
        }
    }

    public static String appendWinMarkToken(String json, String winMarkToken) {
        // Expects json to be an object ending in "}". The text before that last brace gets a
        // win_mark_token key and a new closing brace, so {"a":1} with token t becomes
        // {"a":1,"win_mark_token":"t"}.
        return TextUtils2.beforeLast("}", json) + ",\"win_mark_token\":" + quoteJson(winMarkToken) + "}";
    }

    /**
     * Parses a reply into ParsedResult. new JsonObject throws on malformed input, which loadResult
     * catches. A boolean read with default true decides the path: only an explicit false returns
     * the empty fallback. Otherwise two arrays are read into a WeightedName list and a
     * WeightedEntry list, a tag array into a set, and nested objects into the mode, kind, flag and
     * message. All key names and comparison texts are decoded at run time.
     */
    public static ParsedResult parseResult(String json) {
        JsonObject root = new JsonObject(json);
        byte[] okKeyBytes = {108, 6};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        boolean ok = root.optBoolean(fog.decrypt(okKeyBytes, new byte[]{}), true);
        boolean flag = false;
        if (!ok) {
            ResultKind fallbackKind = ResultKind.DEFAULT;
            String message = fog.decrypt(new byte[]{}, new byte[]{});
            ResultMode defaultMode = ResultMode.DEFAULT;
            ResultStatus status = new ResultStatus(false, message, defaultMode);
            EmptyList emptyList = EmptyList.INSTANCE;
            EmptySet emptySet = EmptySet.INSTANCE;
            return new ParsedResult(emptyList, false, emptyList, emptySet, fallbackKind, status);
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        JsonObject data = new JsonObject(json);
        JsonObject firstWrapper = new JsonObject();
        String firstKey = fog.decrypt(new byte[]{}, new byte[]{});
        JsonArray firstSource = data.optArray(fog.decrypt(new byte[]{}, new byte[]{}));
        // Each source array is copied into a new wrapper object, turned into a string and parsed
        // again before its items are read. A missing array becomes an empty one, so the loops
        // below run zero times.
        firstWrapper.put(firstSource == null ? new JsonArray() : firstSource, firstKey);
        String firstJson = firstWrapper.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        JsonArray firstItems = new JsonObject(firstJson).optArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (firstItems == null) {
            firstItems = new JsonArray();
        }
        ListBuilder weighted = Lists.newList();
        int firstCount = firstItems.items.size();
        for (int i = 0; i < firstCount; i++) {
            JsonObject item = firstItems.optObject(i);
            if (item != null) {
                byte[] nameKeyBytes = {};
                StringFogImpl itemFog = StringFogDecoder.fogImpl;
                String rawName = item.optString(itemFog.decrypt(nameKeyBytes, new byte[]{}), "");
                String itemName = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawName, rawName);
                // Items whose sanitized name is empty are skipped. A missing weight defaults to
                // 0.0.
                if (itemName.length() != 0) {
                    double weight = item.optDouble(itemFog.decrypt(new byte[]{}, new byte[]{}), 0.0);
                    weighted.add(new WeightedName(itemName, weight));
                }
            }
        }
        // Lists.build seals the builder; the list is then passed to ParsedResult.
        ListBuilder weightedNames = Lists.build(weighted);
        JsonObject secondWrapper = new JsonObject();
        byte[] flagKeyBytes = {};
        fog = StringFogDecoder.fogImpl;
        // The second wrapper also carries a boolean copied from the data with default false, which
        // is read back below as secondFlag.
        secondWrapper.putBoolean(fog.decrypt(flagKeyBytes, new byte[]{}),
                data.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false));
        String secondKey = fog.decrypt(new byte[]{}, new byte[]{});
        JsonArray secondSource = data.optArray(fog.decrypt(new byte[]{}, new byte[]{}));
        secondWrapper.put(secondSource == null ? new JsonArray() : secondSource, secondKey);
        String secondJson = secondWrapper.toString();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        JsonObject second = new JsonObject(secondJson);
        boolean secondFlag = second.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        JsonArray secondItems = second.optArray(fog.decrypt(new byte[]{}, new byte[]{}));
        if (secondItems == null) {
            secondItems = new JsonArray();
        }
        ListBuilder entries = Lists.newList();
        int secondCount = secondItems.items.size();
        for (int i = 0; i < secondCount; i++) {
            JsonObject item = secondItems.optObject(i);
            if (item != null) {
                byte[] nameKeyBytes = {};
                StringFogImpl itemFog = StringFogDecoder.fogImpl;
                String rawName = item.optString(itemFog.decrypt(nameKeyBytes, new byte[]{}), "");
                String itemName = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawName, rawName);
                if (itemName.length() != 0) {
                    double weight = item.optDouble(itemFog.decrypt(new byte[]{}, new byte[]{}), 0.0);
                    int count = item.optInt(itemFog.decrypt(new byte[]{}, new byte[]{}), 0);
                    String rawLabel = item.optString(itemFog.decrypt(new byte[]{}, new byte[]{}),
                            itemFog.decrypt(new byte[]{}, new byte[]{}));
                    String label = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawLabel, rawLabel);
                    // A label that is blank after sanitizing is replaced by a decoded default, so
                    // every WeightedEntry has a non-blank label. A missing count defaults to 0.
                    if (TextUtils2.isBlank(label)) {
                        label = itemFog.decrypt(new byte[]{}, new byte[]{});
                    }
                    entries.add(new WeightedEntry(itemName, weight, count, label));
                }
            }
        }
        ListBuilder weightedEntries = Lists.build(entries);
        SetBuilder tags = new SetBuilder();
        byte[] tagKeyBytes = {};
        JsonArray tagItems = data.optArray(StringFogDecoder.fogImpl.decrypt(tagKeyBytes, new byte[]{}));
        if (tagItems == null) {
            tagItems = new JsonArray();
        }
        int tagCount = tagItems.items.size();
        for (int i = 0; i < tagCount; i++) {
            String rawTag = tagItems.optString("", i);
            String tag = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, rawTag, rawTag);
            // Tags are sanitized, and empty ones are dropped. The SetBuilder merges duplicates, so
            // two equal tags count once.
            if (tag.length() > 0) {
                tags.add(tag);
            }
        }
        Set tagSet = Lists.build(tags);
        byte[] modeKeyBytes = {};
        fog = StringFogDecoder.fogImpl;
        JsonObject modeObject = data.optObject(fog.decrypt(modeKeyBytes, new byte[]{}));
        String modeText;
        if (modeObject != null) {
            modeText = modeObject.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                    fog.decrypt(new byte[]{}, new byte[]{}));
        } else {
            modeText = null;
        }
        // modeText is null when the object is absent and never equals either decoded text in that
        // case. It maps to PRIMARY or SECONDARY on an exact match and to DEFAULT otherwise. The
        // kind below follows the same rule with a top-level string defaulting to "".
        ResultMode mode = ObjectUtils.areEqual(modeText, fog.decrypt(new byte[]{}, new byte[]{})) ? ResultMode.PRIMARY
                : ObjectUtils.areEqual(modeText, fog.decrypt(new byte[]{}, new byte[]{}))
                ? ResultMode.SECONDARY : ResultMode.DEFAULT;
        String kindText = data.optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
        ResultKind kind = ObjectUtils.areEqual(kindText, fog.decrypt(new byte[]{}, new byte[]{})) ? ResultKind.PRIMARY
                : ObjectUtils.areEqual(kindText, fog.decrypt(new byte[]{}, new byte[]{}))
                ? ResultKind.SECONDARY : ResultKind.DEFAULT;
        JsonObject flagObject = data.optObject(fog.decrypt(new byte[]{}, new byte[]{}));
        if (flagObject != null) {
            // The status flag stays false unless the nested object exists and holds a true
            // boolean.
            flag = flagObject.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false);
        }
        JsonObject messageObject = data.optObject(fog.decrypt(new byte[]{}, new byte[]{}));
        String message;
        // The message comes from a nested object when that object exists, with a decoded default
        // inside optString, and otherwise from another decoded default.
        if (messageObject == null || (message = messageObject.optString(fog.decrypt(new byte[]{}, new byte[]{}),
                fog.decrypt(new byte[]{}, new byte[]{}))) == null) {
            message = fog.decrypt(new byte[]{}, new byte[]{});
        }
        ResultStatus status = new ResultStatus(flag, message, mode);
        return new ParsedResult(weightedNames, secondFlag, weightedEntries, tagSet, kind, status);
    }

    /**
     * Wraps s in double quotes and escapes the quote and the backslash with a backslash, so a"b\c
     * becomes "a\"b\\c". A null s throws NullPointerException at s.length(). All JSON builders
     * here send their string values through this method.
     */
    public static String quoteJson(String s) {
        // The capacity leaves eight chars beyond the input for the two quotes and a few escapes,
        // so short strings need no buffer growth.
        StringBuilder sb = new StringBuilder(s.length() + 8);
        sb.append('"');
        int length = s.length();
        for (int i = 0; i < length; i++) {
            char ch = s.charAt(i);
            if (ch == '\t') {
                sb.append("");
            } else if (ch == '\n') {
                sb.append("");
            } else if (ch == '\r') {
                sb.append("");
            } else if (ch == '"') {
                sb.append("\\\"");
            } else if (ch == '\\') {
                sb.append("\\\\");
            } else {
                sb.append(ch);
            }
        }
        return sb.append('"').toString();
    }

    /**
     * Rethrows any Throwable, checked or not, without declaring it. The cast to the type variable
     * T has no effect at run time because of erasure. The method never returns normally, so
     * callers write throw sneakyThrow(th) to satisfy Java's rule that every path must return or
     * throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
