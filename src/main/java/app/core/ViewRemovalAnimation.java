/*
 * AnimationSet around one animation that ends the parent's transition for a child only after the
 * animation has finished and a later frame or idle post confirms it. The constructor posts the set
 * itself. getTransformation records that a frame ran. When the wrapped animation completes, it
 * sets mEnded and registers a one-shot pre-draw listener that runs this. run ends the transition,
 * then mOneMoreAnim makes getTransformation return false so the set stops.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;

import androidx.core.view.OneShotPreDrawListener;

public final class ViewRemovalAnimation extends AnimationSet implements Runnable {
    public final ViewGroup mParent;
    public final View mChild;
    public boolean mEnded;
    /**
     * Starts true so the first posted run reposts instead of ending immediately.
     */
    public boolean mNeedsEndProcessing = true;
    public boolean mOneMoreAnim;

    public ViewRemovalAnimation(Animation animation, ViewGroup viewGroup, View view) {
        super(false);
        this.mParent = viewGroup;
        this.mChild = view;
        addAnimation(animation);
        // Posting starts a polling loop: if no frame calls getTransformation between two runs, the
        // second run finds mNeedsEndProcessing false and ends the transition anyway.
        viewGroup.post(this);
    }

    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation) {
        this.mNeedsEndProcessing = true;
        if (this.mEnded) {
            // After the wrapped animation ends, this keeps reporting true until run has ended the
            // transition.
            return !this.mOneMoreAnim;
        }
        // A false return from super means the wrapped animation has finished.
        if (!super.getTransformation(currentTime, transformation)) {
            this.mEnded = true;
            OneShotPreDrawListener.add(this.mParent, this);
        }
        return true;
    }

    @Override
    public final void run() {
        // Ends the transition if the animation finished or no frame ran since the last run;
        // otherwise it clears the flag and checks again on the next post.
        if (this.mEnded || !this.mNeedsEndProcessing) {
            this.mParent.endViewTransition(this.mChild);
            this.mOneMoreAnim = true;
        } else {
            this.mNeedsEndProcessing = false;
            this.mParent.post(this);
        }
    }

    /**
     * The scaled overload mirrors the two-argument version, passing scale through to super.
     */
    @Override
    public final boolean getTransformation(long currentTime, Transformation transformation, float scale) {
        this.mNeedsEndProcessing = true;
        if (this.mEnded) {
            return !this.mOneMoreAnim;
        }
        if (!super.getTransformation(currentTime, transformation, scale)) {
            this.mEnded = true;
            OneShotPreDrawListener.add(this.mParent, this);
        }
        return true;
    }
}
