package app.core;

public final class Logger {
    public static volatile LogHandler handler;

    public static void log(String message) {
        LogHandler current = handler;
        if (current != null) {
            current.handle(message);
        }
    }
}
