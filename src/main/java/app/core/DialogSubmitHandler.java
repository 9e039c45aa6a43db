/*
 * Two-argument callback that receives a view and the entered text, and forwards that text to
 * AutofillViews.submitInput together with the stored host runner, dialog and callback. It returns
 * the Kotlin Unit value because the Combiner interface requires a result.
 */
package app.core;

import android.app.AlertDialog;
import android.view.View;

public final class DialogSubmitHandler implements Combiner {
    public final ActivityActionRunner host;
    public final AlertDialog dialog;
    public final ActionCallback callback;

    public DialogSubmitHandler(ActivityActionRunner host, AlertDialog dialog, ActionCallback callback) {
        this.host = host;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        View view = (View) obj;
        String text = (String) obj2;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // The getClass calls throw NullPointerException for a null view or null text before
        // submitInput can run.
        view.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        text.getClass();
        AutofillViews.submitInput(this.host, this.dialog, this.callback, text);
        return kotlin.Unit.INSTANCE;
    }
}
