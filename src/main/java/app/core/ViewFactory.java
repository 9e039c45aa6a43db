/*
 * Builds Android views and drawables for MainActivity: table rows of bordered text cells, rounded
 * or tinted buttons, dialog sizing and several GradientDrawable backgrounds. Each dimension is
 * passed as a number to the invoke method of the supplied ActivityActionRunner or ActionCallback,
 * and the Number it returns is used as pixels. Stroke and text colours come from strings decrypted
 * by StringFogDecoder.fogImpl and parsed with Color.parseColor. All the working members are
 * static, and the single instance is created in the static initialiser after the three labels are
 * set.
 */
package app.core;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

public final class ViewFactory {
    public static final ViewFactory instance;

    public static final String label1;
    public static final String label2;
    public static final String label3;

    static {
        byte[] message = {};
        byte[] shared = {};
        StringFogImpl fog = StringFogDecoder.fogImpl;
        label1 = fog.decrypt(message, shared);
        label2 = fog.decrypt(new byte[]{}, new byte[]{});
        label3 = fog.decrypt(new byte[]{}, new byte[]{});
        instance = new ViewFactory();
    }

    /**
     * Creates one TableRow holding two cells styled by createTextView, left then right, and
     * appends it to the end of parent.
     */
    public static final void addRow(MainActivity activity, TableLayout parent, ActivityActionRunner config, String leftText, String rightText) {
        TableRow row = new TableRow(activity);
        row.addView(createTextView(activity, config, leftText));
        row.addView(createTextView(activity, config, rightText));
        parent.addView(row);
    }

