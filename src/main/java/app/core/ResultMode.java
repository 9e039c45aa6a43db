package app.core;

// The mode RegexMatcher.loadResult asks in (its name goes to the bridge) and parseResult reads back; the texts
// that chose PRIMARY/SECONDARY are hidden.
public enum ResultMode {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
