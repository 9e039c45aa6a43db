package app.core;

import android.os.Bundle;

public final class ForwardingCallback implements ResultListener {
   public final ResultOwner outer;
   public final ResultListener delegate;
   public final ResultObserver extra;

   public ForwardingCallback(ResultOwner outer, ResultListener delegate, ResultObserver extra) {
      this.outer = outer;
      this.delegate = delegate;
      this.extra = extra;
   }

   @Override
   public final void onResult(String requestKey, Bundle result) {
      this.delegate.onResult(requestKey, result);
   }
}
