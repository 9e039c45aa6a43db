package app.core;

// ParsedResult's kind; the texts that chose PRIMARY/SECONDARY are hidden.
public enum ResultKind {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
