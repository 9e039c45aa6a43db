/*
 * Receives a result object and exposes a coroutine context.
 */
package app.core;

public interface ResultSource {
    void onResult(Object object);

    kotlin.coroutines.CoroutineContext getResult();
}
