/*
 * Unchecked exception that carries a message and the Fragment it concerns, kept in `owner`.
 */
package app.core;

import androidx.fragment.app.Fragment;

public final class OwnedRuntimeException extends RuntimeException {

    public final Fragment owner;

    public OwnedRuntimeException(Fragment owner, String message) {
        super(message);
        this.owner = owner;
    }
}
