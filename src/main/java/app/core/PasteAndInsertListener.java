/*
 * Handles clicks on a set of buttons in the main screen, choosing the action by an integer id
 * fixed at construction. Id 0 builds and shows a custom dialog that lists the numbered, non-blank
 * entries of Config.items in a scrollable bordered panel with a close button. Ids 1, 2, 4 and any
 * other value forward to MainActivity methods. Id 3 reads the clipboard: if the copied rows hold
 * at least two "name line above code line" pairs, it switches to the segment dialog in batch mode.
 * Otherwise it extracts text into etContent and reports the result through ResultInfo and a toast.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;
import androidx.core.content.ContextCompat;
import com.yuedu.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.EmptyList;

/**
 * One instance per button; the same class serves several buttons, and actionId picks which branch
 * of onClick runs, so adding an action means adding both a case and a caller that passes the new
 * id.
 */
public final class PasteAndInsertListener implements View.OnClickListener {
    /**
     * Gives every branch access to the running MainActivity through its activity field; read on
     * each click rather than cached.
     */
    public final ActivityHolder owner;

    /**
     * The int is stored as actionId and is never checked here; any id other than 0 through 4 falls
     * to the default branch.
     */
    public PasteAndInsertListener(ActivityHolder activityHolder, int i) {
        this.actionId = i;
        this.owner = activityHolder;
    }

