/*
 * Exposes an androidx Lifecycle, so callers can observe or query its owner's lifecycle state.
 */
package app.core;

public interface Provider2 {

    androidx.lifecycle.Lifecycle getStateHolder();
}
