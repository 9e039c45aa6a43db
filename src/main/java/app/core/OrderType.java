package app.core;

// The statistics order (MainClickListener kind 1); a reset of the pages puts it back to the default (ALL).
public enum OrderType {
    MOST,
    LEAST,
    DEFAULT;

    public static final OrderType ALL = DEFAULT;
}
