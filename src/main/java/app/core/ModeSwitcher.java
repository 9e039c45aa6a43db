package app.core;

// The query mode step of MainClickListener2's default kind: whether the mode changes, and to which.
public final class ModeSwitcher {
    public final boolean changed;
    public final QueryModeManager newMode;

    public ModeSwitcher(boolean changed, QueryModeManager newMode) {
        this.changed = changed;
        this.newMode = newMode;
    }
}
