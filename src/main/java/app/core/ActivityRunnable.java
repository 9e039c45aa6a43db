package app.core;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;

// MainActivity's posted work. On a worker: 1 asks the bridge for the names, 2 for the statistics day,
// 4 for a region's latest draw; each hands its answer to the main thread: 0 the name buttons,
// 6 the statistics, 7 the draw field. 3 reloads the query page.
public final class ActivityRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Object value;

    public ActivityRunnable(MainActivity activity, int kind) {
        this(activity, kind, null);
    }

    public ActivityRunnable(MainActivity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        StringFogImpl fog = StringFogDecoder.fogImpl;
        switch (this.kind) {
            case 0: {
                JsonArray items = ((JsonObject) this.value).optArray(fog.decrypt(new byte[]{}, new byte[]{}));
                ArrayList names = new ArrayList();
                if (items != null) {
                    for (int i = 0; i < items.items.size(); i++) {
                        JsonObject item = items.optObject(i);
                        names.add(item != null ? item.optString(fog.decrypt(new byte[]{}, new byte[]{}), "") : items.optString("", i));
                    }
                }
                ((ButtonListLayoutBuilder) activity.nameListBuilder.getValue()).populateButtons(activity.llNameButtons,
                        activity.nameButtons, names, activity.getResources(), activity.getTheme());
                ((ButtonListLayoutBuilder) activity.filterListBuilder.getValue()).populateButtons(activity.llFilterButtons,
                        activity.filterButtons, names, activity.getResources(), activity.getTheme());
                activity.updateFilterContainer();
                return;
            }
            case 1: {
                JsonObject names = new JsonObject(LicenseBridge.dispatch("list_names", new Object[0]));
                activity.runOnUiThread(new ActivityRunnable(activity, 0, names));
                return;
            }
            case 2: {
                JsonObject stats = new JsonObject(LicenseBridge.dispatch("run_stats", new Object[]{activity.getStatsDate(), activity.selectedPeriod}));
                activity.runOnUiThread(new ActivityRunnable(activity, 6, stats));
                return;
            }
            case 3:
                MainActivity.reloadQueryPage(activity);
                return;
            case 4: {
                String region = (String) this.value;
                JsonObject draw = new JsonObject(LicenseBridge.dispatch("fetch_latest_draw", new Object[]{region}));
                activity.runOnUiThread(new ActivityRunnable(activity, 7, new Pair(region, draw)));
                return;
            }
            case 6:
                activity.loadStats((JsonObject) this.value);
                return;
            default: {
                Pair answer = (Pair) this.value;
                String draw = ((JsonObject) answer.second).optString(fog.decrypt(new byte[]{}, new byte[]{}), "");
                (answer.first.equals("macau") ? activity.etMacauDraw : activity.etHkDraw).setText(draw);
                return;
            }
        }
    }
}
