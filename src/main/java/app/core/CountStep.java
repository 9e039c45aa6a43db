package app.core;

// kotlin Function4
public interface CountStep {
    Object apply(Object first, Object second, Object third, Object fourth);
}
