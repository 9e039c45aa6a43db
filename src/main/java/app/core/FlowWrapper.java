package app.core;

// ActivityValueProvider kind 5: wraps the activity's dp conversion (ActivityActionRunner kind 14).
public final class FlowWrapper {
    public final ActivityActionRunner dimenProvider;

    public FlowWrapper(ActivityActionRunner dimenProvider) {
        this.dimenProvider = dimenProvider;
    }
}
