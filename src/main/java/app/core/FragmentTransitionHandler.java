/*
 * Holds a fragment manager and, on request, abandons the animation state held in its eVar.
 * dismissPendingAnimation stops and ends that state, adds a FragmentAction to its action list and
 * completes it. It then calls two manager methods with the DgRdiAm flag set to true around them,
 * and finally clears eVar. The listener, pending flag and callback list are only initialised in
 * this file.
 */
package app.core;

import androidx.fragment.app.dkNBpzF;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentTransitionHandler {
    public final dkNBpzF fragmentManager;
    public Task listener;
    public boolean pending;
    public final CopyOnWriteArrayList callbacks;

    public FragmentTransitionHandler(dkNBpzF fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.pending = false;
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    public final void dismissPendingAnimation() {
        if (dkNBpzF.LASnsj(3)) {
            Objects.toString(this.fragmentManager);
        }
        if (dkNBpzF.LASnsj(3)) {
            Objects.toString(this.fragmentManager.eVar);
        }
        // With no eVar state there is nothing to dismiss, and the call does nothing.
        if (this.fragmentManager.eVar != null) {
            this.fragmentManager.eVar.running = false;
            this.fragmentManager.eVar.end();
            AnimationState animationState = this.fragmentManager.eVar;
            FragmentAction action = new FragmentAction(6, this.fragmentManager);
            // The action list is created on first use, so the first added action allocates it.
            if (animationState.actions == null) {
                animationState.actions = new ArrayList<>();
            }
            animationState.actions.add(action);
            this.fragmentManager.eVar.complete(false, true);
            this.fragmentManager.DgRdiAm = true;
            this.fragmentManager.YsuJf(true);
            this.fragmentManager.gDcHG();
            // DgRdiAm is reset and eVar cleared afterwards, so a second call finds no state and
            // does nothing.
            this.fragmentManager.DgRdiAm = false;
            this.fragmentManager.eVar = null;
        }
    }
}
