/*
 * Colours the selected one of four bottom navigation buttons in the host activity. The first time
 * each button is seen, it attaches a layout-change listener and a posted runnable, both built
 * around one ButtonLayoutTask. The constructor only stores the activity and the two callback
 * objects. selectTab looks the buttons up on every call, so it must run after the activity's
 * content view containing those ids is set.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;

import com.yuedu.app.R;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNavController {
    public final ActivityDispatcher tabCallbacks;
    public final ActivityValueProvider navCallbacks;
    public final ComponentActivity activity;
    public Messages currentTab = Messages.INPUT;
    public NavState navState;
    public boolean selected;

    public BottomNavController(ComponentActivity activity, ActivityValueProvider navCallbacks, ActivityDispatcher tabCallbacks) {
        this.activity = activity;
        this.navCallbacks = navCallbacks;
        this.tabCallbacks = tabCallbacks;
    }

    public static void requireAppContext(Context ctx) {
        Context appContext = ctx.getApplicationContext();
    }

    public final void selectTab(Messages tab) {
        Activity host = this.activity;
        Button inputButton = (Button) host.findViewById(R.id.btn_input);
        Button queryButton = (Button) host.findViewById(R.id.btn_query);
        Button statisticsButton = (Button) host.findViewById(R.id.btn_statistics);
        Button otherButton = (Button) host.findViewById(R.id.btn_other);
        // The selected tab's button gets the first colour and the other three get the second. With
        // a non-null tab, exactly one button stands out.
        inputButton.setBackgroundColor(tab == Messages.INPUT ? -769226 : -6381922);
        queryButton.setBackgroundColor(tab == Messages.QUERY ? -769226 : -6381922);
        statisticsButton.setBackgroundColor(tab == Messages.STATISTICS ? -769226 : -6381922);
        otherButton.setBackgroundColor(tab == Messages.OTHER ? -769226 : -6381922);
        // The four buttons are walked in the same order as above, and the tag check inside keeps
        // this setup to one pass per button view.
        Iterator iterator = Lists.asList(new Button[]{inputButton, queryButton, statisticsButton, otherButton}).iterator();

        while (iterator.hasNext()) {
            View it = (Button) iterator.next();
            // Each button gets its layout listener only once, marked by the bottom_nav tag.
            if (!Intrinsics.areEqual(it.getTag(R.id.bottom_nav), Boolean.TRUE)) {
                it.setTag(R.id.bottom_nav, Boolean.TRUE);
                // One layout task is shared by the layout-change listener and the posted runnable.
                // So the same work is reachable both on later layout changes and once from the
                // view's message queue.
                ButtonLayoutTask layoutTask = new ButtonLayoutTask(0, it);
                it.addOnLayoutChangeListener(new StatsFormatter(0, layoutTask));
                it.post(new FragmentAction(1, layoutTask));
            }
        }
    }
}
