/*
 * One click-listener class whose kind picks one of four dialog actions. Kind 0 confirms a
 * selection from a BatchState, kind 1 submits an EditText's text, and kind 2 dismisses a dialog
 * when its button is enabled and runs a PayloadDispatch. Any other kind validates typed text and
 * sends it. The four fields are untyped and cast per kind, so the argument order at construction
 * must match what the chosen branch expects. Any Throwable from a branch is rethrown unchanged
 * through sneakyThrow.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Ref;

public final class DialogClickHandler implements View.OnClickListener {

    public final Object callback;
    public final Object dialog;
    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * Sets the fields by position: obj becomes target, obj2 dialog, obj3 extra and obj4 callback.
     * Kind 2 expects Button, AlertDialog, AlertDialog[] and PayloadDispatch. Kinds above 2 expect
     * a Ref holding a String, an ActivityActionRunner, an Activity and a List.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.dialog = obj2;
        this.extra = obj3;
        this.callback = obj4;
    }

    /**
     * Kind 0: when the click happens, the first holder must contain a BatchState and the second an
     * ActionCallback.
     */
    public DialogClickHandler(AlertDialog alertDialog, Ref.ObjectRef resultHolder2, ActivityActionRunner activityActionRunner, Ref.ObjectRef resultHolder22) {
        this.kind = 0;
        this.dialog = alertDialog;
        this.target = resultHolder2;
        this.callback = activityActionRunner;
        this.extra = resultHolder22;
    }

    /**
     * Kind 1: submits the EditText content together with the runner, dialog and callback.
     */
    public DialogClickHandler(EditText editText, ActivityActionRunner activityActionRunner, AlertDialog alertDialog, ActionCallback actionCallback) {
        this.kind = 1;
        this.target = editText;
        this.callback = activityActionRunner;
        this.dialog = alertDialog;
        this.extra = actionCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String valueOf;
        int i = 0;
        try {
            switch (this.kind) {
                case 0:
                    AlertDialog alertDialog = (AlertDialog) this.dialog;
                    Ref.ObjectRef resultHolder2 = (Ref.ObjectRef) this.target;
                    ActivityActionRunner activityActionRunner = (ActivityActionRunner) this.callback;
                    Ref.ObjectRef resultHolder22 = (Ref.ObjectRef) this.extra;
                    // The dialog is dismissed before the lookup, so it closes whether or not a
                    // primary item is found.
                    alertDialog.dismiss();
                    Set set = TextRules.patterns;
                    ClipItem findPrimary = TextRules.findPrimary((BatchState) resultHolder2.element);
                    // If no primary item is found, the runner gets a message and the callback is
                    // not called.
                    if (findPrimary == null) {
                        activityActionRunner.invoke(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
                        return;
                    }
                    ActionCallback actionCallback = (ActionCallback) resultHolder22.element;
                    if (actionCallback == null) {
                        // throwUninitialized reports the missing callback; if it ever returned,
                        // throw null would still raise a NullPointerException, so the callback is
                        // never invoked on null.
                        ObjectUtils.throwUninitialized(StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]));
                        throw null;
                    }
                    actionCallback.invoke(findPrimary);
                    return;
                case 1:
                    EditText editText = (EditText) this.target;
                    ActivityActionRunner activityActionRunner2 = (ActivityActionRunner) this.callback;
                    AlertDialog alertDialog2 = (AlertDialog) this.dialog;
                    ActionCallback actionCallback2 = (ActionCallback) this.extra;
                    Editable text = editText.getText();
                    if (text != null) {
                        valueOf = text.toString();
                    } else {
                        valueOf = null;
                    }
                    // Missing text becomes an empty string, so submitInput never receives null.
                    AutofillViews.submitInput(activityActionRunner2, alertDialog2, actionCallback2, valueOf == null ? "" : valueOf);
                    return;
                case 2:
                    Button button = (Button) this.target;
                    AlertDialog alertDialog3 = (AlertDialog) this.dialog;
                    AlertDialog[] alertDialogArr = (AlertDialog[]) this.extra;
                    PayloadDispatch payloadDispatch = (PayloadDispatch) this.callback;
                    // A click while the button is disabled does nothing and leaves the dialog
                    // open.
                    if (button.isEnabled()) {
                        alertDialog3.dismiss();
                        // Clears the shared slot before the payload runs, so holders of the array
                        // no longer see this dialog as open.
                        alertDialogArr[0] = null;
                        payloadDispatch.get();
                        return;
                    }
                    return;
                default: {
                    Ref.ObjectRef inputHolder = (Ref.ObjectRef) this.target;
                    ActivityActionRunner runner = (ActivityActionRunner) this.dialog;
                    Activity activity = (Activity) this.extra;
                    List pending = (List) this.callback;
                    Integer marker = 1;
                    LineTransform transform = null;
                    String input = (String) inputHolder.element;
                    StringFogDecoder.decode(new byte[0], new byte[0]);
                    // Throws NullPointerException if the holder is empty, before any validation
                    // runs.
                    input.getClass();
                    InputCheck result;
                    // Input that is empty after trimming fails the check, and any other input
                    // passes; each result carries its own message for the runner.
                    if (TextUtils2.trim(input).toString().length() == 0) {
                        String message = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                        result = new InputCheck(message, false);
                    } else {
                        String message = StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]);
                        result = new InputCheck(message, true);
                    }
                    boolean ok = result.ok;
                    String message = result.message;
                    if (!ok) {
                        runner.invoke(message);
                        // Both the failure path and the success path end by adding the marker 1 to
                        // pending.
                        pending.add(marker);
                    } else {
                        List sharedItems = SharedLists.items;
                        // The trimmed text is what gets sent; blank text skips the line rewrite
                        // and is sent as it is.
                        String output = TextUtils2.trim((String) inputHolder.element).toString();
                        StringFogDecoder.decode(new byte[0], new byte[0]);
                        output.getClass();
                        if (!TextUtils2.isBlank(output)) {
                            LineTransform lineTransform = new LineTransform(5);
                            // 0x1e & 0x20 is 0, so this test always holds and every line goes
                            // through lineTransform.
                            if ((0x1e & 0x20) == 0) {
                                transform = lineTransform;
                            }
                            // Re-join the lines of the input with "\n", passing each through the transform
                            StringBuilder builder = new StringBuilder();
                            builder.append("");
                            Iterator iterator = new LineIterator(output);
                            while (iterator.hasNext()) {
                                Object line = iterator.next();
                                // The counter starts at 0, so the separator goes before every line
                                // except the first: lines "a" and "b" give "a\nb", each after the
                                // transform.
                                if (++i > 1) {
                                    builder.append("\n");
                                }
                                TextUtils2.appendElement(builder, line, transform);
                            }
                            builder.append("");
                            output = builder.toString();
                        }
                        // Sends the rebuilt text first, then reports the success message through
                        // the runner.
                        TextActions.send(activity, StringFogDecoder.fogImpl.decrypt(new byte[0], new byte[0]), output);
                        runner.invoke(message);
                        pending.add(marker);
                    }
                    return;
                }
            }
        } catch (Throwable th2) {
            // Rethrows checked and unchecked throwables as they are, without wrapping.
            throw sneakyThrow(th2);
        }
    }

    /**
     * Erasure makes the cast unchecked, so the original Throwable is thrown unchanged. The method
     * never returns; its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
