package app.core;

// Dictionaries.matchRule: how far a region word reaches and which of the two labels it names
public final class MatchOutcome {
    public final int offset;
    public final boolean matchedFirst;
    public final boolean matchedSecond;
    public final boolean normalized;

    public MatchOutcome(int offset, boolean matchedFirst, boolean matchedSecond, boolean normalized) {
        this.offset = offset;
        this.matchedFirst = matchedFirst;
        this.matchedSecond = matchedSecond;
        this.normalized = normalized;
    }
}
