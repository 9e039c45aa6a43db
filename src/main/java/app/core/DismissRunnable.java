/*
 * Runnable whose kind picks an action on its BaseDialogFragment. Kind 0 passes the fragment's
 * dialog to its dismiss listener; any other kind calls getDialogHost only when a dialog callback
 * is set.
 */
package app.core;

public final class DismissRunnable implements Runnable {
   public final int kind;
   public final BaseDialogFragment owner;

   public DismissRunnable(BaseDialogFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      BaseDialogFragment owner = this.owner;
      switch (kind) {
         case 0:
            // Kind 0 requires onDismissListener to be non-null.
            owner.onDismissListener.onDismiss(owner.dialog);
            return;
         default:
            if (owner.dialogCallback != null) {
               owner.getDialogHost();
            }
            return;
      }
   }
}
