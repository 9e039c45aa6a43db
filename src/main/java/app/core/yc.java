package app.core;

public final class yc implements Tag {
    public final Class dkNBpzF;

    public yc(Class cls) {
        this.dkNBpzF = cls;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof yc) && this.dkNBpzF.equals(((yc) obj).dkNBpzF);
    }

    public final int hashCode() {
        return this.dkNBpzF.hashCode();
    }

    public final String toString() {
        Class cls = this.dkNBpzF;
        return cls + " (Kotlin reflection is not available)";
    }
}
