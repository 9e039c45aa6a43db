package app.core;

public interface LogHandler {
    void handle(String message);
}
