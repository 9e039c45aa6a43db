/*
 * Undoes a FragmentTransitionHandler's registration with an androidx.activity.NheznrP dispatcher.
 * cancel removes the handler from the dispatcher's NheznrP collection and clears the dispatcher's
 * swGzCje field if it holds this handler. It then drops this object from the handler's callbacks
 * and runs, then clears, the handler's listener Task.
 */
package app.core;

public final class BackCallbackCancellable implements Cancellable {

    public final FragmentTransitionHandler callback;

    public final androidx.activity.NheznrP dispatcher;

    public BackCallbackCancellable(androidx.activity.NheznrP dispatcher, FragmentTransitionHandler fragmentTransitionHandler) {
        super();
        this.dispatcher = dispatcher;
        this.callback = fragmentTransitionHandler;
        // getClass() on the parameter throws NullPointerException at once when the handler is
        // null, rather than failing later inside cancel.
        fragmentTransitionHandler.getClass();
    }

    @Override // app.core.Cancellable
    public void cancel() {
        androidx.activity.NheznrP owner = this.dispatcher;
        owner.NheznrP.remove(this.callback);
        // The pending animation is dismissed only when the dispatcher's swGzCje refers to this
        // handler, and the field is then cleared so the dispatcher no longer points at a removed
        // handler.
        if (ObjectUtils.equal(owner.swGzCje, this.callback)) {
            this.callback.dismissPendingAnimation();
            owner.swGzCje = null;
        }
        this.callback.getClass();
        this.callback.callbacks.remove(this);
        Task listener = this.callback.listener;
        if (listener != null) {
            listener.execute();
        }
        // Clearing the listener after running it means a second cancel finds null and does not run
        // the Task again.
        this.callback.listener = null;
    }
}
