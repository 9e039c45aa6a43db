package app.core;

import android.widget.TextView;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

// On the UI thread after a submission (InputFlowTask kind 0): the input page shows input_flow's reply. A saved
// entry shows as its SuccessDisplayPlan (the summary grid, or the totals), a refusal as the reply itself.
// The reply's keys were hidden strings and stand as the code hides them.
public final class UiMessageTask implements Runnable {
    public final MainActivity activity;
    public final String reply;
    public final int kind;

    public UiMessageTask(MainActivity activity, String reply, int kind) {
        this.activity = activity;
        this.reply = reply;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        activity.busyFlag.set(false);
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonObject json = Lists.parseJson(this.reply, fog.decrypt(new byte[]{}, new byte[]{}));
        JsonObject data = json.optObject(fog.decrypt(new byte[]{}, new byte[]{}));
        JsonObject shown = data == null ? new JsonObject() : data;
        SuccessDisplayPlan plan = new SuccessDisplayPlan(json.optBoolean(fog.decrypt(new byte[]{}, new byte[]{}), false),
                json.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), data,
                shown.optObject(fog.decrypt(new byte[]{}, new byte[]{})),
                shown.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""),
                shown.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""),
                shown.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""),
                shown.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), false, null, 0x300);
        TextView view = activity.tvInputResult;
        if (plan.ok) {
            if (!plan.keepEditor) {
                activity.clearUserInput();
            }
            view.setText((CharSequence) new TaskRunner(1, activity, plan).invoke(view));
            activity.showToast(plan.successHint);
            return;
        }
        view.setText((CharSequence) new TaskRunner(2, activity, json).invoke(view));
        if (!TextUtils2.isBlank(plan.abortHint)) {
            activity.showToast(plan.abortHint);
        }
    }
}
