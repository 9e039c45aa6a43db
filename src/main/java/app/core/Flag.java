/*
 * Holds one immutable boolean. Both constructors set only that flag, and the second ignores its
 * int argument.
 */
package app.core;

public final class Flag {
    public final boolean enabled;

    public Flag(boolean enabled) {
        this.enabled = enabled;
    }

    public Flag(int unused, boolean enabled) {
        this.enabled = enabled;
    }
}
