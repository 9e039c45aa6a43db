/*
 * A single volatile default ContextHolder, starting as ContextHolder.REF and visible across
 * threads.
 */
package app.core;

public abstract class Defaults {
    public static volatile ContextHolder defaultSettings = ContextHolder.REF;
}
