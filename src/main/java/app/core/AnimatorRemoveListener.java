/*
 * A listener on a ViewPropertyAnimator that moves one item view, holding back-references to the
 * owning ItemAnimatorHost and the holder. If the animation is cancelled, it puts any translation
 * axis it animated back to zero. When the animation ends, it detaches itself, reports the holder
 * to the owner as move-finished, and drops the holder from the owner's moveAnimations. It then
 * asks the owner to finish if nothing else is running.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

public final class AnimatorRemoveListener extends AnimatorListenerAdapter {
   public final FrameLayout itemView;
   public final int translateY;
   public final androidx.recyclerview.widget.iZKqJx holder;
   public final ViewPropertyAnimator animator;
   public final ItemAnimatorHost owner;
   public final int translateX;

   public AnimatorRemoveListener(ItemAnimatorHost owner, androidx.recyclerview.widget.iZKqJx holder, int translateX, FrameLayout itemView, int translateY, ViewPropertyAnimator animator) {
      this.owner = owner;
      this.holder = holder;
      this.translateX = translateX;
      this.itemView = itemView;
      this.translateY = translateY;
      this.animator = animator;
   }

   @Override
   public final void onAnimationCancel(Animator animation) {
      // Only axes with a nonzero offset are reset, so an axis this move never touched keeps its
      // current translation.
      if (this.translateX != 0) {
         this.itemView.setTranslationX(0.0F);
      }

      if (this.translateY != 0) {
         this.itemView.setTranslationY(0.0F);
      }
   }

   @Override
   public final void onAnimationEnd(Animator animation) {
      // The animator is detached first so that later animations started through the same animator
      // do not call back into this listener.
      this.animator.setListener(null);
      this.owner.onMoveFinished(this.holder);
      this.owner.moveAnimations.remove(this.holder);
      // This must come after the removal above so the owner sees this holder as no longer
      // animating.
      this.owner.finishIfIdle();
   }

   @Override
   public final void onAnimationStart(Animator animation) {
      // This only dereferences owner, so it throws if owner is null and otherwise does nothing.
      this.owner.getClass();
   }
}