    /**
     * Dispatches purely on actionId; each case returns on its own, so nothing runs after the
     * switch.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                // Builds the whole dialog view tree by hand on every click, so each click creates
                // a fresh dialog with the current contents of Config.items.
                MainActivity mainActivity2 = this.owner.activity;

                // All size values below come from remoteDispatcher.invoke(n) and are used directly
                // as pixel values, so the ints passed in are the only size inputs to change.
                final RemoteDispatcher remoteDispatcher = new RemoteDispatcher(1, mainActivity2, MainActivity.class, "", "", 28);

                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                StringFogDecoder.decode(new byte[]{}, new byte[]{});

                android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(mainActivity2);

                // 获取屏幕尺寸
                android.util.DisplayMetrics metrics = mainActivity2.getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                int screenHeight = metrics.heightPixels;

                // 计算对话框尺寸：宽度为屏幕宽度的 92%，高度为屏幕高度的 3/5
                int dialogWidth = (int) ((float)screenWidth * 0.92f);
                // The dialog takes 92% of the screen width and three fifths of its height, each
                // truncated; for a 1080 by 2400 screen that is 993 by 1440.
                int dialogHeight = (int) ((float)screenHeight * 3f / 5f);

                // 确保对话框宽度不超过屏幕宽度
                int maxWidth = screenWidth - (int) ((Number)remoteDispatcher.invoke(16)).intValue();
                // The width is capped at screen width minus the value from invoke(16), so on
                // narrow screens where 92% would leave less than that margin, the cap wins.
                if (dialogWidth > maxWidth) {
                    dialogWidth = maxWidth;
                }

                // 计算内容区域高度，并保证不低于下限
                int verticalPadding = ((Number)remoteDispatcher.invoke(10)).intValue() * 2;
                // These sums are cumulative, despite their names: each one adds its own invoke
                // result to the previous total, so dividerHeight ends as invoke(1) + invoke(40) +
                // invoke(36) + 2 * invoke(10).
                int headerHeight = ((Number)remoteDispatcher.invoke(36)).intValue() + verticalPadding;
                int buttonAreaHeight = ((Number)remoteDispatcher.invoke(40)).intValue() + headerHeight;
                int dividerHeight = ((Number)remoteDispatcher.invoke(1)).intValue() + buttonAreaHeight;

                // The content area gets what is left of the dialog height after the title,
                // divider, button bar and paddings; invoke(8) is subtracted on top of the running
                // total.
                int contentHeight = dialogHeight - (((Number)remoteDispatcher.invoke(8)).intValue() + dividerHeight);
                int minContentHeight = (int) ((Number)remoteDispatcher.invoke(200)).intValue();
                // On short screens the subtraction can go very low or negative, so it is floored
                // at the invoke(200) value; the scroll area then can exceed the space the dialog
                // window was given.
                if (contentHeight < minContentHeight) {
                    contentHeight = minContentHeight;
                }

                // 创建外层容器 LinearLayout
                LinearLayout outerContainer = CommonUtils.createLinearLayout(mainActivity2, 1);
                // Even padding on all four sides of the root container, using the same invoke(10)
                // value that was doubled into the height calculation above.
                outerContainer.setPadding(
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue()
                );
                // One fog instance serves every color and label string in this branch; each
                // decrypt result given to Color.parseColor must be a color string that method
                // accepts, or it throws.
                StringFogImpl fog = StringFogDecoder.fogImpl;
                outerContainer.setBackgroundColor(Color.parseColor(fog.decrypt(new byte[]{}, new byte[]{})));

                // 定义统一的边框颜色
                int borderColor = Color.parseColor(fog.decrypt(new byte[]{}, new byte[]{}));
                // 标题栏背景色
                int titleBackgroundColor = Color.parseColor(fog.decrypt(new byte[]{}, new byte[]{}));

                // 创建整体容器 LinearLayout（用于统一边框）
                LinearLayout container = CommonUtils.createLinearLayout(mainActivity2, 1);

                // 创建外层背景 drawable（统一的白色背景和边框）
                android.graphics.drawable.GradientDrawable containerBg = new android.graphics.drawable.GradientDrawable();
                // The inner container carries the shared white fill, rounded corners and one
                // stroke, so title, divider and scroll area appear inside a single border.
                containerBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                containerBg.setCornerRadius((int) ((Number)remoteDispatcher.invoke(4)).intValue());
                containerBg.setColor(Color.WHITE);
                containerBg.setStroke((int) ((Number)remoteDispatcher.invoke(1)).intValue(), borderColor);
                container.setBackground(containerBg);

                // 创建顶部标题栏 TextView
                TextView titleTextView = new TextView(mainActivity2);
                // The title text, its color and the later content color all come from decrypt
                // calls rather than resources.
                titleTextView.setText(fog.decrypt(new byte[]{}, new byte[]{}));
                titleTextView.setTextSize(17.0f);
                titleTextView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                titleTextView.setTextColor(Color.parseColor(fog.decrypt(new byte[]{}, new byte[]{})));
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setPadding(
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue()
                );

                // 设置标题栏背景（只有顶部圆角）
                android.graphics.drawable.GradientDrawable titleBg = new android.graphics.drawable.GradientDrawable();
                // The radii array holds x and y pairs for top-left, top-right, bottom-right and
                // bottom-left; only the first two corners are rounded so the title sits flush
                // against the divider below.
                titleBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                titleBg.setCornerRadii(new float[]{
                        (int) ((Number)remoteDispatcher.invoke(4)).intValue(), (int) ((Number)remoteDispatcher.invoke(4)).intValue(),  // 左上角
                        (int) ((Number)remoteDispatcher.invoke(4)).intValue(), (int) ((Number)remoteDispatcher.invoke(4)).intValue(),  // 右上角
                        0, 0,  // 左下角（不圆角）
                        0, 0   // 右下角（不圆角）
                });
                titleBg.setColor(titleBackgroundColor);
                titleTextView.setBackground(titleBg);

                // 创建分隔线
                TextView dividerTextView = new TextView(mainActivity2);
                // The divider is an empty TextView whose height is set by its layout params when
                // added to the container; its color matches the border stroke.
                dividerTextView.setBackgroundColor(borderColor);

                // 创建内容文本视图
                TextView textView = new TextView(mainActivity2);

                // 过滤空白条目，并在每行开头加编号（从1开始）
                List configItems = Config.items;
                // Each entry of Config.items is cast to String and trimmed; an entry that is not a
                // String would throw ClassCastException here.
                List<String> trimmedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(configItems, 10));
                for (Object item : configItems) trimmedItems.add(TextUtils2.trim((String) item).toString());
                // Entries that are blank after trimming are dropped before numbering, so numbers
                // stay consecutive: for items "a", " ", "b" the result is "1" before a and "2"
                // before b.
                List<String> filteredItems = new ArrayList<>();
                for (String item : trimmedItems) {
                    if (!TextUtils2.isBlank(item)) {
                        filteredItems.add(item);
                    }
                }

                List itemsWithLineNumbers;
                // With no entries left the shared empty list is used, which sends contentText to
                // its fallback string below.
                if (filteredItems.isEmpty()) {
                    itemsWithLineNumbers = EmptyList.INSTANCE;
                } else {
                    // The pattern is compiled once per click and every match is removed from each
                    // entry before the text replacement that follows.
                    final Pattern excludePattern = Pattern.compile(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
                    List<String> numberedItems = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredItems, 10));
                    int index = 0;
                    for (String item : filteredItems) {
                        int lineNumber = index + 1;
                        // index only grows from zero, so this guard fires only if the int counter
                        // wrapped past Integer.MAX_VALUE.
                        if (index < 0) {
                            Lists.throwIndexOverflow();
                            throw null;
                        }
                        String trimmed = TextUtils2.trim(item).toString();
                        String cleaned = excludePattern.matcher(trimmed).replaceAll("");
                        StringFogImpl itemFog = StringFogDecoder.fogImpl;
                        // The number is concatenated directly in front of the cleaned text; any
                        // separator between them has to come from the replaced text itself.
                        numberedItems.add(lineNumber + "" + TextUtils2.replace(cleaned,
                                itemFog.decrypt(new byte[]{}, new byte[]{}),
                                itemFog.decrypt(new byte[]{}, new byte[]{})));
                        index = lineNumber;
                    }
                    itemsWithLineNumbers = numberedItems;
                }

                // Numbered entries are joined with newlines; an empty list shows the single
                // decrypted fallback string instead.
                String contentText = itemsWithLineNumbers.isEmpty()
                        ? StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{})
                        : CollectionUtils.joinToString(itemsWithLineNumbers, "\n", null, 62);

                // 设置内容文本
                textView.setText(contentText);
                textView.setTextSize(16.0f);
                textView.setTypeface(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.NORMAL);
                StringFogImpl contentFog = StringFogDecoder.fogImpl;
                textView.setTextColor(Color.parseColor(contentFog.decrypt(new byte[]{}, new byte[]{})));
                // Adds the invoke(4) value as extra spacing and multiplies line height by 1.12 for
                // readability of long lists.
                textView.setLineSpacing((int) ((Number)remoteDispatcher.invoke(4)).intValue(), 1.12f);  // 增加行间距
                textView.setPadding(
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(10)).intValue()
                );
                textView.setBackgroundColor(Color.WHITE);

                // 创建滚动视图包裹TextView
                ScrollView scrollView = new ScrollView(mainActivity2);
                // fillViewport lets the TextView stretch to the scroll area's height when the list
                // is short, so the white background fills the panel.
                scrollView.setFillViewport(true);
                // 明确设置滚轴容器的 minHeight 为 contentHeight
                scrollView.setMinimumHeight(contentHeight);
                scrollView.setBackgroundColor(Color.TRANSPARENT);  // 统一使用透明背景
                scrollView.addView(textView, new android.view.ViewGroup.LayoutParams(
                        android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                ));

                // 将标题栏、分隔线和滚轴添加到container（统一边框）
                container.addView(titleTextView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));
                // The divider's height comes only from these params, using invoke(1), the same
                // width as the container stroke.
                container.addView(dividerTextView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) ((Number)remoteDispatcher.invoke(1)).intValue()
                ));
                // 再添加内容滚轴
                container.addView(scrollView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        contentHeight
                ));

                // 将整体容器添加到外层容器
                outerContainer.addView(container, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                ));

                // 在外层容器和按钮之间添加一个填充视图，占用剩余空间
                View spacerView = new View(mainActivity2);
                spacerView.setBackgroundColor(Color.TRANSPARENT);
                // With height 0 and weight 1 the spacer absorbs all leftover vertical space in
                // outerContainer, which pushes the button bar to the bottom once outerContainer is
                // made to fill the dialog.
                outerContainer.addView(spacerView, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        1.0f  // weight=1，占用剩余空间
                ));

                // 底部按钮栏
                LinearLayout buttonContainer = new LinearLayout(mainActivity2);
                // Right-aligned horizontal bar holding only the close button, separated from the
                // panel by top padding.
                buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
                buttonContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
                buttonContainer.setPadding(0, (int) ((Number)remoteDispatcher.invoke(8)).intValue(), 0, 0);

                TextView closeButton = new TextView(mainActivity2);
                closeButton.setText(contentFog.decrypt(new byte[]{}, new byte[]{}));
                closeButton.setTextSize(16.0f);
                closeButton.setTextColor(Color.parseColor(contentFog.decrypt(new byte[]{}, new byte[]{})));
                closeButton.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
                closeButton.setGravity(Gravity.CENTER);
                closeButton.setPadding(
                        (int) ((Number)remoteDispatcher.invoke(14)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(14)).intValue(),
                        (int) ((Number)remoteDispatcher.invoke(8)).intValue()
                );

                android.graphics.drawable.GradientDrawable buttonBg = new android.graphics.drawable.GradientDrawable();
                buttonBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                buttonBg.setCornerRadius((int) ((Number)remoteDispatcher.invoke(4)).intValue());
                buttonBg.setColor(Color.parseColor(contentFog.decrypt(new byte[]{}, new byte[]{})));
                buttonBg.setStroke((int) ((Number)remoteDispatcher.invoke(1)).intValue(),
                        Color.parseColor(contentFog.decrypt(new byte[]{}, new byte[]{})));
                closeButton.setBackground(buttonBg);

                // The listener receives the button itself; the dialog reaches the button only
                // later through its tag, because the dialog object exists only after create()
                // returns.
                closeButton.setOnClickListener(new ClearTextClickListener(1, closeButton));

                buttonContainer.addView(closeButton, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // outerContainer's child order is panel, spacer, button bar; the spacer's weight
                // relies on that order.
                outerContainer.addView(buttonContainer, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                // 创建对话框
                android.app.AlertDialog dialog = dialogBuilder
                        .setView(outerContainer)
                        .create();

                // 把 dialog 引用传给按钮
                closeButton.setTag(dialog);

                // 显示对话框
                dialog.show();

                // 获取 dialog 的 Window，设置圆角和固定尺寸
                android.view.Window window = dialog.getWindow();
                // getWindow can return null; in that case the dialog keeps its default background
                // and size.
                if (window != null) {
                    int width = dialogWidth;
                    int height = dialogHeight;

                    // 给窗口一个圆角背景
                    android.graphics.drawable.GradientDrawable dialogBg = new android.graphics.drawable.GradientDrawable();
                    dialogBg.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
                    dialogBg.setCornerRadius((int) ((Number)remoteDispatcher.invoke(4)).intValue());
                    dialogBg.setColor(ContextCompat.getColor(mainActivity2, R.color.auto_entry_list_bg));
                    window.setBackgroundDrawable(dialogBg);

                    // Applied after show() so the computed fixed size overrides the default dialog
                    // layout; dialogWidth and dialogHeight are the values computed at the start.
                    window.setLayout(width, height);
                }

                // 设置外层容器的LayoutParams
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );

                // 让内容视图填满对话框
                android.view.Window dialogWindow = dialog.getWindow();
                // Finds the window content frame and forces its first child to MATCH_PARENT; the
                // null and instanceof checks skip this quietly when either lookup fails.
                View contentView = dialogWindow != null ? dialogWindow.findViewById(android.R.id.content) : null;
                ViewGroup decorView = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
                if (decorView != null) {
                    View rootView = decorView.getChildAt(0);
                    if (rootView != null) {
                        rootView.setLayoutParams(layoutParams);
                    }
                }
                // 确保outerContainer填满整个对话框
                outerContainer.setLayoutParams(layoutParams);
                // The same FrameLayout params object is shared with the view above and with
                // outerContainer.
                return;

            case 1:
                // false is passed here; the clipboard path passes true when it detects batch
                // content.
                this.owner.activity.showSegmentDialog(false);
                return;

            // busyFlag guards against submitting twice while a query is still running; only the
            // toast is shown while it is set.
            case 2:
                MainActivity mainActivity3 = this.owner.activity;
                // 忙碌时只显示提示，不重复提交
                if (mainActivity3.busyFlag.get()) {
                    mainActivity3.showToast("");
                } else {
                    mainActivity3.performQuery("SUBMIT_RAW");
                }
                return;

            // All clipboard handling, including the batch detection, lives in pasteFromClipboard.
            case 3:
                // 从剪贴板粘贴
                pasteFromClipboard(view);
                return;

            case 4:
                // Id 4 only clears input; id 5 and any other unknown id fall through to
                // resetInputState.
                this.owner.activity.clearUserInput();
                return;
            default:
                this.owner.activity.resetInputState();
                return;
        }
    }
    /**
     * Set once in the constructor and read on every click to choose the branch.
     */
    public final int actionId;

