package app.core;

// kotlin Function3
public interface TriFunction {
    Object apply(Object first, Object second, Object third);
}
