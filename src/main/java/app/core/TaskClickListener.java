package app.core;

import android.content.DialogInterface;

// A dialog button that runs its task (DialogClickListener3's overwrite confirm).
public final class TaskClickListener implements DialogInterface.OnClickListener {
    public final Task task;
    public final int kind;

    public TaskClickListener(Task task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.task.execute();
    }
}
