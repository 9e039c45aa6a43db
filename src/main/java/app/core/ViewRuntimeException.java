/*
 * An AndroidRuntimeException that carries only a message, with no cause.
 */
package app.core;

import android.util.AndroidRuntimeException;

public final class ViewRuntimeException extends AndroidRuntimeException {
    public ViewRuntimeException(String message) {
        super(message);
    }
}
