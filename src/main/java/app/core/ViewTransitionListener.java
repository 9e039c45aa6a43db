/*
 * Animator listener run when an animation ends. It first releases the view from the container's
 * pending transition, then reapplies the holder's visibility when built for a pop. Finally it
 * tells the holder owning the animation's transition that the transition is complete.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import java.util.Objects;

/**
 * Ends the view transition when the animation finishes, optionally applies the
 * holder's visibility to the view, and completes the transition.
 */
public final class ViewTransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean isPop;
    public final FragmentHolder fragmentHolder;
    public final AnimationInfo animationInfo;

    public ViewTransitionListener(ViewGroup container, View view, boolean isPop,
            FragmentHolder fragmentHolder, AnimationInfo animationInfo) {
        this.container = container;
        this.view = view;
        this.isPop = isPop;
        this.fragmentHolder = fragmentHolder;
        this.animationInfo = animationInfo;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Ends the transition the container tracked for this view, so a view removed while
        // animating can now be detached.
        container.endViewTransition(view);
        // Only pops reapply the stored visibility. Otherwise the view keeps whatever visibility it
        // already has.
        if (isPop) {
            CommonUtils.setVisibilityInGroup(
                fragmentHolder.visibility, view, container);
        }

        ((FragmentHolder) animationInfo.transition.holder).completeTransition(animationInfo);
        // Runs only when FragmentManager's verbose logging is enabled.
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Objects.toString(fragmentHolder);
        }
    }
}
