package app.core;

public abstract class Defaults {
    public static volatile Task defaultSettings = NullSupplier.ZERO;
}
