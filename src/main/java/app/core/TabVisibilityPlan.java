/*
 * Immutable plan of five flags, four for tab visibility and one for running the query fallback
 * refresh. Two plans are equal exactly when all five flags match. The hash folds the flags in
 * declaration order.
 */
package app.core;

/**
 * Holds boolean visibility flags for the 4 tabs
 * (Input, Query, Stats, Reserved) plus a fallback refresh flag.
 * Data class with `==`, `hashCode`, `toString`.
 */
public final class TabVisibilityPlan {

    public final boolean showInput;
    public final boolean showQuery;
    public final boolean showStats;
    public final boolean showReserved;
    public final boolean shouldRunQueryFallbackRefresh;

    public TabVisibilityPlan(boolean showInput, boolean showQuery, boolean showStats,
                             boolean showReserved, boolean shouldRunQueryFallbackRefresh) {
        this.showInput = showInput;
        this.showQuery = showQuery;
        this.showStats = showStats;
        this.showReserved = showReserved;
        this.shouldRunQueryFallbackRefresh = shouldRunQueryFallbackRefresh;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so instanceof accepts only TabVisibilityPlan itself.
        if (!(o instanceof TabVisibilityPlan)) return false;
        TabVisibilityPlan that = (TabVisibilityPlan) o;
        return showInput == that.showInput
            && showQuery == that.showQuery
            && showStats == that.showStats
            && showReserved == that.showReserved
            && shouldRunQueryFallbackRefresh == that.shouldRunQueryFallbackRefresh;
    }

    @Override
    public int hashCode() {
        // Starts from showInput's hash times 31, then folds in showQuery, showStats and
        // showReserved in that order, each with multiplier 31.
        int result = CommonUtils.hashCombineBoolean(
                CommonUtils.hashCombineBoolean(
                        CommonUtils.hashCombineBoolean(Boolean.hashCode(showInput) * 31, 31, showQuery),
                        31, showStats),
                31, showReserved);
        // The last flag is added without a trailing multiply. Since Boolean.hashCode gives 1231
        // for true and 1237 for false, two plans differing only in this flag have hashes exactly 6
        // apart.
        return Boolean.hashCode(shouldRunQueryFallbackRefresh) + result;
    }

    @Override
    public String toString() {
        return "TabVisibilityPlan(showInput=" + showInput
            + ", showQuery=" + showQuery
            + ", showStats=" + showStats
            + ", showReserved=" + showReserved
            + ", shouldRunQueryFallbackRefresh=" + shouldRunQueryFallbackRefresh
            + ")";
    }
}
