package app.core;

public interface Provider2 {

    StateHolder getStateHolder();
}