    /**
     * Runs in two phases: first it scans the clipboard for name and code pairs and may return
     * early into batch mode; only then does it extract text for etContent and report the outcome
     * through a ResultInfo.
     */
    private final void pasteFromClipboard(View view) {
        MainActivity activity = owner.activity;

        // 获取剪贴板内容
        Object clipboardService = activity.getSystemService("clipboard");
        // A missing or differently typed clipboard service leaves clip null, which skips the batch
        // scan and goes straight to the insert phase.
        ClipboardManager cm = clipboardService instanceof ClipboardManager ? (ClipboardManager) clipboardService : null;
        ClipData clip = null;
        if (cm != null) {
            clip = cm.getPrimaryClip();
        }

        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Only the single-item branch of the insert phase assigns this; it stays empty when the
        // item has no text.
        String singleText = "";

        if (clip != null && clip.getItemCount() > 0) {
            // 收集所有非空的剪贴板条目
            List<String> rows = new ArrayList<>(clip.getItemCount());
            int itemCount = clip.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                // coerceToText turns non-text items such as URIs into text where it can; null or
                // empty results are dropped, so rows holds only trimmed, non-empty strings.
                CharSequence text = clip.getItemAt(i).coerceToText(activity);
                String rawLine;
                String normalized;
                if (text != null && (rawLine = text.toString()) != null) {
                    normalized = TextUtils2.trim(rawLine).toString();
                } else {
                    normalized = null;
                }
                if (normalized == null) {
                    normalized = "";
                }
                if (normalized.length() > 0) {
                    rows.add(normalized);
                }
            }

            StringFogDecoder.decode(new byte[]{}, new byte[]{});

            // 统计“名称行 + 代码行”的组数，达到 2 组即转入批量录入
            int matches = 0;
            // matches accumulates across all rows and is checked after each row, so one pair in
            // each of two clipboard items is enough to switch to batch mode.
            for (String row : rows) {
                String line = TextUtils2.trim(row).toString();
                if (line.length() == 0) {
                    continue;
                }
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                // CRLF is reduced to LF before splitting, so a Windows line ending leaves no stray
                // carriage return at line ends.
                List lines = TextUtils2.split(TextUtils2.replace(line, "\r\n", "\n"), new char[]{});
                StringFogImpl fog = StringFogDecoder.fogImpl;
                String functionName = fog.decrypt(new byte[]{}, new byte[]{});
                String functionSignature = fog.decrypt(new byte[]{}, new byte[]{});
                // isCodeLine is built per row from TextParser2 with the decrypted function name
                // and signature; its invoke result is cast to Boolean and must not be null.
                RemoteDispatcher isCodeLine = new RemoteDispatcher(1, TextParser2.INSTANCE, TextParser2.class, functionName, functionSignature, 0);
                int count = 0;
                int lineCount = lines.size();
                for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                    // A pair is counted at the code line, looking back at the line just above it
                    // as the candidate name; a code line on the first line has no name and is
                    // skipped.
                    if ((Boolean) isCodeLine.invoke(lines.get(lineIndex))) {
                        int prevIndex = lineIndex - 1;
                        if (prevIndex >= 0) {
                            Set patterns = TextRules.patterns;
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            if (prevIndex >= 0 && prevIndex < lines.size()) {
                                String prevLine = TextUtils2.trim((String) lines.get(prevIndex)).toString();
                                String name = TextUtils2.trim(prevLine).toString();
                                if (name.length() != 0) {
                                    int length = name.length();
                                    // A name must be 1 to 24 characters, must not be one of
                                    // TextRules.patterns, and must not itself look like a valid
                                    // code.
                                    if (1 <= length && length < 25 && !TextRules.patterns.contains(name) && !TextParser2.isValidCode(name)) {
                                        // 查找第一个半角或全角冒号
                                        int colonIndex = 0;
                                        // Scans for the first ASCII colon or full-width colon;
                                        // colonIndex becomes -1 when none is found.
                                        while (true) {
                                            if (colonIndex >= length) {
                                                colonIndex = -1;
                                                break;
                                            }
                                            char c = name.charAt(colonIndex);
                                            if (c == ':' || c == '\uff1a') {
                                                break;
                                            }
                                            colonIndex++;
                                        }
                                        // A colon after the first character with text after it
                                        // marks a label and value, as in "Code: 123", and is not
                                        // counted; "Name:" and a leading colon still qualify.
                                        if (colonIndex > 0) {
                                            String afterColon = name.substring(colonIndex + 1);
                                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                                            if (TextUtils2.trim(afterColon).toString().length() > 0) {
                                                continue;
                                            }
                                        }
                                        // When the line two above is also a code line and the
                                        // candidate is longer than four characters, the candidate
                                        // is taken as trailing text of the earlier pair rather
                                        // than a new name.
                                        if (prevIndex > 0) {
                                            String beforePrev = TextUtils2.trim((String) lines.get(lineIndex - 2)).toString();
                                            if (beforePrev.length() > 0 && (Boolean) isCodeLine.invoke(beforePrev) && prevLine.length() > 4) {
                                                continue;
                                            }
                                        }
                                        count++;
                                    }
                                }
                            }
                        }
                    }
                }
                // For example two rows each holding "Alpha" above one code line add one each,
                // reaching 2 after the second row.
                matches += count;
                if (matches >= 2) {
                    activity.showSegmentDialog(true);
                    activity.showToast("\u5df2\u8f6c\u5165\u6279\u91cf\u5f55\u5165");
                    return;
                }
            }
        }

        // Reached when the clipboard is empty or the scan found fewer than two pairs; etContent
        // must be initialized or this throws.
        EditText etContent = activity.etContent;
        if (etContent == null) {
            ObjectUtils.throwUninitialized("etContent");
            throw null;
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogImpl fog = StringFogDecoder.fogImpl;
        // The clipboard is looked up again here; a null or wrong service produces a failure
        // ResultInfo with a decrypted message.
        Object systemService = activity.getSystemService(fog.decrypt(new byte[]{}, new byte[]{}));
        ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;

        ResultInfo finalStatus;
        if (clipboardManager == null) {
            String message = fog.decrypt(new byte[]{}, new byte[]{});
            finalStatus = new ResultInfo(false, message, 0, 4);
        } else {
            ClipData primary = clipboardManager.getPrimaryClip();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            String selectedText;
            if (primary != null && primary.getItemCount() > 0) {
                // Multiple clip items are handled item by item; a single item goes through
                // separator splitting below.
                if (primary.getItemCount() > 1) {
                    // 多个条目：逐条提取后按行拼接
                    List<String> allCandidates = new ArrayList<>();
                    int itemCount = primary.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        CharSequence text = primary.getItemAt(i).coerceToText(activity);
                        String itemText;
                        if (text == null || (itemText = text.toString()) == null) {
                            itemText = "";
                        }
                        if (itemText.length() != 0) {
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            // Each non-empty item is replaced by its extracted message when
                            // TextParser2 finds a non-blank one, otherwise kept as raw, untrimmed
                            // text.
                            String candidate = TextParser2.extractMessage(itemText);
                            if (candidate != null && !TextUtils2.isBlank(candidate)) {
                                itemText = candidate;
                            }
                            allCandidates.add(itemText);
                        }
                    }
                    // Joined with newlines; if every item was empty the join is empty and
                    // selectedText becomes null, which leads to the failure result.
                    selectedText = CollectionUtils.joinToString(allCandidates, "\n", null, 62);
                    if (selectedText.length() <= 0) {
                        selectedText = null;
                    }
                } else {
                    // A single item with null text leaves singleText empty, which ends as null
                    // selectedText.
                    CharSequence text = primary.getItemAt(0).coerceToText(activity);
                    String candidate;
                    if (text != null) {
                        candidate = text.toString();
                    } else {
                        candidate = null;
                    }
                    if (candidate != null) {
                        singleText = candidate;
                    }
                    StringFogDecoder.decode(new byte[]{}, new byte[]{});
                    if (singleText.length() != 0) {
                        // Line endings are normalized first so the separator regex and extraction
                        // see only LF.
                        String normalized = TextUtils2.replace(singleText, "\r\n", "\n");
                        if (!TextUtils2.isBlank(normalized)) {
                            StringFogDecoder.decode(new byte[]{}, new byte[]{});
                            String separatorRegex = fog.decrypt(new byte[]{}, new byte[]{});
                            Pattern separatorPattern = Pattern.compile(separatorRegex);
                            Matcher matcher = separatorPattern.matcher(normalized);
                            Iterable parts;
                            // The manual find loop keeps every piece, including empty ones between
                            // adjacent matches and a trailing piece; two matches always give three
                            // parts.
                            if (!matcher.find()) {
                                parts = Lists.listOf(normalized);
                            } else {
                                List<String> splitParts = new ArrayList<>(10);
                                int start = 0;
                                do {
                                    splitParts.add(normalized.subSequence(start, matcher.start()).toString());
                                    start = matcher.end();
                                } while (matcher.find());
                                splitParts.add(normalized.subSequence(start, normalized.length()).toString());
                                parts = splitParts;
                            }
                            List<String> items = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
                            for (String part : (Iterable<String>) parts) {
                                // addSanitized decides what each part contributes to items; empty
                                // results are filtered out right after.
                                CommonUtils.addSanitized(part, items);
                            }
                            List<String> filteredItems = new ArrayList<>();
                            for (String item : items) {
                                if (item.length() > 0) {
                                    filteredItems.add(item);
                                }
                            }
                            // Only two or more non-empty parts are treated as a list; a single
                            // part skips to the whole-text fallback.
                            if (filteredItems.size() > 1) {
                                List<String> extracted = new ArrayList<>(CollectionUtils.sizeOrDefault(filteredItems, 10));
                                for (String item : filteredItems) {
                                    String message = TextParser2.extractMessage(item);
                                    if (message != null && !TextUtils2.isBlank(message)) {
                                        item = message;
                                    }
                                    extracted.add(item);
                                }
                                List<String> nonEmpty = new ArrayList<>();
                                for (String item : extracted) {
                                    // Parts that trim to nothing after extraction are dropped; if
                                    // none remain, the whole-text fallback runs.
                                    if (CommonUtils.trimmedLength(item) > 0) {
                                        nonEmpty.add(item);
                                    }
                                }
                                if (!nonEmpty.isEmpty()) {
                                    selectedText = CollectionUtils.joinToString(nonEmpty, "\n", null, 62);
                                } else {
                                    selectedText = null;
                                }
                            } else {
                                selectedText = null;
                            }
                            // Fallback order: extracted message from the whole text, then the
                            // trimmed whole text, and null only when both are empty.
                            if (selectedText == null) {
                                selectedText = TextParser2.extractMessage(normalized);
                                if (selectedText == null || selectedText.length() <= 0) {
                                    selectedText = null;
                                }
                                if (selectedText == null) {
                                    selectedText = TextUtils2.trim(normalized).toString();
                                    if (selectedText.length() <= 0) {
                                        selectedText = null;
                                    }
                                }
                            }
                        } else {
                            selectedText = null;
                        }
                    } else {
                        selectedText = null;
                    }
                }
            } else {
                selectedText = null;
            }
            if (selectedText == null) {
                String message = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
                finalStatus = new ResultInfo(false, message, 0, 4);
            } else {
                // Replaces the field's content completely and moves the cursor to the end of the
                // inserted text.
                etContent.setText(selectedText);
                etContent.setSelection(selectedText.length());
                int length = selectedText.length();
                // length holds the character count of the inserted text, and the success toast is
                // built from that number.
                finalStatus = new ResultInfo(true, null, length, 2);
            }
        }

        // Success always toasts; failure toasts only when a non-blank message was set.
        if (finalStatus.ok) {
            // 成功时展示条数
            activity.showToast("" + finalStatus.length + "");
            return;
        }
        // 失败时，若有提示文案则展示
        String errorText = finalStatus.message;
        if (!TextUtils2.isBlank(errorText)) {
            activity.showToast(errorText);
        }
    }
}
