package app.core;

// Result of PlanResolver.checkParts: whether the draw parts were found and whether they still need saving.
public final class PartsCheck {
    public final boolean found;
    public final boolean needsSave;

    public PartsCheck(boolean found, boolean needsSave) {
        this.found = found;
        this.needsSave = needsSave;
    }
}
