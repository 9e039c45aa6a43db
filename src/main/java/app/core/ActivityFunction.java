package app.core;

import com.example.myapplication.MainActivity;

// MainActivity members handed to the code settings dialog (MainClickListener2 kind 4): kind 3 is dpToPx, kind 4 shows
// a row's outcome as a toast.
public final class ActivityFunction {
    public final MainActivity activity;
    public final int kind;

    public ActivityFunction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public final Object apply(Object argument) {
        switch (this.kind) {
            case 3:
                return this.activity.dpToPx(((Number) argument).intValue());
            default:
                this.activity.showToast(String.valueOf(argument));
                return null;
        }
    }
}
