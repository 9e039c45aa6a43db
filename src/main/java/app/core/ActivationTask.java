package app.core;

import com.example.myapplication.MainActivity;

// The draw-save confirmation's OK (ActivationClickListener2, on the activity's background executor): save_draw again
// with its arguments as the first save sent them (ProjectionQueryRunnable) but with force, then the result goes to the
// UI as after a first save. The reply's keys are hidden strings, so only a failed call tells a refusal.
public final class ActivationTask implements Runnable {
    public final MainActivity activity;
    public final String region;
    public final String regionName;
    public final String drawDate;
    public final String numbers;
    public final String otherNumbers;
    public final String firstDate;
    public final String secondDate;

    public ActivationTask(MainActivity activity, String region, String regionName, String drawDate, String numbers,
            String otherNumbers, String firstDate, String secondDate) {
        this.activity = activity;
        this.region = region;
        this.regionName = regionName;
        this.drawDate = drawDate;
        this.numbers = numbers;
        this.otherNumbers = otherNumbers;
        this.firstDate = firstDate;
        this.secondDate = secondDate;
    }

    @Override
    public void run() {
        try {
            DrawSavePrecheckResult result;
            try {
                new JsonObject(LicenseBridge.dispatch("save_draw",
                        new Object[]{regionName, drawDate, numbers, Boolean.TRUE, otherNumbers, firstDate, secondDate}));
                result = new DrawSavePrecheckResult(true, false, "", drawDate, numbers, otherNumbers,
                        new java.util.LinkedHashSet(), "");
            } catch (Throwable th) {
                result = new DrawSavePrecheckResult(false, CommonUtils.concat("", th.getMessage()), null, 248);
            }
            activity.runOnUiThread(result.ok ? new ResultUpdateTask(activity, region, result)
                    : new ResultUpdateTask(result, activity, region));
        } finally {
            activity.isBusy.set(false);
        }
    }
}
