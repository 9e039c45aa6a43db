/*
 * Refreshes the activity's binding for each value it receives. The type fixed at construction
 * decides how the value is read: 0 casts it to a Configuration, and any other type casts it to an
 * Intent.
 */
package app.core;

import android.content.Intent;
import android.content.res.Configuration;

import com.example.myapplication.MainActivity;

/**
 * Refreshes the activity when a configuration change or a new intent arrives.
 */
public final class ActivityConsumer implements ValueConsumer {

    public final int type;
    public final MainActivity activity;

    public ActivityConsumer(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void accept(Object any) {
        // Neither cast value is read further. A value of the wrong kind for this type still throws
        // ClassCastException before refresh runs.
        switch (type) {
            case 0:
                Configuration configuration = (Configuration) any;
                this.activity.activityBinding.refresh();
                break;
            default:
                Intent intent = (Intent) any;
                this.activity.activityBinding.refresh();
                break;
        }
    }
}
