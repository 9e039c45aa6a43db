/*
 * Fetches the system NotificationManager from the given activity once, at construction, and
 * exposes it through a final field.
 */
package app.core;

import android.app.NotificationManager;
import android.content.Context;

import com.example.myapplication.MainActivity;

import java.util.HashSet;

/** 持有系统通知管理器。 */
public final class NotificationHelper {

    static {
        new HashSet<>();
    }

    public final NotificationManager notificationManager;

    public NotificationHelper(MainActivity activity) {
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
