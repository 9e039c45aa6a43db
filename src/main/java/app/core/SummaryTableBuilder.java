/*
 * Fills a TableLayout with two cells per row from a list of Pairs, each holding an int keyword and
 * its String text. Each cell's text goes through TextHighlighter, and its background colour
 * depends on which keyword set the keyword belongs to. Text size and padding scale with the factor
 * from sizeProvider, and pixel sizes come from dimenProvider. populate clears the layout first, so
 * calling it again rebuilds the table rather than appending to it.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

public final class SummaryTableBuilder {
    public final Context context;
    public final ActivityValueProvider sizeProvider;
    public final RemoteDispatcher dimenProvider;

    public SummaryTableBuilder(Context context, ActivityValueProvider activityValueProvider, RemoteDispatcher remoteDispatcher) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.context = context;
        this.sizeProvider = activityValueProvider;
        this.dimenProvider = remoteDispatcher;
    }

    /**
     * keywordSet is checked first, so a keyword found in both sets gets the first colour. A
     * keyword found in neither set gets the last one.
     */
    public static int backgroundColorFor(int keyword) {
        TextHighlighter.Companion.getClass();
        if (TextHighlighter.keywordSet.contains(keyword)) {
            return -469804;
        }
        if (TextHighlighter.keywordSetAlt.contains(keyword)) {
            return -1905667;
        }
        return -2559778;
    }

    public final TextView createCell(String text, int backgroundColor) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        text.getClass();
        // The scale factor is read again on every cell. The text size is 16 times that factor in
        // the default sp unit, so a factor of 1.5 gives 24.
        float fFloatValue = ((Number) this.sizeProvider.execute()).floatValue();
        TextView textView = new TextView(this.context);
        TextHighlighter.Companion.getClass();
        textView.setText(TextHighlighter.highlight(text));
        textView.setTextColor(-16777216);
        textView.setTextSize(16.0f * fFloatValue);
        Integer padding = 6;
        RemoteDispatcher dimenProvider = this.dimenProvider;
        // The padding is dimenProvider's value for 6, times the factor, truncated and kept at
        // least 1. For example, 18.0 at a factor of 0.5 gives 9, and 1.2 at 0.5 gives 1.
        int iMax = Math.max(1, (int) (((Number) dimenProvider.invoke(padding)).floatValue() * fFloatValue));
        textView.setPadding(iMax, iMax, iMax, iMax);
        textView.setGravity(8388627);
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE, giving a filled box with a border.
        gradientDrawable.setShape(0);
        gradientDrawable.setColor(backgroundColor);
        // The border width is dimenProvider's value for 1, truncated to an int, and is not scaled
        // by the factor.
        gradientDrawable.setStroke(((Number) dimenProvider.invoke(Integer.valueOf(1))).intValue(), -10066330);
        textView.setBackground(gradientDrawable);
        return textView;
    }

    public final void populate(TableLayout layout, ArrayList columnGroup) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        layout.removeAllViews();
        if (columnGroup.isEmpty()) {
            // 8 is View.GONE, so an empty list hides the table instead of leaving an empty frame.
            // 0 below makes the table visible again.
            layout.setVisibility(8);
            return;
        }
        layout.setVisibility(0);
        layout.setStretchAllColumns(true);
        // Two cells per row; a missing second cell is rendered empty
        for (int i = 0; i < columnGroup.size(); i += 2) {
            TableRow tableRow = new TableRow(this.context);
            Pair pair = (Pair) columnGroup.get(i);
            // getOrNull covers an odd-sized list. With three pairs, the rows are (0, 1) and (2,
            // empty).
            Pair pair2 = (Pair) ListOps.getOrNull(i + 1, columnGroup);
            String str = (String) pair.second;
            // A width of 0 with weight 1 splits the row evenly between the two cells, and -2 is
            // WRAP_CONTENT for the height.
            tableRow.addView(createCell(str, backgroundColorFor(((Number) pair.first).intValue())), new TableRow.LayoutParams(0, -2, 1.0f));
            String str2;
            if (pair2 == null || (str2 = (String) pair2.second) == null) {
                str2 = "";
            }
            // A missing partner gets empty text and background -1 instead of a keyword colour. A
            // present partner with null text also renders "".
            tableRow.addView(createCell(str2, pair2 != null ? backgroundColorFor(((Number) pair2.first).intValue()) : -1), new TableRow.LayoutParams(0, -2, 1.0f));
            // -1 is MATCH_PARENT, so each row spans the table's full width.
            layout.addView(tableRow, new TableLayout.LayoutParams(-1, -2));
        }
    }
}
