/*
 * Carries one of two follow-ups to a precheck result as a Runnable, the choice fixed by which
 * constructor was used. The first argument order stores the normalized date and draws for the
 * region through the activity, refreshes, and toasts the message with the settlement hint
 * appended; the second highlights the duplicate numbers in one of the two draw input fields and
 * toasts the message.
 */
package app.core;

import android.widget.EditText;

import com.example.myapplication.MainActivity;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ResultUpdateTask implements Runnable {

    /**
     * 0 from the (activity, region, data) constructor and 1 from the (data, activity, region) one;
     * only the argument order tells them apart.
     */
    public final int type;

    public final MainActivity activity;

    public final String region;

    public final DrawSavePrecheckResult data;

    public ResultUpdateTask(MainActivity activity, String region, DrawSavePrecheckResult data) {
        type = 0;
        this.activity = activity;
        this.region = region;
        this.data = data;
    }

    public ResultUpdateTask(DrawSavePrecheckResult data, MainActivity activity, String region) {
        type = 1;
        this.data = data;
        this.activity = activity;
        this.region = region;
    }

    @Override
    public final void run() {

        switch (type) {

            case 0:
                int i = MainActivity.initialMode;
                activity.storeEntryAndRefresh(region, data.normalizedDate, data.normalizedDraw, data.otherNormalizedDraw);
                activity.showToast(MainActivity.appendLine(data.message, data.settlementHint));
                break;
            case 1: {
                int i2 = MainActivity.initialMode;
                Set duplicateNumbers = data.duplicateNumbers;
                // With no duplicates nothing is highlighted, but the message is still shown.
                if (!duplicateNumbers.isEmpty()) {
                    EditText editText;
                    // region decides which draw field receives the highlights; the chosen field
                    // must already be initialized or the lateinit check throws.
                    if (region.equals("")) {
                        editText = activity.etHkDraw;
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("");
                            throw null;
                        }
                    } else {
                        editText = activity.etMacauDraw;
                        if (editText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("etMacauDraw");
                            throw null;
                        }
                    }
                    activity.getClass();
                    MainActivity.highlightMatches(editText, duplicateNumbers);
                }

                String showMessage = data.message;
                // A blank message is replaced by a fixed text rather than toasted as it is.
                activity.showToast(TextUtils2.isBlank(showMessage) ? "" : showMessage);
            }
            break;
        }
    }
}
