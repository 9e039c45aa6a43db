package app.core;

// The rules behind NameParser; they were hidden strings and are lost.
public final class NameRules {
}
