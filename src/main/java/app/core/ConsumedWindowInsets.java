/*
 * Wraps platform WindowInsets on the API-29 insets base class. Per-type queries map the type to
 * its platform constant and convert the returned insets.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedWindowInsets extends WindowInsetsApi29 {
   public static final int CONSUMED_FLAG;

   static {
      CONSUMED_FLAG = 0;
      WindowInsets2.of(WindowInsets.CONSUMED, null);
   }

   public ConsumedWindowInsets(WindowInsets2 owner, WindowInsets insets) {
      super(owner, insets);
   }

   @Override
   public Insets getInsetsFor(int type) {
      return Insets.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.getPlatformType(type)));
   }

   /**
    * Changes of root view have no effect on these insets.
    */
   @Override
   public final void onRootViewChanged(View rootView) {
   }
}
