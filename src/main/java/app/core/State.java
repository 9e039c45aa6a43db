package app.core;

// ReleaseMatcher.buildReport's line mode: plain lines, split lines, date lines
public enum State {
    DEFAULT,
    SPLIT,
    DATE
}
