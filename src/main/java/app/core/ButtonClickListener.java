package app.core;

import android.view.View;
import android.widget.EditText;

import com.example.myapplication.MainActivity;

// ViewFactory.createActionButton's insert button: kind 1 puts the button's text into the field at the cursor.
public final class ButtonClickListener implements View.OnClickListener {
    public final String text;
    public final EditText inputView;
    public final MainActivity activity;
    public final int kind;

    public ButtonClickListener(String text, EditText inputView, MainActivity activity, int kind) {
        this.text = text;
        this.inputView = inputView;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int at = Math.max(this.inputView.getSelectionStart(), 0);
        this.inputView.getText().insert(at, this.text);
    }
}
