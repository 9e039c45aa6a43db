package app.core;

import android.app.Activity;

public abstract class ActivityListeners {
   public static void attachListener(Activity activity, LifecycleEvent event) {
      if (activity instanceof RegistryHolderActivity) {
         EventRegistry registry = ((RegistryHolderActivity)activity).getLifecycleRegistry();
         if (registry != null) {
            registry.addObserver(event);
         }
      }

   }
}
