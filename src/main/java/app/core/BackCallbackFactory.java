/*
 * Builds platform back-gesture callbacks by wrapping the four given handlers in a
 * BackCallbackAdapter2. The shared INSTANCE holds no state.
 */
package app.core;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
   public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

   public final OnBackInvokedCallback createBackCallback(
      ActionCallback onProgress, ActionCallback onBack, Task onCancel, Task onBackPressed
   ) {
      return new BackCallbackAdapter2(onProgress, onBack, onCancel, onBackPressed);
   }
}
