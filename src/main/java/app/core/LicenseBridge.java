/*
 * Answers string-named method calls with JSON text describing license state. dispatch first
 * switches on the hash of the method name, then requires an exact match with the string returned
 * by StringFogDecoder.fogImpl.decrypt, so a hash collision breaks out of the switch instead of
 * running the wrong branch. The five named branches take a Context from Defaults.defaultSettings,
 * ask LicenseCoordinator for the license or its install and activation flags, and build the reply
 * with JsonObject. Any name they do not handle goes to the CommandDispatcher held by ConfigStore,
 * loading ConfigStore first if needed. An unhandled name that the dispatcher also rejects gets an
 * error reply.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.megatronking.stringfog.xor.StringFogImpl;
import kotlin.Result.Failure;
import kotlin.collections.ArraysKt;

public final class LicenseBridge {
    /**
     * The method name must be non-null, because getClass is called on it at once. args may be
     * shorter than a branch expects: ArraysKt.getOrNull yields null for missing indices, and each
     * branch falls back to a default.
     */
    public static String dispatch(String method, Object[] args) {
        method.getClass();
        ConfigStore.INSTANCE.getClass();
        ExpectedLicense expectedLicense = ExpectedLicense.INSTANCE;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // These are defaults. lane stays "none" only when the license equals
        // ExpectedLicense.INSTANCE, and defaultShow supplies the false arm of the two elapsed-time
        // checks below.
        String lane = "none";
        String trialLane = "trial";
        boolean defaultShow = false;
        String response;
        switch (method.hashCode()) {
            case -524269684: {
                byte[] bs = {};
                if (!method.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    break;
                }
                ContextHolder defaults = Defaults.defaultSettings;
                Context context = (Context) Defaults.defaultSettings.getContext();
                // Without a context no license lookup is attempted. The reply carries false under
                // the empty key plus a fixed message; JsonObject.put is called with the value
                // first and the key second throughout.
                if (context == null) {
                    JsonObject builder = new JsonObject();
                    builder.putBoolean("", false);
                    builder.put("\u4e0a\u4e0b\u6587\u672a\u521d\u59cb\u5316", "message");
                    return builder.toString();
                }
                // The license maps to a lane: FullLicense gives "full", LimitedTrial gives
                // "trial", and a value equal to ExpectedLicense.INSTANCE keeps "none". Anything
                // else goes to Failures.throwAppException, and the following return null is
                // reached only if that call returns.
                EmptyBase license = LicenseCoordinator.INSTANCE.getLicense(context);
                if (license instanceof FullLicense) {
                    lane = "full";
                } else if (license instanceof LimitedTrial) {
                    lane = "trial";
                } else if (!ObjectUtils.areEqual(license, expectedLicense)) {
                    Failures.throwAppException();
                    return null;
                }
                // The success reply holds true under the empty key, the lane, and the stamp
                // computed by LicenseUtil.stampOf.
                JsonObject builder = new JsonObject();
                builder.putBoolean("", true);
                builder.put(lane, "lane");
                builder.put(LicenseUtil.stampOf(license), "stamp");
                return builder.toString();
            }
            case -173635473: {
                byte[] bs = {};
                if (!method.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    break;
                }
                ContextHolder defaults = Defaults.defaultSettings;
                Context context = (Context) Defaults.defaultSettings.getContext();
                // Unlike the other branches, this one reports lane "none" rather than a false flag
                // when the context is missing.
                if (context == null) {
                    JsonObject builder = new JsonObject();
                    builder.put("none", "lane");
                    builder.put("\u4e0a\u4e0b\u6587\u672a\u521d\u59cb\u5316", "message");
                    return builder.toString();
                }
                EmptyBase license = LicenseCoordinator.INSTANCE.getLicense(context);
                if (license instanceof FullLicense) {
                    trialLane = "full";
                } else if (!(license instanceof LimitedTrial)) {
                    if (!ObjectUtils.areEqual(license, expectedLicense)) {
                        Failures.throwAppException();
                        return null;
                    }
                    trialLane = "none";
                }
                // A message is attached only when no usable license was found; for full and trial
                // the message field is empty.
                String message = trialLane.equals("none")
                        ? "\u4f53\u9a8c\u5df2\u7ed3\u675f\uff0c\u8bf7\u5b8c\u6210\u6fc0\u6d3b\u540e\u7ee7\u7eed\u4f7f\u7528"
                        : "";
                JsonObject builder = new JsonObject();
                builder.put(trialLane, "lane");
                builder.put(LicenseUtil.stampOf(license), "stamp");
                builder.put(message, "message");
                return builder.toString();
            }
            case 905449621: {
                byte[] bs = {};
                if (!method.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    break;
                }
                ContextHolder defaults = Defaults.defaultSettings;
                // The first argument is the last-shown time and the second the interval, both in
                // milliseconds. Each is taken as a Number or, failing that, parsed from its text;
                // a missing or unparseable value becomes 0. For example, args {"5000"} gives
                // lastShownMs 5000 and intervalMs 0.
                Object firstArg = ArraysKt.getOrNull(args, 0);
                Number number;
                if (firstArg instanceof Number) {
                    number = (Number) firstArg;
                } else {
                    number = null;
                }
                long lastShownMs;
                if (number != null) {
                    lastShownMs = number.longValue();
                } else {
                    Long parsed = NumberParser.parseLongOrNull(ConfigStore.toStringOrEmpty(ArraysKt.getOrNull(args, 0)));
                    if (parsed != null) {
                        lastShownMs = parsed;
                    } else {
                        lastShownMs = 0L;
                    }
                }
                Object secondArg = ArraysKt.getOrNull(args, 1);
                Number intervalNumber;
                if (secondArg instanceof Number) {
                    intervalNumber = (Number) secondArg;
                } else {
                    intervalNumber = null;
                }
                long intervalMs;
                if (intervalNumber != null) {
                    intervalMs = intervalNumber.longValue();
                } else {
                    Long parsed = NumberParser.parseLongOrNull(ConfigStore.toStringOrEmpty(ArraysKt.getOrNull(args, 1)));
                    intervalMs = parsed != null ? parsed.longValue() : 0L;
                }
                Context context = (Context) Defaults.defaultSettings.getContext();
                if (context == null) {
                    JsonObject builder = new JsonObject();
                    builder.putBoolean("", false);
                    builder.put("\u4e0a\u4e0b\u6587\u672a\u521d\u59cb\u5316", "message");
                    return builder.toString();
                }
                LicenseCoordinator coordinator = LicenseCoordinator.INSTANCE;
                SharedPreferences prefs = context.getApplicationContext()
                        .getSharedPreferences("license_secure_prefs", 0);
                boolean freshInstall;
                // freshInstall is true only when all of these hold: the
                // external_install_sync_succeeded flag is unset, isActivated returns false, the
                // reinstall flag is not set, and a first-install time above zero exists. An
                // exception in either lookup is caught as a Failure and then treated as false.
                if (!prefs.getBoolean("external_install_sync_succeeded", false)) {
                    Object activated;
                    try {
                        activated = LicenseCoordinator.isActivated(context, System.currentTimeMillis());
                    } catch (Throwable e) {
                        activated = new Failure(e);
                    }
                    Boolean activatedFallback = Boolean.FALSE;
                    if (!(Boolean) (activated instanceof Failure ? activatedFallback : activated)) {
                        Object firstInstall;
                        try {
                            firstInstall = !LicenseCoordinator.isReinstallFlagSet(context)
                                    && LicenseCoordinator.getFirstInstallTimeMs(context) > 0L;
                        } catch (Throwable e) {
                            firstInstall = new Failure(e);
                        }
                        Boolean firstInstallFallback = Boolean.FALSE;
                        freshInstall = (Boolean) (firstInstall instanceof Failure ? firstInstallFallback : firstInstall);
                    } else {
                        freshInstall = false;
                    }
                } else {
                    freshInstall = false;
                }
                // When freshInstall is false the reply always says show false and omits the "now"
                // field.
                if (!freshInstall) {
                    JsonObject builder = new JsonObject();
                    builder.putBoolean("", true);
                    builder.putBoolean("show", false);
                    response = builder.toString();
                    return response;
                }
                long now = System.currentTimeMillis();
                // The reply shows when nothing was recorded yet (lastShownMs at most 0) or when
                // the interval has elapsed. For example, lastShownMs 1000 and intervalMs 5000 give
                // show false at now 4000, since 3000 < 5000, and true at now 6000. With intervalMs
                // 0, any recorded time shows at once.
                boolean show = lastShownMs <= 0L || now - lastShownMs >= intervalMs ? true : defaultShow;
                JsonObject builder = new JsonObject();
                builder.putBoolean("", true);
                builder.putBoolean("show", show);
                builder.put(now, "now");
                response = builder.toString();
                return response;
            }
            case 1640062497: {
                byte[] bs = {};
                if (!method.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    break;
                }
                ContextHolder defaults = Defaults.defaultSettings;
                // The first argument is converted by ConfigStore.toBoolean and passed to
                // tryAutoUnlock as its flag.
                boolean flag = ConfigStore.toBoolean(ArraysKt.getOrNull(args, 0));
                Context context = (Context) Defaults.defaultSettings.getContext();
                if (context == null) {
                    JsonObject builder = new JsonObject();
                    builder.putBoolean("", false);
                    builder.put("\u4e0a\u4e0b\u6587\u672a\u521d\u59cb\u5316", "message");
                    return builder.toString();
                }
                EmptyBase license = LicenseCoordinator.INSTANCE.getLicense(context);
                Object activated;
                try {
                    activated = LicenseCoordinator.isActivated(context, System.currentTimeMillis());
                } catch (Throwable e) {
                    activated = new Failure(e);
                }
                Boolean activatedFallback = Boolean.FALSE;
                DialogState dialogState;
                // When activated, or when the activation lookup throws and falls back to false but
                // the branches below still run, the dialog state is decided here. Activation hides
                // every dialog option.
                if ((Boolean) (activated instanceof Failure ? activatedFallback : activated)) {
                    dialogState = new DialogState(false, false, false);
                } else {
                    Object firstInstall;
                    try {
                        firstInstall = !LicenseCoordinator.isReinstallFlagSet(context)
                                && LicenseCoordinator.getFirstInstallTimeMs(context) > 0L;
                    } catch (Throwable e) {
                        firstInstall = new Failure(e);
                    }
                    Boolean firstInstallFallback = Boolean.FALSE;
                    boolean freshInstall = (Boolean) (firstInstall instanceof Failure ? firstInstallFallback : firstInstall);
                    SharedPreferences prefs = context.getApplicationContext()
                            .getSharedPreferences("license_secure_prefs", 0);
                    boolean reinstallMarked = prefs.getBoolean("reinstall_mark_v1", false);
                    // A fresh install without the reinstall mark tries an automatic unlock first.
                    // On success the dialog is hidden; on failure it is shown, with the trial
                    // button enabled only if hasUnlockCode is true.
                    if (freshInstall && !reinstallMarked) {
                        if (LicenseCoordinator.tryAutoUnlock(context, flag)) {
                            dialogState = new DialogState(false, false, false);
                        } else {
                            dialogState = new DialogState(true, LicenseCoordinator.hasUnlockCode(context), false);
                        }
                    } else if (freshInstall && reinstallMarked) {
                        SharedPreferences reinstallPrefs = context.getApplicationContext()
                                .getSharedPreferences("license_secure_prefs", 0);
                        long lastShownMs = reinstallPrefs.getLong("reinstall_unlock_last_shown_ms", 0L);
                        long now = System.currentTimeMillis();
                        boolean show = lastShownMs <= 0L || now - lastShownMs >= 600000L ? true : defaultShow;
                        dialogState = new DialogState(show, LicenseCoordinator.hasUnlockCode(context), true);
                    } else {
                        // This case is reached only with freshInstall false. tryAutoUnlock is
                        // still called, but show ends up true and trialEnabled false whatever it
                        // returns.
                        boolean unlocked = LicenseCoordinator.tryAutoUnlock(context, flag);
                        boolean show;
                        if (freshInstall && unlocked) {
                            show = false;
                        } else {
                            show = true;
                        }
                        boolean trialEnabled = freshInstall && show && LicenseCoordinator.hasUnlockCode(context);
                        dialogState = new DialogState(show, trialEnabled, false);
                    }
                }
                // The lane is mapped after the dialog state, so the unlock and install lookups
                // above have already run by the time an unexpected license type throws.
                if (license instanceof FullLicense) {
                    lane = "full";
                } else if (license instanceof LimitedTrial) {
                    lane = "trial";
                } else if (!ObjectUtils.areEqual(license, expectedLicense)) {
                    Failures.throwAppException();
                    return null;
                }
                // trial_remaining_hours carries LimitedTrial.remainingHours for a trial license
                // and JSON null otherwise.
                Object remainingHours = license instanceof LimitedTrial
                        ? Long.valueOf(((LimitedTrial) license).remainingHours)
                        : JsonObject.NULL;
                JsonObject builder = new JsonObject();
                builder.putBoolean("", true);
                builder.put(lane, "lane");
                builder.put(LicenseUtil.stampOf(license), "stamp");
                builder.put(remainingHours, "trial_remaining_hours");
                builder.putBoolean("show_unlock_dialog", dialogState.showUnlockDialog);
                builder.putBoolean("trial_button_enabled", dialogState.trialButtonEnabled);
                builder.putBoolean("unlock_from_reinstall", dialogState.unlockFromReinstall);
                builder.putBoolean("is_licensed", license instanceof FullLicense);
                builder.putBoolean("is_trial_valid", license instanceof LimitedTrial);
                response = builder.toString();
                return response;
            }
            case 1758633659: {
                byte[] bs = {};
                if (!method.equals(StringFogDecoder.fogImpl.decrypt(bs, new byte[]{}))) {
                    break;
                }
                ContextHolder defaults = Defaults.defaultSettings;
                Context context = (Context) Defaults.defaultSettings.getContext();
                if (context == null) {
                    JsonObject builder = new JsonObject();
                    builder.putBoolean("", false);
                    builder.put("\u4e0a\u4e0b\u6587\u672a\u521d\u59cb\u5316", "message");
                    return builder.toString();
                }
                LicenseCoordinator coordinator = LicenseCoordinator.INSTANCE;
                Object licenseResult;
                try {
                    // Here a failing getLicense is caught and replaced with
                    // ExpectedLicense.INSTANCE, so an exception ends in the expired banner instead
                    // of escaping.
                    licenseResult = coordinator.getLicense(context);
                } catch (Throwable e) {
                    licenseResult = new Failure(e);
                }
                EmptyBase license = (EmptyBase) (licenseResult instanceof Failure ? expectedLicense : licenseResult);
                ReservedAuthBannerUi label;
                if (license instanceof FullLicense) {
                    label = new ReservedAuthBannerUi("\u5df2VIP\u6388\u6743    \u652f\u6301\u5b9a\u5236\u548c\u5efa\u8bae", -13730510);
                } else if (license instanceof LimitedTrial) {
                    Object remaining;
                    try {
                        long now = System.currentTimeMillis();
                        // Remaining trial time is 660000 ms minus the time elapsed since the trial
                        // start. It is forced to 0 when no start time is recorded or the elapsed
                        // time exceeds that length; for example, a start 60000 ms ago leaves
                        // 600000.
                        long trialStartMs = LicenseCoordinator.getTrialStartMs(context, now);
                        long left;
                        // the trial lasts 11 minutes from its start
                        if (trialStartMs <= 0L || (left = 660000L - (now - trialStartMs)) < 0L) {
                            left = 0L;
                        }
                        remaining = left;
                    } catch (Throwable e) {
                        remaining = new Failure(e);
                    }
                    Long zero = 0L;
                    long remainingMs = ((Number) (remaining instanceof Failure ? zero : remaining)).longValue();
                    // The value is clamped again because the Failure fallback path skips the check
                    // above.
                    if (remainingMs < 0L) {
                        remainingMs = 0L;
                    }
                    String remainingText;
                    // Formatting: a day or more splits into days and hours; an hour or more gives
                    // hours plus leftover minutes rounded up; anything less gives minutes rounded
                    // up. For example, 5430000 ms gives 1 hour and (1830000 + 59999) / 60000 = 31
                    // minutes, and 60001 ms gives 2 minutes.
                    if (remainingMs <= 0L) {
                        remainingText = "";
                    } else if (remainingMs >= 86400000L) {
                        remainingText = remainingMs / 86400000L + "" + remainingMs % 86400000L / 3600000L + "";
                    } else if (remainingMs >= 3600000L) {
                        long hours = remainingMs / 3600000L;
                        long minutes = (remainingMs % 3600000L + 59999L) / 60000L;
                        // Minutes can be 0 only when the leftover is exactly zero; for example,
                        // 7200000 ms gives 2 hours and no minutes, so only the hours are printed.
                        remainingText = minutes > 0L ? hours + "" + minutes + "" : hours + "";
                    } else {
                        long minutes = (remainingMs + 59999L) / 60000L;
                        remainingText = (minutes < 1L ? 1L : minutes) + "";
                    }
                    label = new ReservedAuthBannerUi(CommonUtils.concatThree("\u8bd5\u7528\u671f\uff08\u5269\u4f59 ", remainingText, ""), -1683200);
                } else {
                    // Neither full nor trial: only ExpectedLicense.INSTANCE produces the expired
                    // banner, and any other value goes to throwAppException.
                    if (!ObjectUtils.areEqual(license, expectedLicense)) {
                        Failures.throwAppException();
                        return null;
                    }
                    label = new ReservedAuthBannerUi("\u5df2\u8fc7\u671f  \u8bf7\u6388\u6743", -3790808);
                }
                JsonObject builder = new JsonObject();
                builder.putBoolean("", true);
                builder.put(label.text, "text");
                builder.put(label.colorArgb, "color_argb");
                response = builder.toString();
                return response;
            }
            default:
                break;
        }
        // ConfigStore is loaded lazily on the first call that no named branch handles. If loading
        // still leaves it unloaded, the reply is an error carrying a fixed message rather than an
        // attempt to dispatch.
        if (!ConfigStore.loaded) {
            ConfigStore.ensureInitialized(ConfigStore.appContext);
        }
        if (!ConfigStore.loaded) {
            JsonObject builder = new JsonObject();
            byte[] bs = {32, 82};
            StringFogImpl fogImpl = StringFogDecoder.fogImpl;
            builder.putBoolean(fogImpl.decrypt(bs, new byte[]{}), false);
            String messageKey = fogImpl.decrypt(new byte[]{},
                    new byte[]{});
            LicenseCoordinator coordinator = LicenseCoordinator.INSTANCE;
            builder.put("\u6570\u636e\u5f15\u64ce\u672a\u5c31\u7eea\uff0c\u8bf7\u5b8c\u5168\u9000\u51fa\u540e\u91cd\u65b0\u6253\u5f00\u5e94\u7528",
                    messageKey);
            String result = builder.toString();
            StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            return result;
        }
        // A null result from the CommandDispatcher means it does not know the method. The error
        // reply then appends the method name to a fixed prefix.
        String dispatched = ((CommandDispatcher) ConfigStore.lazyRef.getValue()).dispatch(method, args);
        if (dispatched != null) {
            return dispatched;
        }
        JsonObject builder = new JsonObject();
        byte[] bs = {72, 103};
        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
        builder.putBoolean(fogImpl.decrypt(bs, new byte[]{}), false);
        String messageKey = fogImpl.decrypt(new byte[]{},
                new byte[]{});
        builder.put("\u672a\u77e5\u6865\u63a5\u65b9\u6cd5: ".concat(method), messageKey);
        String result = builder.toString();
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        return result;
    }
}
