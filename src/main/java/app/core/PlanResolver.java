package app.core;

// The resolver object ConfigStore.buildQueryResponse holds (its members are PlanResolverCore's).
public final class PlanResolver extends PlanResolverCore {
    public static final PlanResolver INSTANCE = new PlanResolver();
}
