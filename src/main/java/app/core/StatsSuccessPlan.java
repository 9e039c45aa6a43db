/*
 * Immutable display strings for a successful stats result: draw label, total, win, rebate, profit
 * with status and suffix, a possibly null summary grid, and detail text. equals compares all nine
 * fields, hashCode folds them with multiplier 31, and toString lists them in constructor order.
 */
package app.core;

public final class StatsSuccessPlan {
    public final String profit;
    public final String profitStatus;
    public final String profitSuffix;
    public final String rebate;
    public final JsonObject summaryGrid;
    public final String total;
    public final String win;
    public final String drawLabel;
    public final String detailDisplayText;

    public StatsSuccessPlan(String drawLabel, String total, String win, String rebate, String profit, String profitStatus, String profitSuffix, JsonObject summaryGrid, String detailDisplayText) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // drawLabel must be non-null. hashCode also calls detailDisplayText.hashCode directly, so
        // that field needs a value too; the other strings go through hashCombineString instead.
        drawLabel.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.drawLabel = drawLabel;
        this.total = total;
        this.win = win;
        this.rebate = rebate;
        this.profit = profit;
        this.profitStatus = profitStatus;
        this.profitSuffix = profitSuffix;
        this.summaryGrid = summaryGrid;
        this.detailDisplayText = detailDisplayText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsSuccessPlan)) {
            return false;
        }
        StatsSuccessPlan plan = (StatsSuccessPlan) other;
        // Fields are compared in constructor order, each through ObjectUtils.equal, the grid
        // included.
        return ObjectUtils.equal(this.drawLabel, plan.drawLabel) && ObjectUtils.equal(this.total, plan.total) && ObjectUtils.equal(this.win, plan.win) && ObjectUtils.equal(this.rebate, plan.rebate) && ObjectUtils.equal(this.profit, plan.profit) && ObjectUtils.equal(this.profitStatus, plan.profitStatus) && ObjectUtils.equal(this.profitSuffix, plan.profitSuffix) && ObjectUtils.equal(this.summaryGrid, plan.summaryGrid) && ObjectUtils.equal(this.detailDisplayText, plan.detailDisplayText);
    }

    @Override
    public final int hashCode() {
        // The seed is drawLabel's hash times 31. Each nested hashCombineString call then folds in
        // one more field with multiplier 31, from total through profitSuffix.
        int hashCodeCombineString = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(this.drawLabel.hashCode() * 31, 31, this.total), 31, this.win), 31, this.rebate), 31, this.profit), 31, this.profitStatus), 31, this.profitSuffix);
        JsonObject jsonObject = this.summaryGrid;
        // A null summaryGrid counts as 0. The running sum is multiplied by 31 once more before
        // detailDisplayText's hash is added.
        return (((hashCodeCombineString + (jsonObject == null ? 0 : jsonObject.hashCode())) * 31) + this.detailDisplayText.hashCode());
    }

    @Override
    public final String toString() {
        // The label literals alternate with the field values, so the text runs from
        // "StatsSuccessPlan(drawLabel=" through each field to a closing ")".
        StringBuilder builderBuildFive = CommonUtils.buildFive("StatsSuccessPlan(drawLabel=", this.drawLabel, ", total=", this.total, ", win=");
        CommonUtils.appendFour(builderBuildFive, this.win, ", rebate=", this.rebate, ", profit=");
        CommonUtils.appendFour(builderBuildFive, this.profit, ", profitStatus=", this.profitStatus, ", profitSuffix=");
        builderBuildFive.append(this.profitSuffix);
        builderBuildFive.append(", summaryGrid=");
        builderBuildFive.append(this.summaryGrid);
        builderBuildFive.append(", detailDisplayText=");
        return CommonUtils.appendTwo(builderBuildFive, this.detailDisplayText, ")");
    }
}
