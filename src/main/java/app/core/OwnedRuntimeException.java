package app.core;

public final class OwnedRuntimeException extends RuntimeException {

    public final CancellationSignal owner;

    public OwnedRuntimeException(CancellationSignal owner, String message) {
        super(message);
        this.owner = owner;
    }
}
