package app.core;

// The batch-import dialog's debounced task (posted by DebouncedTextWatcher); its run() belongs to the dialog that builds it.
public abstract class BatchDialogState implements Runnable {
    public Object batchState;
}