    /**
     * Builds a white rectangle with square corners and a stroke whose width is config.invoke(1).
     */
    public static GradientDrawable makeBorderBackground(ActivityActionRunner config) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(0.0f);
        background.setColor(Color.WHITE);
        int borderWidth = ((Number) config.invoke(1)).intValue();
        byte[] message = {};
        byte[] shared = {};
        background.setStroke(borderWidth, Color.parseColor(StringFogDecoder.fogImpl.decrypt(message, shared)));
        return background;
    }

    /**
     * Does nothing when the dialog has no window. Otherwise the window is centred (gravity 17 is
     * Gravity.CENTER) at 92% of the screen width and 60% of the screen height. On a 1080x2400
     * display that is 993x1440 px, because the int cast truncates the float product.
     */
    public static void sizeDialog(AlertDialog dialog, MainActivity activity, ManualDialogMetrics metrics) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int dialogWidth = (int) (screenWidth * 0.92f);
        int dialogHeight = (int) (screenHeight * 0.6f);

        WindowManager.LayoutParams dialogParams = window.getAttributes();
        dialogParams.gravity = 17;
        dialogParams.y = 0;
        dialogParams.width = dialogWidth;
        dialogParams.height = dialogHeight;
        window.setAttributes(dialogParams);

        View view = metrics.root;
        View contentView = metrics.contentBox;

        // Only when the root view sits inside a ViewGroup are that parent and the root set to
        // MATCH_PARENT in both directions. Existing layout params are reused where present, so
        // their other fields are kept. Both views are then asked to lay out again.
        View parentView = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        if (parentView != null) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            parentView.setLayoutParams(params);

            ViewGroup.LayoutParams params2 = view.getLayoutParams();
            if (params2 != null) {
                params2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params2.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                params2 = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            view.setLayoutParams(params2);

            parentView.requestLayout();
            view.requestLayout();
        }

        // The content box gets what remains of the dialog height after the top and bottom padding,
        // the name, reason, insert and button rows, and four gaps. Example: a height of 1440,
        // those parts summing to 900 and a gap of 10 leave 1440 - 900 - 40 = 500.
        int availableForContent = dialogHeight
                - metrics.padTop
                - metrics.padBottom
                - metrics.nameHeight
                - metrics.reasonHeight
                - metrics.insertRowHeight
                - metrics.buttonRowHeight
                - metrics.gap * 4;
        // Sets a floor of eight gaps, so a small screen or tall fixed rows never give the content
        // a zero or negative height. With a gap of 10 the minimum is 80.
        if (availableForContent < metrics.gap * 8) {
            availableForContent = metrics.gap * 8;
        }

        // The LinearLayout params held by metrics are changed in place and reapplied, so they keep
        // their other fields.
        LinearLayout.LayoutParams contentParams = metrics.contentLp;
        contentParams.height = availableForContent;
        contentView.setLayoutParams(contentParams);
        contentView.requestLayout();
    }

    /**
     * The fill colour comes from the caller, the corner radius from callback.invoke(4) and the
     * stroke width from callback.invoke(1), and both numbers are truncated to int.
     */
    public static GradientDrawable makeRoundedBackground(ActionCallback callback, int fillColor) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(((Number) callback.invoke(4)).intValue());
        background.setColor(fillColor);
        int borderWidth = ((Number) callback.invoke(1)).intValue();
        byte[] message = {};
        byte[] shared = {};
        background.setStroke(borderWidth, Color.parseColor(StringFogDecoder.fogImpl.decrypt(message, shared)));
        return background;
    }

    /**
     * Gives white 13sp text with no all-caps, no extra font padding and no press-elevation
     * animation, a minimum height of config.invoke(36) and a corner radius of config.invoke(6).
     * hintColor must be a string Color.parseColor accepts, or IllegalArgumentException is thrown.
     * Clicks go to a ButtonClickListener built from filePath, inputView, activity and 1.
     */
    public static final Button createActionButton(MainActivity activity, ActivityActionRunner config, EditText inputView, String label, String hintColor, String filePath) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextSize(13.0f);
        button.setTextColor(-1);
        button.setAllCaps(false);
        button.setIncludeFontPadding(false);
        button.setStateListAnimator(null);
        button.setMinHeight(((Number) config.invoke(36)).intValue());

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(((Number) config.invoke(6)).intValue());
        background.setColor(Color.parseColor(hintColor));
        button.setBackground(background);

        button.setOnClickListener(new ButtonClickListener(filePath, inputView, activity, 1));
        return button;
    }

    /**
     * Acts only on buttons[0], so the array needs at least one slot, and a null in that slot is
     * ignored. A disabled button is drawn at 55% opacity.
     */
    public static void setEnabledState(Button[] buttons, boolean enabled) {
        byte[] message = {};
        byte[] shared = {};
        StringFogDecoder.decode(message, shared);
        Button button = buttons[0];
        if (button == null) {
            return;
        }

        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1.0f : 0.55f);
    }

    /**
     * Gives a white 16sp label and a minimum height of config.invoke(40). colorHex becomes the
     * fill of a makeRoundedBackground drawable, which takes config as its ActionCallback.
     */
    public static final Button createTintedButton(MainActivity activity, ActivityActionRunner config, String label, String colorHex) {
        Button button = new Button(activity);
        button.setText(label);
        button.setTextColor(-1);
        button.setTextSize(16.0f);
        button.setAllCaps(false);
        button.setMinHeight(((Number) config.invoke(40)).intValue());
        int fillColor = Color.parseColor(colorHex);
        instance.getClass();
        button.setBackground(makeRoundedBackground(config, fillColor));
        return button;
    }

    /**
     * Gives 15sp text with config.invoke(8) padding left and right and config.invoke(6) top and
     * bottom. It uses the normal typeface style (0) and sits on a white rounded, bordered
     * background.
     */
    public static TextView createTextView(MainActivity activity, ActivityActionRunner config, String text) {
        Integer horizontalPadding = 8;
        Integer verticalPadding = 6;
        int textDefaultSize = 15;

        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextSize((float) textDefaultSize);
        byte[] message = {};
        byte[] shared = {};
        textView.setTextColor(Color.parseColor(StringFogDecoder.fogImpl.decrypt(message, shared)));
        textView.setPadding(
                ((Number) config.invoke(horizontalPadding)).intValue(),
                ((Number) config.invoke(verticalPadding)).intValue(),
                ((Number) config.invoke(horizontalPadding)).intValue(),
                ((Number) config.invoke(verticalPadding)).intValue());
        textView.setTypeface(textView.getTypeface(), 0);
        instance.getClass();
        textView.setBackground(makeRoundedBackground(config, Color.WHITE));
        return textView;
    }

    /**
     * Matches makeRoundedBackground with a white fill (-1 is opaque white), but takes an
     * ActivityActionRunner directly.
     */
    public static GradientDrawable makeCardBackground(ActivityActionRunner config) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(((Number) config.invoke(4)).intValue());
        background.setColor(-1);
        int borderWidth = ((Number) config.invoke(1)).intValue();
        byte[] message = {};
        byte[] shared = {};
        background.setStroke(borderWidth, Color.parseColor(StringFogDecoder.fogImpl.decrypt(message, shared)));
        return background;
    }
}
