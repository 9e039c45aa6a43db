/*
 * Clears MainActivity's progressDialog reference when a dialog is dismissed, but only when that
 * dialog is the one currently stored there.
 */
package app.core;

import android.content.DialogInterface;

import com.example.myapplication.MainActivity;

public final class ActivityDismissListener implements DialogInterface.OnDismissListener {
   public final MainActivity activity;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      // The identity check means dismissing an older dialog leaves a newer stored dialog reference
      // intact.
      if (this.activity.progressDialog == dialog) {
         this.activity.progressDialog = null;
      }
   }

   public ActivityDismissListener(MainActivity activity) {
      super();
      this.activity = activity;
   }
}
