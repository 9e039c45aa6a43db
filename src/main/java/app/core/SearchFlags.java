/*
 * Mutable holder of three boolean switches and a count, with no logic of its own.
 */
package app.core;

public final class SearchFlags {
    public boolean strict;
    public int count;
    public boolean ignoreCase;
    public boolean enabled;
}
