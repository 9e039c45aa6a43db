package app.core;

public final class UnexpectedExceptionLogger {
    public static volatile LogHandler handler;
}
