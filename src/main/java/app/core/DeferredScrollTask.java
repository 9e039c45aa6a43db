/*
 * Runnable that passes the owner and the stored position to the owner's iZKqJx target through
 * yBNDwVvC.
 */
package app.core;

public final class DeferredScrollTask implements Runnable {
    public final int position;
    public final androidx.recyclerview.widget.skpaqWhy owner;

    public DeferredScrollTask(int position, ListHost owner) {
        this.position = position;
        this.owner = owner;
    }

    @Override
    public final void run() {
        androidx.recyclerview.widget.skpaqWhy view = this.owner;
        // Does nothing when YpLbFS is set or iZKqJx is null; both are read when the task runs, not
        // when it is built.
        if (!view.YpLbFS) {
            final androidx.recyclerview.widget.ieBCvhu target = view.iZKqJx;
            if (target != null) {
                target.yBNDwVvC(view, this.position);
                return;
            }
        }
    }
}
