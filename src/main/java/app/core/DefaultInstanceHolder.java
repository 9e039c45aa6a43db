/*
 * Holds one shared InstanceTracker instance, created when the class is loaded.
 */
package app.core;

public final class DefaultInstanceHolder extends InstanceTracker {
    public static final DefaultInstanceHolder DEFAULT_INSTANCE_HOLDER = new DefaultInstanceHolder();
}
