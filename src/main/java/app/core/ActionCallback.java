package app.core;

// kotlin Function1
public interface ActionCallback {
    Object invoke(Object argument);
}
