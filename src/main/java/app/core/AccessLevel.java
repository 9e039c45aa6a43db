package app.core;

// The status of a batch-import row (ClipItem.status): NONE a row as imported or edited, DEFAULT a row the
// import flagged (its message says why). ButtonActionHandler names it ItemKind.
public enum AccessLevel {
    NONE,
    DEFAULT;
}
