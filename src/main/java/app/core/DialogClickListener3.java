/*
 * Handles a dialog button click in one of two modes set at construction. Both build a CallbackTask
 * for fieldKey from entered text, then either run it at once or, when the checker reports true for
 * fieldKey, first show a confirmation dialog. Only the confirmation's positive button runs the
 * task, and its negative button runs nothing. Mode 0 reads the text from an EditText and skips
 * blank input. Every other mode gets the text from a FunctionAdapter.
 */
package app.core;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.example.myapplication.MainActivity;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final Object source;
    public final ActivityActionRunner checker;
    public final String fieldKey;
    public final MainActivity activity;
    public final CommandDispatcher2 callback;
    public final CommandDispatcher2 fallback;
    public final int mode;

    public DialogClickListener3(Object func1, ActivityActionRunner validator, String str,
                                MainActivity mainActivity, CommandDispatcher2 callback,
                                CommandDispatcher2 fallback, int mode) {
        super();
        this.mode = mode;
        source = func1;
        checker = validator;
        fieldKey = str;
        activity = mainActivity;
        this.callback = callback;
        this.fallback = fallback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                CallbackTask callbackTask;
                String readText = CommonUtils.readText((EditText) source);
                // Blank text does nothing, so neither the task nor the confirmation runs.
                if (!TextUtils2.isBlank(readText)) {
                    callbackTask = new CallbackTask(callback, fieldKey, readText, fallback, 1);
                    // A true result from the checker means the action needs confirming, and the
                    // task then runs only from the positive button through TaskClickListener with
                    // variant 1.
                    if ((Boolean) checker.invoke(fieldKey)) {
                        (new AlertDialog.Builder(activity))
                                .setTitle(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                .setMessage(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                                .setPositiveButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                                        new TaskClickListener(callbackTask, 1))
                                .setNegativeButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), null)
                                .show();
                    } else {
                        callbackTask.execute();
                    }
                }
                return;
            default:
                // In this mode the string comes from the FunctionAdapter without a blank check,
                // and the task and its listener use variant 0.
                CallbackTask callbackTask2 = new CallbackTask(callback, fieldKey, (String)
                        ((FunctionAdapter) source).execute(), fallback, 0);
                if ((Boolean) checker.invoke(fieldKey)) {
                    (new AlertDialog.Builder(activity))
                            .setTitle(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                            .setMessage(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}))
                            .setPositiveButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}),
                                    new TaskClickListener(callbackTask2, 0))
                            .setNegativeButton(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), null)
                            .show();
                } else {
                    callbackTask2.execute();
                }
                return;
        }
    }
}
