/*
 * Stateless singleton subtype of SealedBase: any two ActivatedState instances compare equal, hash
 * to one fixed constant and print as Activated.
 */
package app.core;

public final class ActivatedState extends SealedBase {
    public static final ActivatedState INSTANCE = new ActivatedState();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActivatedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1173010565;
    }

    @Override
    public final String toString() {
        return "Activated";
    }
}
