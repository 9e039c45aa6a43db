package app.core;

// Event: the odds changed, so stored projections are out of date.
public final class StatsProjectionInvalidate {
    public static final StatsProjectionInvalidate INSTANCE = new StatsProjectionInvalidate();
}
