/*
 * Mutable descriptor pairing a fragment with its container id, a detached flag, current and target
 * lifecycle states, and four animation resource ids. Both non-empty constructors start both states
 * at RESUMED and leave the animation ids at zero. The no-argument constructor leaves every field
 * at its default, including null states.
 */
package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentOperation {
    public Fragment fragment;
    public boolean detached;
    public Lifecycle.State currentState;
    public Lifecycle.State targetState;
    public int containerId;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentOperation(int containerId, Fragment fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.detached = false;
        // One assignment sets both states, so the operation starts with no pending lifecycle
        // change.
        this.targetState = this.currentState = Lifecycle.State.RESUMED;
    }

    public FragmentOperation(int containerId, Fragment fragment, int marker) {
        this.containerId = containerId;
        this.fragment = fragment;
        // This variant differs from the two-argument constructor only by setting detached to true.
        this.detached = true;
        this.targetState = this.currentState = Lifecycle.State.RESUMED;
    }

    public FragmentOperation() {
    }
}
