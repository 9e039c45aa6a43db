package app.core;

// NameResolver's answer: the canonical name and whether one was found
public final class ResolvedName {
    public final String value;
    public final boolean resolved;

    public ResolvedName(String value, boolean resolved) {
        this.value = value;
        this.resolved = resolved;
    }
}
