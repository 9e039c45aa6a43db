package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.core.ExpectedLicense;
import app.core.LicenseCoordinator;
import app.core.LicenseDialogFragment;
import app.core.LimitedTrial;

import com.yuedu.app.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

// The licence gate from the start, on Robolectric's clock (app.core is instrumented so that its
// System.currentTimeMillis() is that clock). Each test starts on a fresh install.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.core"})
public class LicenseGateTest {
    private static void installNow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                ShadowSystem.currentTimeMillis();
    }

    private static LicenseDialogFragment licenseDialog(MainActivity activity) {
        return (LicenseDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LicenseDialog");
    }

    @Test
    public void freshInstallOpensInTheTrial() {
        installNow();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(licenseDialog(activity));
        assertTrue(LicenseCoordinator.INSTANCE.getLicense(activity) instanceof LimitedTrial);
    }

    @Test
    public void trialRunOutBlocksTheApp() {
        installNow();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(11));
        controller.pause().resume();
        LicenseDialogFragment dialog = licenseDialog(controller.get());
        assertTrue(dialog.dialog.isShowing());
        dialog.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void typedKeyIsRefused() throws Exception {
        installNow();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(12));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LicenseDialogFragment dialog = licenseDialog(activity);
        View root = dialog.rootView;
        ((EditText) root.findViewById(R.id.et_license_input)).setText("ABCD-1234-EFGH");
        root.findViewById(R.id.btn_confirm_activate).performClick();
        assertTrue(dialog.activating);
        dialog.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.activating);
        assertTrue(((TextView) root.findViewById(R.id.tv_error)).getText().toString().contains("no key is accepted"));
        assertTrue(dialog.dialog.isShowing());
        assertTrue(LicenseCoordinator.INSTANCE.getLicense(activity) instanceof ExpectedLicense);
    }
}
