package app.core;

public abstract class SealedBase {
}
