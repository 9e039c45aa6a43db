/*
 * Fills a LinearLayout with one button per name label. populateButtons first empties the container
 * and the caller's buttonStore. It then resolves the text ColorStateList for
 * btn_name_list_text_state through the shared ColorCache, keyed by resources and theme. Next it
 * adds one Button per label to both the container and buttonStore, and finally runs
 * finishCallback. Sizes come from host.invoke and clicks go to an ActivationClickListener bound to
 * this builder. Long clicks go to secondaryCallback, but only when it is set.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.res.ColorStateListInflaterCompat;

import com.yuedu.app.R;

import java.util.List;
import java.util.WeakHashMap;

public final class ButtonListLayoutBuilder {
    public final Context context;
    public final ActionCallback host;
    public final Combiner primaryCallback;
    public final Task finishCallback;
    /**
     * May be null. When it is, buttons get no long-click listener; ActivityValueProvider code 2
     * passes null here.
     */
    public final Combiner secondaryCallback;

    public ButtonListLayoutBuilder(Context context, ActionCallback host,
                                   Combiner primaryCallback, Task finishCallback, ActivityCallback secondaryCallback) {
        super();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        this.context = context;
        this.host = host;
        this.primaryCallback = primaryCallback;
        this.finishCallback = finishCallback;
        this.secondaryCallback = secondaryCallback;
    }

    /**
     * buttonStore must be mutable. It is cleared and refilled in label order, so index i holds the
     * button for items.get(i). With an empty items list the container stays empty, but
     * finishCallback still runs.
     */
    public final void populateButtons(LinearLayout container, List buttonStore, List items, Resources resources, Resources.Theme theme) {
        Integer marginDp = 1;
        Integer paddingDp = 4;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        container.removeAllViews();
        buttonStore.clear();
        ThemedResources themedResources = new ThemedResources(resources, theme);
        ColorStateList textColors;
        // 先查缓存中与当前配置和主题一致的颜色
        cached:
        {
            // Both the lookup and the later insert hold ColorCache.lock, because the shared
            // WeakHashMap is not synchronized on its own.
            Object lock = ColorCache.lock;
            synchronized (lock) {
                SparseArray entries = (SparseArray) ColorCache.cache.get(themedResources);
                if (entries != null && entries.size() > 0) {
                    ThemeSnapshot snapshot = (ThemeSnapshot) entries.get(R.color.btn_name_list_text_state);
                    if (snapshot != null) {
                        // A cached entry counts only if it was built under an equal Configuration
                        // and a theme with the same hashCode. Otherwise the stale entry is removed
                        // so that a fresh inflation can replace it.
                        if (snapshot.configuration.equals(resources.getConfiguration()) && snapshot.themeHash == theme.hashCode()) {
                            textColors = snapshot.colors;
                            // Leaving the labelled block here skips the textColors = null
                            // assignment that follows.
                            break cached;
                        }

                        entries.remove(R.color.btn_name_list_text_state);
                    }
                }
                textColors = null;
            }
        }

        if (textColors == null) {
            // One TypedValue is kept per thread and reused, so resolving the resource does not
            // allocate on every call.
            ThreadLocal tlv = ColorCache.valueHolder;
            TypedValue typedValue = (TypedValue) tlv.get();
            if (typedValue == null) {
                typedValue = new TypedValue();
                tlv.set(typedValue);
            }
            resources.getValue(R.color.btn_name_list_text_state, typedValue, true);
            // Types 28 to 31 are TypedValue's color-int range.
            int type = typedValue.type;
            // 颜色值类型不走 XML 解析
            if (type < 28 || type > 31) {
                XmlResourceParser parser = resources.getXml(R.color.btn_name_list_text_state);
                try {
                    textColors = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
                } catch (Exception e) {
                    // An inflation failure is swallowed. textColors stays null, and ColorFallback
                    // resolves the color below, just as it does for a color-int resource.
                    textColors = null;
                }
            } else {
                textColors = null;
            }

            // Only XML-inflated lists are cached. Each is stored with the configuration and theme
            // it was built for, so the check above can reject it later.
            if (textColors != null) {
                Object lock = ColorCache.lock;
                synchronized (lock) {
                    WeakHashMap cache = ColorCache.cache;
                    SparseArray entries = (SparseArray) cache.get(themedResources);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(themedResources, entries);
                    }

                    entries.append(R.color.btn_name_list_text_state,
                            new ThemeSnapshot(textColors, themedResources.resources.getConfiguration(), theme));
                }
            } else {
                textColors = ColorFallback.resolveColorStateList(resources, R.color.btn_name_list_text_state, theme);
            }
        }

        for (String label : (List<String>) items) {
            Button button = new Button(this.context);
            button.setText(label);
            button.setAllCaps(false);
            if (textColors != null) {
                button.setTextColor(textColors);
            } else {
                button.setTextColor(-16777216);
            }
            button.setTextSize(16.0F);
            // host.invoke turns the raw numbers 36, 4 and 1 into the int sizes used for the
            // minimum height, each padding side and the top and bottom margins. Padding calls it
            // four times with the same value.
            button.setMinHeight(((Number) this.host.invoke(36)).intValue());
            button.setPadding(((Number) this.host.invoke(paddingDp)).intValue(),
                    ((Number) this.host.invoke(paddingDp)).intValue(), ((Number) this.host.invoke(paddingDp)).intValue(),
                    ((Number) this.host.invoke(paddingDp)).intValue());
            button.setBackground(button.getContext().getDrawable(R.drawable.bg_button_name_list_selectable));
            // Removing the state list animator drops the default Button press animation.
            button.setStateListAnimator(null);
            button.setOnClickListener(new ActivationClickListener(this, 3, label));
            // 设置了长按回调时为名字按钮添加长按事件
            Combiner secondary = this.secondaryCallback;
            if (secondary != null) {
                button.setOnLongClickListener(new LongClickListener(secondary, label));
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width buttons at their
            // natural height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
            params.topMargin = ((Number) this.host.invoke(marginDp)).intValue();
            params.bottomMargin = ((Number) this.host.invoke(marginDp)).intValue();
            container.addView(button, params);
            buttonStore.add(button);
        }

        // Runs only after every button is added, so the finish task sees the container and
        // buttonStore fully populated. The finish tasks built by ActivityValueProvider codes 11
        // and 15 call selectNameButtons.
        this.finishCallback.execute();
    }
}
