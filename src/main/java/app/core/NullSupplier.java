/*
 * Task whose execute returns null for every kind. The shared ZERO and ONE instances differ only in
 * their kind field.
 */
package app.core;

public final class NullSupplier implements Task {
    public static final NullSupplier ZERO = new NullSupplier(0);
    public static final NullSupplier ONE = new NullSupplier(1);
    public final int kind;

    public NullSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }
}
