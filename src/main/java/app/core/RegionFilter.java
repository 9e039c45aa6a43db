/*
 * Handles a two-argument callback for one row id. It closes the dialog held in dialogHolder, sends
 * the payload text for that row through the dispatcher as a CallbackTask, then passes the row to
 * the action held in resultHolder. Both lookups read the BatchState in state when they run, so a
 * row missing from the list skips the work that needs it.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;

import java.util.Iterator;

import kotlin.jvm.internal.Ref;
import o.QueryEngine;

public final class RegionFilter implements Combiner {
    public final AlertDialog[] dialogHolder;
    public final Ref.ObjectRef state;
    public final FunctionAdapter textSupplier;
    public final ActivityDispatcher dispatcher;
    public final Ref.ObjectRef resultHolder;
    public final ActivityCallback callback;

    public RegionFilter(AlertDialog[] dialogHolder, Ref.ObjectRef state, FunctionAdapter textSupplier, ActivityDispatcher dispatcher, Ref.ObjectRef resultHolder, ActivityCallback callback) {
        this.dialogHolder = dialogHolder;
        this.state = state;
        this.textSupplier = textSupplier;
        this.dispatcher = dispatcher;
        this.resultHolder = resultHolder;
        this.callback = callback;
    }

    @Override
    public final Object combine(Object p1, Object p2) {
        String id = (String) p1;
        Payload payload = (Payload) p2;
        {
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            id.getClass();
            StringFogDecoder.decode(new byte[]{}, new byte[]{});
            payload.getClass();
        }
        // The slot is cleared even when it held no dialog, so later calls find it empty.
        Dialog activeDialog = this.dialogHolder[0];
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        this.dialogHolder[0] = null;
        ClipItem resolvedItem = null;
        Iterator rowsIterator = ((BatchState) this.state.element).rows.iterator();
        while (rowsIterator.hasNext()) {
            Object candidate = rowsIterator.next();
            if (ObjectUtils.equal(((ClipItem) candidate).id, id)) {
                resolvedItem = (ClipItem) candidate;
                break;
            }
        }
        ClipItem matched = resolvedItem;
        String trimmedSource = payload.text;
        // A null payload text becomes an empty string, which the blank check then rejects, so no
        // CallbackTask is sent.
        String submitted = trimmedSource != null ? trimmedSource : "";
        if (matched != null && !TextUtils2.isBlank(submitted)) {
            // textSupplier is only consulted when a task will be sent.
            String context = (String) this.textSupplier.execute();
            ActivityDispatcher disp = this.dispatcher;
            ActivityCallback callback = this.callback;
            CallbackTask caption = new CallbackTask(callback, submitted, matched, context);
            disp.invoke(caption);
        }
        // The row is looked up again rather than reusing matched; the action runs whenever the row
        // exists, even when the text was blank.
        ClipItem secondMatch = null;
        Iterator iterator = ((BatchState) this.state.element).rows.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (ObjectUtils.equal(((ClipItem) item).id, id)) {
                secondMatch = (ClipItem) item;
                break;
            }
        }
        ClipItem secondary = secondMatch;
        if (secondary != null) {
            ActionCallback action = (ActionCallback) this.resultHolder.element;
            // An empty resultHolder while the row exists goes to ObjectUtils.fail, and the action
            // is not invoked.
            if (action == null) {
                byte[] bytes = {};
                ObjectUtils.fail(StringFogDecoder.fogImpl.decrypt(bytes, new byte[]{}));
                throw null;
            }
            action.invoke(secondary);
        }
        return QueryEngine.TAG_SIX;
    }
}
