package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

// The licence state of this install, behind LicenseBridge's licence methods and the start's gate:
// an activation (FullLicense), the trial from the first install time (LimitedTrial), or neither
// (ExpectedLicense).
public final class LicenseCoordinator {
    public static final LicenseCoordinator INSTANCE = new LicenseCoordinator();

    public final EmptyBase getLicense(Context context) {
        long now = System.currentTimeMillis();
        if (isActivated(context, now)) {
            return FullLicense.INSTANCE;
        }
        long trialStartMs = getTrialStartMs(context, now);
        // the trial lasts 11 minutes from its start, as LicenseBridge's status label counts it
        long left = 660000L - (now - trialStartMs);
        if (trialStartMs <= 0L || now < trialStartMs || left <= 0L) {
            return ExpectedLicense.INSTANCE;
        }
        return new LimitedTrial(trialStartMs, (left + 3599999L) / 3600000L);
    }

    // an activation is one the licence server accepted (its stand-in: stubs/LicenseServer.java)
    public static boolean isActivated(Context context, long now) {
        return LicenseServer.isActivated(context, now);
    }

    public static boolean isReinstallFlagSet(Context context) {
        return Sets.getLicensePrefs(context).getBoolean("reinstall_mark_v1", false);
    }

    // the earliest install time the install-time anchors hold
    public static long getFirstInstallTimeMs(Context context) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0L;
        }
        Sets.syncFirstInstallTime(context, installed);
        return Sets.getLicensePrefs(context).getLong("first_install_time", 0L);
    }

    // the trial starts at the first install; a clock set back before the last time seen has no trial
    public static long getTrialStartMs(Context context, long now) {
        if (now < Sets.getLicensePrefs(context).getLong("last_seen_time", 0L)) {
            return 0L;
        }
        Sets.saveLastSeenTime(context, now);
        return getFirstInstallTimeMs(context);
    }

    // The unlock code and the automatic unlock are reached only from LicenseBridge's unlock-dialog
    // state, whose name is hidden; what they were is lost with it: no code is held, nothing unlocks.
    public static boolean tryAutoUnlock(Context context, boolean flag) {
        return false;
    }

    public static boolean hasUnlockCode(Context context) {
        return false;
    }
}
