package app.core;

import android.widget.Button;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

// The edit of one batch row (its input dialog's OK, via AutofillViews.submitInput): the row's bets become
// the text, its status NONE, and its button shows the text.
public final class RequestParams implements ActionCallback {
    public final Ref.ObjectRef state;
    public final ActivityActionRunner callback;
    public final EnabledFlag flag;
    public final Button button;
    public final int rowIndex;
    public final int position;

    public RequestParams(Ref.ObjectRef state, ActivityActionRunner callback, EnabledFlag flag, Button button, int rowIndex, int position) {
        this.state = state;
        this.callback = callback;
        this.flag = flag;
        this.button = button;
        this.rowIndex = rowIndex;
        this.position = position;
    }

    // The row's bets, the input dialog's starting text.
    public final String currentText() {
        BatchState batch = (BatchState) this.state.element;
        return this.rowIndex < batch.rows.size() ? ((ClipItem) batch.rows.get(this.rowIndex)).body : "";
    }

    @Override
    public final Object invoke(Object text) {
        BatchState batch = (BatchState) this.state.element;
        if (this.rowIndex >= batch.rows.size()) {
            this.callback.invoke("");
            return null;
        }
        ArrayList rows = new ArrayList(batch.rows);
        ClipItem row = (ClipItem) rows.get(this.rowIndex);
        rows.set(this.rowIndex, ClipItem.copy(row, null, (String) text, AccessLevel.NONE, "", 0L, null, null, null, 483));
        this.state.element = BatchState.copy(batch, rows, null, null, 6);
        this.button.setText((String) text);
        return null;
    }
}
