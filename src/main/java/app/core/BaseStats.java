package app.core;

public abstract class BaseStats {
    public static AtomicOps updater;
}
