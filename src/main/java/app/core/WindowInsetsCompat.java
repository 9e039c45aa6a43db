/*
 * Static helpers forwarding to a View's own insets methods: applying insets to that view,
 * dispatching them through its hierarchy, and requesting a new insets pass.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat {
   public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
      return view.onApplyWindowInsets(insets);
   }

   public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
      return view.dispatchApplyWindowInsets(insets);
   }

   public static void requestInsets(View view) {
      view.requestApplyInsets();
   }
}
