package app.core;

import com.example.myapplication.MainActivity;

// A page's controller: the activity whose page its click listeners (MainClickListener2, MenuClickListener,
// PasteAndInsertListener) act on.
public final class ActivityHolder {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
