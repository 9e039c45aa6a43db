/*
 * Callback taking a Provider2 result and a lifecycle event.
 */
package app.core;

public interface ResultCallback {
    void onResult(Provider2 result, androidx.lifecycle.Lifecycle.Event raw);
}
