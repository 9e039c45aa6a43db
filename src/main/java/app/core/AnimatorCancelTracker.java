/*
 * Drives a ScrollState2 from the end of its animator. When a run finishes without being cancelled,
 * a final animated value of zero resets the state to 0; any other value sets it to 2 and redraws
 * the view.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCancelTracker extends AnimatorListenerAdapter {
   public final ScrollState2 host;
   public boolean cancelled = false;

   public AnimatorCancelTracker(ScrollState2 host) {
      this.host = host;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      this.cancelled = true;
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // A cancel is followed by an end callback. The flag swallows that one end and clears itself,
      // so the next run is handled normally.
      if (this.cancelled) {
         this.cancelled = false;
         return;
      }
      ScrollState2 state = this.host;
      if (((Float) state.animator.getAnimatedValue()).floatValue() == 0.0F) {
         state.state = 0;
         state.applyState(0);
         return;
      }
      state.state = 2;
      state.view.invalidate();
   }
}
