package app.core;

// BetSettler's decision on one bet record.
public enum Verdict {
    ACCEPT,
    REJECT,
    SKIP;
}
