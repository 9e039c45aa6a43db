package app.core;

public final class UpdateResult {
    public static final UpdateResult WAITING = new UpdateResult();
}
