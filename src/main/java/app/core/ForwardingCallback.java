/*
 * Fragment result listener that passes each request key and result bundle unchanged to a delegate.
 * The lifecycle and lifecycle observer it also holds are stored but take no part in delivery.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public final class ForwardingCallback implements FragmentResultListener {
   public final Lifecycle outer;
   public final FragmentResultListener delegate;
   public final LifecycleEventObserver extra;

   public ForwardingCallback(Lifecycle outer, FragmentResultListener delegate, LifecycleEventObserver extra) {
      this.outer = outer;
      this.delegate = delegate;
      this.extra = extra;
   }

   @Override
   public final void onFragmentResult(String requestKey, Bundle result) {
      this.delegate.onFragmentResult(requestKey, result);
   }
}
