package app.core;

// kotlin Function0
public interface Task {
    Object execute();
}
