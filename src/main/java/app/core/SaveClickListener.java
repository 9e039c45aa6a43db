package app.core;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.myapplication.MainActivity;

import java.util.ArrayList;

// The query segment editor's save: the texts of the stored entries' segments as edited, joined with their section
// lines (Sets.joinLines, as MainClickListener2 joined them into itemsList), are saved for the page's customer and
// date by "save_query_edit" when they differ from what the editor opened with.
public final class SaveClickListener implements View.OnClickListener {
    public final String itemsString;
    public final MainActivity activity;
    public final ArrayList entryViews;
    public final ArrayList segments;
    public final String itemsList;
    public final Button importBtn;
    public final Button saveBtn;
    public final AlertDialog dialog;

    public SaveClickListener(String itemsString, MainActivity activity, ArrayList entryViews, ArrayList segments,
            String itemsList, Button importBtn, Button saveBtn, AlertDialog dialog) {
        this.itemsString = itemsString;
        this.activity = activity;
        this.entryViews = entryViews;
        this.segments = segments;
        this.itemsList = itemsList;
        this.importBtn = importBtn;
        this.saveBtn = saveBtn;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ArrayList texts = new ArrayList();
        int size = segments.size();
        for (int i = 0; i < size && i < entryViews.size(); i++) {
            if (((SegmentQuery) segments.get(i)).refCode <= 0L) {
                texts.add(TextUtils2.trim(((EditText) entryViews.get(i)).getText().toString()).toString());
            }
        }
        String text = TextUtils2.replace(Sets.joinLines(texts), "\r\n", "\n");
        if (text.equals(itemsList)) {
            dialog.dismiss();
            return;
        }
        importBtn.setEnabled(false);
        saveBtn.setEnabled(false);
        activity.dbExecutor.execute(new SegmentSaveTask(this, activity.getDateString(), activity.getSelectedCode(), text));
    }
}
