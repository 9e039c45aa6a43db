package app.core;

// How a bet text's segments were decided (DomainParser2.buildParseResult)
public enum Outcome2 {
    FOUND,
    MANUAL,
    NONE
}
