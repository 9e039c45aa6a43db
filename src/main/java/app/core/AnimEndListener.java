/*
 * Listener for a view's property animation that resets the view and reports the finished holder
 * back to the host when the animation ends. The mode set at construction picks which of the
 * holder's paired entries is reported: 0 means oldHolder, and any other value means newHolder.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ItemAnimatorHost host;
    public final ItemHolder holder;
    public final ViewPropertyAnimator animator;
    public final View view;

    public AnimEndListener(ItemAnimatorHost host, ItemHolder holder, ViewPropertyAnimator viewPropertyAnimator, View view, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.holder = holder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Detaching first stops this listener from firing again if the same animator runs
                // later.
                this.animator.setListener(null);
                // Alpha 1 and zero translation put the view back at rest, whatever values the
                // animation stopped at.
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                // The host hears of the end, the holder leaves the pending collection, and only
                // then does dispatchPending run, so that call already sees the holder removed.
                this.host.endAnimation(this.holder.oldHolder);
                this.host.pending.remove(this.holder.oldHolder);
                this.host.dispatchPending();
                return;
            default:
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                this.view.setTranslationX(0.0f);
                this.view.setTranslationY(0.0f);
                this.host.endAnimation(this.holder.newHolder);
                this.host.pending.remove(this.holder.newHolder);
                this.host.dispatchPending();
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Start only null-checks the host, in either mode.
                this.host.getClass();
                return;
            default:
                this.host.getClass();
                return;
        }
    }
}
