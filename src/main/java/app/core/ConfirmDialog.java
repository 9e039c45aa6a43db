package app.core;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.myapplication.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Ref;

// The confirm of a clipboard import with several names (ClipboardImportClickListener): the dialog's text is
// kept in source, then the imported rows are shown.
public final class ConfirmDialog implements ActionCallback {
    public final Ref.ObjectRef source;
    public final List list;
    public final EnabledFlag dedupeFlag;
    public final Button confirmButton;
    public final int layoutMode;
    public final int retryCount;
    public final Ref.ObjectRef entryHolder;
    public final ActivityActionRunner resultHandler;
    public final LinearLayout container;
    public final MainActivity activity;
    public final ActivityActionRunner displayCallback;
    public final int columnCount;
    public final float textScale;
    public final int lineLimit;
    public final EnabledFlag splitOption;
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
    public final SharedPreferences preferences;

    public ConfirmDialog(Ref.ObjectRef source, List list, EnabledFlag dedupeFlag, Button confirmButton, int layoutMode, int retryCount, Ref.ObjectRef entryHolder, ActivityActionRunner resultHandler, LinearLayout container, MainActivity activity, ActivityActionRunner displayCallback, int columnCount, float textScale, int lineLimit, EnabledFlag splitOption, ActivityDispatcher popupHolder, Button primaryButton, Button secondaryButton, Button thirdButton, Button saveButton, Button cancelButton, int itemLimit, LinearLayout resultContainer, TextView statusText, ProgressBar progressBar, FunctionAdapter historyStore, ActivityCallback settingsStore, Ref.ObjectRef stateHolder, SharedPreferences preferences) {
        this.source = source;
        this.list = list;
        this.dedupeFlag = dedupeFlag;
        this.confirmButton = confirmButton;
        this.layoutMode = layoutMode;
        this.retryCount = retryCount;
        this.entryHolder = entryHolder;
        this.resultHandler = resultHandler;
        this.container = container;
        this.activity = activity;
        this.displayCallback = displayCallback;
        this.columnCount = columnCount;
        this.textScale = textScale;
        this.lineLimit = lineLimit;
        this.splitOption = splitOption;
        this.popupHolder = popupHolder;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.thirdButton = thirdButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.itemLimit = itemLimit;
        this.resultContainer = resultContainer;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.historyStore = historyStore;
        this.settingsStore = settingsStore;
        this.stateHolder = stateHolder;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object text) {
        this.source.element = text;
        AutofillViews.showEntries(this.entryHolder, this.resultHandler, this.container, this.activity, this.displayCallback, this.layoutMode, this.columnCount, this.textScale, this.lineLimit, this.splitOption, this.popupHolder, this.primaryButton, this.secondaryButton, this.thirdButton, this.saveButton, this.cancelButton, this.itemLimit, this.resultContainer, this.statusText, this.progressBar, this.historyStore, this.settingsStore, this.stateHolder, this.preferences, this.list);
        return null;
    }
}
