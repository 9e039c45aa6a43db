/*
 * Background task that runs one of two parsing calls in Sets, posts the outcome to MainActivity's
 * UI thread and manages the activity's isBusy flag. The constructor used fixes the mode: activity
 * first gives mode 0, queryKey first gives mode 1. Mode 0 always clears isBusy when done. Mode 1
 * also clears it, except when it hands off to DrawPeriodDialogTask, where it leaves the flag set.
 */
package app.core;

import com.example.myapplication.MainActivity;

/** 投影查询后台任务。 */
public final class ProjectionQueryRunnable implements Runnable {

    public final int mode;
    public final MainActivity activity;
    public final String queryKey;
    public final String userId;
    public final String typeSuffix;
    public final String projectionStatus;
    public final String firstOption;
    public final String secondOption;
    public final String segmentCodes;

    /**
     * Mode 0 constructor. Its parameters differ from the mode 1 constructor only in where activity
     * sits, so reordering the arguments changes the mode.
     */
    public ProjectionQueryRunnable(MainActivity activity, String queryKey, String userId, String typeSuffix, String projectionStatus, String firstOption, String secondOption, String segmentCodes) {
        this.mode = 0;
        this.activity = activity;
        this.queryKey = queryKey;
        this.userId = userId;
        this.typeSuffix = typeSuffix;
        this.projectionStatus = projectionStatus;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.segmentCodes = segmentCodes;
    }

    public ProjectionQueryRunnable(String queryKey, String userId, String typeSuffix, MainActivity activity, String projectionStatus, String firstOption, String secondOption, String segmentCodes) {
        this.mode = 1;
        this.queryKey = queryKey;
        this.userId = userId;
        this.typeSuffix = typeSuffix;
        this.activity = activity;
        this.projectionStatus = projectionStatus;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.segmentCodes = segmentCodes;
    }

    @Override
    public final void run() {
        String queryKey = this.queryKey;
        String userId = this.userId;
        String typeSuffix = this.typeSuffix;
        String projectionStatus = this.projectionStatus;
        String segmentCodes = this.segmentCodes;
        MainActivity activity = this.activity;
        String firstOption = this.firstOption;
        String secondOption = this.secondOption;
        switch (mode) {
            case 0: {
                boolean busy = false;
                try {
                    // queryKey is not sent to the parser; it only travels with the result to the
                    // UI task, which is tagged with code 4.
                    QueryResult result = Sets.parseLicenseResponse(userId, typeSuffix, projectionStatus, activity.rootView(), firstOption, secondOption, segmentCodes);
                    activity.runOnUiThread(new QueryResultTask(result, activity, queryKey, 4));
                } finally {
                    // busy is never set true, so the flag is cleared even when parsing throws; the
                    // exception still propagates.
                    activity.isBusy.set(busy);
                }
                return;
            }
            default: {
                int i = MainActivity.initialMode;
                boolean keepBusy = false;
                try {
                    DrawSavePrecheckResult result = Sets.parseTrialResponse(queryKey, userId, typeSuffix, activity.rootView(), projectionStatus, firstOption, secondOption);
                    // Success, and failure without confirmation, both go to ResultUpdateTask and
                    // are told apart only by constructor argument order. needConfirm instead goes
                    // to DrawPeriodDialogTask with every input of this query.
                    if (result.ok) {
                        activity.runOnUiThread(new ResultUpdateTask(activity, segmentCodes, result));
                    } else if (!result.needConfirm) {
                        activity.runOnUiThread(new ResultUpdateTask(result, activity, segmentCodes));
                    } else {
                        // 重试路径不在此处清除忙碌标志。
                        keepBusy = true;
                        activity.runOnUiThread(new DrawPeriodDialogTask(result, activity, segmentCodes, queryKey, userId, typeSuffix, projectionStatus, firstOption, secondOption));
                    }
                } finally {
                    // This also runs when parsing throws before keepBusy is set, so an exception
                    // clears the flag.
                    if (!keepBusy) {
                        activity.isBusy.set(false);
                    }
                }
            }
        }
    }
}
