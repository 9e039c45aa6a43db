/*
 * An immutable snapshot of one customer's projection figures for a record date: a record count, a
 * cash total, summary strings, a draw flag, a win/loss tag, a status, and update and settle
 * timestamps. equals compares every one of the sixteen fields, and hashCode folds the same sixteen
 * fields. Because both use the same set, two summaries that are equal always hash alike. toString
 * prints the fields in constructor order.
 */
package app.core;

public final class ProjectionSummary {
    public final String customerName;
    public final boolean hasDraw;
    public final String projectionStatus;
    public final String recordDate;
    public final int recordCount;
    public final String settledAt;
    public final String shortDisplayText;
    public final String summaryProfit;
    public final String summaryProfitStatus;
    public final String summaryProfitSuffix;
    public final String summaryRebate;
    public final String summaryTotal;
    public final String summaryWin;
    public final int totalCash;
    public final String updatedAt;
    public final String winLossTag;

    /**
     * The parameter order is: date, customer, record count, total cash, then total, win, rebate,
     * profit, profit status, profit suffix and short display text, then the draw flag, win/loss
     * tag, status, updatedAt and settledAt. This differs from the field declaration order, so
     * adjacent String arguments are easy to swap by mistake.
     */
    public ProjectionSummary(String str, String str2, int i, int i2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, boolean z, String str10, String str11, String str12, String str13) {
        this.recordDate = str;
        this.customerName = str2;
        this.recordCount = i;
        this.totalCash = i2;
        this.summaryTotal = str3;
        this.summaryWin = str4;
        this.summaryRebate = str5;
        this.summaryProfit = str6;
        this.summaryProfitStatus = str7;
        this.summaryProfitSuffix = str8;
        this.shortDisplayText = str9;
        this.hasDraw = z;
        this.winLossTag = str10;
        this.projectionStatus = str11;
        this.updatedAt = str12;
        this.settledAt = str13;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProjectionSummary) {
                ProjectionSummary projectionSummary = (ProjectionSummary) obj;
                // Each String field is dereferenced on this object, so a null there throws. A null
                // on the other object only makes the result false. The ints and the boolean are
                // compared with ==.
                return this.recordDate.equals(projectionSummary.recordDate) && this.customerName.equals(projectionSummary.customerName) && this.recordCount == projectionSummary.recordCount && this.totalCash == projectionSummary.totalCash && this.summaryTotal.equals(projectionSummary.summaryTotal) && this.summaryWin.equals(projectionSummary.summaryWin) && this.summaryRebate.equals(projectionSummary.summaryRebate) && this.summaryProfit.equals(projectionSummary.summaryProfit) && this.summaryProfitStatus.equals(projectionSummary.summaryProfitStatus) && this.summaryProfitSuffix.equals(projectionSummary.summaryProfitSuffix) && this.shortDisplayText.equals(projectionSummary.shortDisplayText) && this.hasDraw == projectionSummary.hasDraw && this.winLossTag.equals(projectionSummary.winLossTag) && this.projectionStatus.equals(projectionSummary.projectionStatus) && this.updatedAt.equals(projectionSummary.updatedAt) && this.settledAt.equals(projectionSummary.settledAt);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from recordDate's hash times 31 and folds in customerName and then
        // recordCount through the CommonUtils helpers, always with 31.
        int iHashCombineString = CommonUtils.hashCombine(this.recordCount, CommonUtils.hashCombineString(this.recordDate.hashCode() * 31, 31, this.customerName), 31);
        // The remaining fields are folded in constructor order through updatedAt. settledAt's hash
        // is added last, without a further multiply.
        int combined = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineBoolean(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombine(this.totalCash, iHashCombineString, 31), 31, this.summaryTotal), 31, this.summaryWin), 31, this.summaryRebate), 31, this.summaryProfit), 31, this.summaryProfitStatus), 31, this.summaryProfitSuffix), 31, this.shortDisplayText), 31, this.hasDraw), 31, this.winLossTag), 31, this.projectionStatus), 31, this.updatedAt);
        return this.settledAt.hashCode() + combined;
    }

    @Override
    public final String toString() {
        // The output starts with "NameProjectionSummary(recordDate=" and ends with ")".
        StringBuilder sbBuildFive = CommonUtils.buildFive("NameProjectionSummary(recordDate=", this.recordDate, ", customerName=", this.customerName, ", recordCount=");
        sbBuildFive.append(this.recordCount);
        sbBuildFive.append(", totalCash=");
        sbBuildFive.append(this.totalCash);
        sbBuildFive.append(", summaryTotal=");
        CommonUtils.appendFour(sbBuildFive, this.summaryTotal, ", summaryWin=", this.summaryWin, ", summaryRebate=");
        CommonUtils.appendFour(sbBuildFive, this.summaryRebate, ", summaryProfit=", this.summaryProfit, ", summaryProfitStatus=");
        CommonUtils.appendFour(sbBuildFive, this.summaryProfitStatus, ", summaryProfitSuffix=", this.summaryProfitSuffix, ", shortDisplayText=");
        sbBuildFive.append(this.shortDisplayText);
        sbBuildFive.append(", hasDraw=");
        sbBuildFive.append(this.hasDraw);
        sbBuildFive.append(", winLossTag=");
        CommonUtils.appendFour(sbBuildFive, this.winLossTag, ", projectionStatus=", this.projectionStatus, ", updatedAt=");
        return sbBuildFive.append(this.updatedAt).append(", settledAt=").append(this.settledAt).append(")").toString();
    }
}
