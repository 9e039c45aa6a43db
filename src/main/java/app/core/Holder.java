package app.core;

// The companion instance of a class whose members are static (EntryCounter.SHARED, ReportAnalyzer.SHARED).
public final class Holder {
}
