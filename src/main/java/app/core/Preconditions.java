package app.core;

// The throws of the library copies' argument and state checks.
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalStateMessage(String message) {
        throw new IllegalStateException(message);
    }

    // an element cast to a class this build does not have
    public static void throwClassCast() {
        throw new ClassCastException();
    }

    public static void fail() {
        throw new ClassCastException();
    }
}
