package app.core;

public final class FragmentOperation {
    public CancellationSignal fragment;
    public boolean detached;
    public LifecycleState currentState;
    public LifecycleState targetState;
    public int containerId;
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentOperation(int containerId, CancellationSignal fragment) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.detached = false;
        this.targetState = this.currentState = LifecycleState.RESUMED;
    }

    public FragmentOperation(int containerId, CancellationSignal fragment, int marker) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.detached = true;
        this.targetState = this.currentState = LifecycleState.RESUMED;
    }

    public FragmentOperation() {
    }
}
