/*
 * Fixed set of three constants with ordinals 0 to 2.
 */
package app.core;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
