package app.core;

// Posted work: 1 runs a Runnable (a layout task), 7 runs a Task on an executor, 8 hands an event to
// the EventBus on the main thread.
public final class FragmentAction implements Runnable {
    public final int kind;
    public final Object target;

    public FragmentAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((Runnable) this.target).run();
                return;
            case 7:
                ((Task) this.target).execute();
                return;
            default:
                EventBus.dispatchEvent((TabBecameActive) this.target);
                return;
        }
    }
}
