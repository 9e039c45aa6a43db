package app.core;

public final class EmptyStateCreator extends AbsSavedState {
}
