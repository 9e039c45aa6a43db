package app.core;

// The bottom navigation's tabs. Callers name the same tabs under other names as well: the query tab
// is the one whose opening starts the debounced query (ActivityDispatcher kind 1: ACTIVE), and the tab
// buttons' listeners (MainClickListener kinds 2-5) name them TAB_FIRST, TAB_SECOND, TAB_STATS, TAB_LAST.
public enum Messages {
    INPUT,
    QUERY,
    STATISTICS,
    OTHER;

    public static final Messages ACTIVE = QUERY;
    public static final Messages TAB_FIRST = INPUT;
    public static final Messages TAB_SECOND = QUERY;
    public static final Messages TAB_STATS = STATISTICS;
    public static final Messages TAB_LAST = OTHER;
}
