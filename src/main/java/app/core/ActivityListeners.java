/*
 * Forwards a lifecycle event to an activity's LifecycleRegistry, so observers registered there see
 * the event. Activities that do not implement LifecycleRegistryOwner, or that return a null
 * registry, are skipped without error.
 */
package app.core;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LifecycleRegistryOwner;

public abstract class ActivityListeners {
   public static void attachListener(Activity activity, Lifecycle.Event event) {
      if (activity instanceof LifecycleRegistryOwner) {
         LifecycleRegistry registry = ((LifecycleRegistryOwner)activity).getLifecycle();
         if (registry != null) {
            registry.handleLifecycleEvent(event);
         }
      }

   }
}
