package app.core;

// A row of proj_stats_by_region (RegexMatcher.readRegionSummary): a region's day totals and its projection state.
public final class ProjectionRecord {
    public final String recordDate;
    public final String regionCode;
    public final String summaryText;
    public final String summaryTotal;
    public final String summaryWin;
    public final String summaryRebate;
    public final String summaryProfit;
    public final String summaryProfitStatus;
    public final String summaryProfitSuffix;
    public final boolean settled;
    public final String detailDisplayText;
    public final String detailStreamJson;
    public final String detailNumberRowsJson;
    public final String detailTextRowsJson;
    public final String summaryGridJson;
    public final String state;
    public final String drawVersion;
    public final String formatterVersion;
    public final String oddsVersion;
    public final String projectionVersion;
    public final String settledAt;

    public ProjectionRecord(String recordDate, String regionCode, String summaryText, String summaryTotal,
            String summaryWin, String summaryRebate, String summaryProfit, String summaryProfitStatus,
            String summaryProfitSuffix, boolean hasDraw, String detailDisplayText, String detailStreamJson,
            String detailNumberRowsJson, String detailTextRowsJson, String summaryGridJson, String projectionStatus,
            String drawVersion, String formatterVersion, String oddsVersion, String projectionVersion, String settledAt) {
        this.recordDate = recordDate;
        this.regionCode = regionCode;
        this.summaryText = summaryText;
        this.summaryTotal = summaryTotal;
        this.summaryWin = summaryWin;
        this.summaryRebate = summaryRebate;
        this.summaryProfit = summaryProfit;
        this.summaryProfitStatus = summaryProfitStatus;
        this.summaryProfitSuffix = summaryProfitSuffix;
        this.settled = hasDraw;
        this.detailDisplayText = detailDisplayText;
        this.detailStreamJson = detailStreamJson;
        this.detailNumberRowsJson = detailNumberRowsJson;
        this.detailTextRowsJson = detailTextRowsJson;
        this.summaryGridJson = summaryGridJson;
        this.state = projectionStatus;
        this.drawVersion = drawVersion;
        this.formatterVersion = formatterVersion;
        this.oddsVersion = oddsVersion;
        this.projectionVersion = projectionVersion;
        this.settledAt = settledAt;
    }

    @Override
    public String toString() {
        return "ProjectionRecord(recordDate=" + recordDate + ", regionCode=" + regionCode + ", summaryTotal=" + summaryTotal
                + ", hasDraw=" + settled + ", projectionStatus=" + state + ")";
    }
}
