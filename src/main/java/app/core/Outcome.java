package app.core;

// The money line of a name's day as Sets.buildResult computes it from the totals and the rebate; DbWriteAction
// stores it (rebate, profit, its status and suffix, the win/loss tag) into the projection tables.
public final class Outcome {
    public final String summaryTotal;
    public final String summaryWin;
    public final String summaryRebate;
    public final String summaryProfit;
    public final String summaryProfitStatus;
    public final String summaryProfitSuffix;
    public final String winLossTag;

    public Outcome(String summaryTotal, String summaryWin, String summaryRebate, String summaryProfit,
            String summaryProfitStatus, String summaryProfitSuffix, String winLossTag) {
        this.summaryTotal = summaryTotal;
        this.summaryWin = summaryWin;
        this.summaryRebate = summaryRebate;
        this.summaryProfit = summaryProfit;
        this.summaryProfitStatus = summaryProfitStatus;
        this.summaryProfitSuffix = summaryProfitSuffix;
        this.winLossTag = winLossTag;
    }

    @Override
    public String toString() {
        return "Outcome(summaryTotal=" + summaryTotal + ", summaryWin=" + summaryWin + ", summaryRebate=" + summaryRebate
                + ", summaryProfit=" + summaryProfit + ", summaryProfitStatus=" + summaryProfitStatus
                + ", summaryProfitSuffix=" + summaryProfitSuffix + ", winLossTag=" + winLossTag + ")";
    }
}
