/*
 * Watches a fragment view's Animation. When it ends, a DispatchTask of kind 0, carrying the
 * container, the animated view and the transition, is posted to the container's queue. Start and
 * end call Objects.toString on the fragment only when FragmentManager logging at level 2 is on,
 * and they discard the result.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class FragmentAnimationListener implements Animation.AnimationListener {
    public final FragmentHolder fragment;
    public final ViewGroup container;
    public final View viewToAnimate;
    public final FragmentAnimTransition transition;

    public FragmentAnimationListener(FragmentHolder fragment, ViewGroup container, View viewToAnimate, FragmentAnimTransition transition) {
        this.fragment = fragment;
        this.container = container;
        this.viewToAnimate = viewToAnimate;
        this.transition = transition;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        View container = this.container;
        View viewToEffect = this.viewToAnimate;
        FragmentAnimTransition transition = this.transition;
        // Posting runs the task on a later pass of the view's message queue, after this callback
        // has returned, instead of inside it.
        container.post(new DispatchTask(container, viewToEffect, transition, 0));
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(fragment);
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        // getClass on the argument throws NullPointerException for a null animation.
        animation.getClass();
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        animation.getClass();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Objects.toString(fragment);
        }
    }
}
