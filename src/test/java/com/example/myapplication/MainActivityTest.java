package com.example.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import app.core.BottomNavController;
import app.core.Messages;

import com.yuedu.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // a fresh install: the app opens in its trial lane
    @Before
    public void installNow() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis();
    }

    private static int colour(MainActivity activity, int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static void assertTab(MainActivity activity, Messages tab, int buttonId, View page) {
        BottomNavController nav = (BottomNavController) activity.bottomNav.getValue();
        assertEquals(tab, nav.currentTab);
        int[] buttons = {R.id.btn_input, R.id.btn_query, R.id.btn_statistics, R.id.btn_other};
        for (int id : buttons) {
            assertEquals(id == buttonId ? -769226 : -6381922, colour(activity, id));
        }
        View[] pages = {activity.pageInput, activity.pageQuery, activity.panelStats, activity.panelReserved};
        for (View each : pages) {
            assertEquals(each == page ? View.VISIBLE : View.GONE, each.getVisibility());
        }
    }

    @Test
    public void bottomButtonsSwitchTheTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(activity, Messages.INPUT, R.id.btn_input, activity.pageInput);

        activity.findViewById(R.id.btn_query).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, Messages.QUERY, R.id.btn_query, activity.pageQuery);

        activity.findViewById(R.id.btn_statistics).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, Messages.STATISTICS, R.id.btn_statistics, activity.panelStats);

        activity.findViewById(R.id.btn_other).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, Messages.OTHER, R.id.btn_other, activity.panelReserved);

        activity.findViewById(R.id.btn_input).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTab(activity, Messages.INPUT, R.id.btn_input, activity.pageInput);
    }
}
