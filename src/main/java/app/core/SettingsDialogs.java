package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.Collections;
import java.util.List;

// The code settings dialog's pieces (MainClickListener2 kind 4). Its rows' titles were the app's hidden strings and
// are lost, so both row lists are empty.
public final class SettingsDialogs {
    public static final List ODDS_ITEMS = Collections.emptyList();
    public static final List OPTION_ITEMS = Collections.emptyList();

    private SettingsDialogs() {
    }

    // A cell with a small label over its value.
    public static LinearLayout createInfoCell(MainActivity activity, ActivityFunction dp, String label, String value) {
        LinearLayout cell = CommonUtils.createLinearLayout(activity, LinearLayout.VERTICAL);
        int padding = ((Number) dp.apply(8)).intValue();
        cell.setPadding(padding, 0, padding, 0);
        TextView labelView = new TextView(activity);
        labelView.setText(label);
        labelView.setTextSize(12.0F);
        cell.addView(labelView);
        TextView valueView = new TextView(activity);
        valueView.setText(value);
        valueView.setTextSize(15.0F);
        valueView.setTextColor(0xff000000);
        cell.addView(valueView);
        return cell;
    }

    // A clickable row of a title and its subtitle, added to container.
    public static void addRow(MainActivity activity, LinearLayout container, ActivityFunction dp, String title, String subtitle,
            View.OnClickListener listener) {
        LinearLayout row = CommonUtils.createLinearLayout(activity, LinearLayout.VERTICAL);
        int padding = ((Number) dp.apply(12)).intValue();
        row.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(15.0F);
        titleView.setTextColor(0xff000000);
        row.addView(titleView);
        TextView subtitleView = new TextView(activity);
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(12.0F);
        row.addView(subtitleView);
        row.setOnClickListener(listener);
        container.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
