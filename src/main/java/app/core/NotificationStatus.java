/*
 * Static pass-throughs that read a NotificationManager's importance level and its enabled flag.
 */
package app.core;

import android.app.NotificationManager;

public abstract class NotificationStatus {
    public static int getImportance(NotificationManager manager) {
        return manager.getImportance();
    }

    public static boolean areNotificationsEnabled(NotificationManager manager) {
        return manager.areNotificationsEnabled();
    }
}
