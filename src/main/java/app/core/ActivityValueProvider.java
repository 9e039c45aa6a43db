/*
 * Supplies deferred values and actions for MainActivity. execute() switches on the fixed code and
 * does one of three things: it runs an activity action, it reads a view or setting, or it builds a
 * UI helper. Several builder cases pass further ActivityValueProvider instances, with other codes,
 * into the helpers they create. For example, code 10 builds a ButtonListLayoutBuilder whose finish
 * task is code 11, and code 9 gives BottomNavController code 13 as its page list. The action cases
 * return QueryEngine.TAG_SIX as their result.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.yuedu.app.R;
import o.QueryEngine;

public final class ActivityValueProvider implements Task {
   /**
    * Selects the branch of execute(). Any code outside 0 to 15, such as 16 or -1, falls to the
    * default branch, which switches to the stats tab.
    */
   public final int value;
   public final MainActivity activity;

   public ActivityValueProvider(MainActivity input, int value) {
      this.value = value;
      this.activity = input;
   }

   // 按 value 返回相应的结果值
   @Override
   public final Object execute() {
      int kind = this.value;
      switch (kind) {
         case 0:
            activity.reportFullyDrawn();
            return null;
         case 1:
            activity.updateQueryView(true, new ActivityDispatcher(activity, 0));
            return QueryEngine.TAG_SIX;
         case 2: {
            MainActivity inputData = activity;
            // Builds the same button-list shape as code 10, but passes null as the long-press
            // callback, so no long-click listeners are set. Code 15 is the finish task.
            RemoteDispatcher removeNameReq = new RemoteDispatcher(1, inputData, MainActivity.class, "", "", 27);
            ActivityCallback renameAction = new ActivityCallback(inputData, 2);
            ActivityValueProvider renameLabel = new ActivityValueProvider(inputData, 15);
            return new ButtonListLayoutBuilder(inputData, removeNameReq, renameAction, renameLabel, null);
         }
         case 3: {
            MainActivity owner = activity;
            // Code 14 is handed to the summary builder. Like code 12, it returns
            // activity.getProgress().
            ActivityValueProvider scaleProvider = new ActivityValueProvider(owner, 14);
            RemoteDispatcher dispatcher = new RemoteDispatcher(1, owner, MainActivity.class, "", "", 26);
            return new SummaryTableBuilder(owner, scaleProvider, dispatcher);
         }
         case 4: {
            MainActivity owner = activity;
            ActivityValueProvider scaleProvider = new ActivityValueProvider(owner, 12);
            RemoteDispatcher dispatcher = new RemoteDispatcher(1, owner, MainActivity.class, "", "", 24);
            // The panel reuses the summary builder produced by the activity's lazyRules task
            // rather than building a second one. The cast requires that task to yield a
            // SummaryTableBuilder.
            SummaryTableBuilder summary = (SummaryTableBuilder) owner.lazyRules.execute();
            return new PanelBuilder(owner, scaleProvider, dispatcher, summary);
         }
         case 5: {
            MainActivity owner = activity;
            ActivityActionRunner runner = new ActivityActionRunner(1, owner, MainActivity.class, "", "", 14);
            return new FlowWrapper(runner);
         }
         case 6:
            // 智能统计按钮
            return (Button) activity.findViewById(R.id.btn_smart_stat);

         case 7: {
            // 根据最小屏幕宽度返回缩放比例
            StringFogDecoder.decode(new byte[]{},
                    new byte[]{});
            // Worked thresholds: 900 gives 1.18, 600 gives 1.1, 500 gives 1.04, 320 gives 0.9 and
            // 360 gives 0.94. A width of 400, or of 0, falls through to 1.0, because the two
            // small-width bands start at 1.
            int widthDp = activity.getResources().getConfiguration().smallestScreenWidthDp;
            return widthDp >= 840 ? 1.18F : (widthDp >= 600 ? 1.1F : (widthDp >= 480 ? 1.04F : (1 <= widthDp && widthDp < 321 ? 0.9F : (321 <= widthDp && widthDp < 361 ? 0.94F : 1.0F))));
         }
         case 8: {
            TextView tvProgress = new TextView(activity);
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 16sp times getProgress(). For
            // example, a value of 1.1 gives 17.6sp.
            tvProgress.setTextSize(2, activity.getProgress() * 16.0F);
            return tvProgress;
         }
         case 9: {
            ActivityValueProvider pagesProvider = new ActivityValueProvider(activity, 13);
            ActivityDispatcher dispatcher = new ActivityDispatcher(activity, 1);
            return new BottomNavController(activity, pagesProvider, dispatcher);
         }
         case 10: {
            MainActivity owner = activity;
            RemoteDispatcher dispatcher = new RemoteDispatcher(1, owner, MainActivity.class, "", "", 25);
            ActivityCallback primary = new ActivityCallback(owner, 0);
            ActivityValueProvider finish = new ActivityValueProvider(owner, 11);
            ActivityCallback secondary = new ActivityCallback(owner, 1);

            return new ButtonListLayoutBuilder(owner, dispatcher, primary, finish, secondary);
         }
         case 11:
            // Codes 11 and 15 do the same work. They are the finish tasks of the button lists
            // built by codes 10 and 2.
            activity.selectNameButtons();
            return QueryEngine.TAG_SIX;

         case 12:
            return activity.getProgress();

         case 13: {
            // 返回输入页、查询页、统计面板和预留面板的视图列表
            View pageInput = activity.pageInput;
            // Each page view is checked before use. If the helper returns instead of throwing,
            // throw null still aborts with a NullPointerException, so a partly filled list is
            // never returned.
            if (pageInput == null) {
               ObjectUtils.throwUninitialized("pageInput");
               throw null;
            }

            View pageQuery = activity.pageQuery;
            if (pageQuery == null) {
               ObjectUtils.throwUninitialized("pageQuery");
               throw null;
            }

            View panelStats = activity.panelStats;
            if (panelStats == null) {
               ObjectUtils.throwUninitialized("panelStats");
               throw null;
            }

            View panelReserved = activity.panelReserved;
            if (panelReserved == null) {
               ObjectUtils.throwUninitialized("panelReserved");
               throw null;
            }

            return Lists.asList(new View[]{pageInput, pageQuery, panelStats, panelReserved});
         }
         case 14:
            return activity.getProgress();

         case 15:
            activity.selectNameButtons();
            return QueryEngine.TAG_SIX;

         default:
            // Reached by every unlisted code. It switches to the stats tab before initialising the
            // stats state.
            activity.applyTabVisibility(Messages.TAB_STATS);
            activity.initStatsState();
            return QueryEngine.TAG_SIX;
      }
   }
}
