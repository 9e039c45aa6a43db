/*
 * Immutable value holder for a cash total, several summary text fields, a draw flag, a win/loss
 * tag and a rebate percentage, with field-by-field equality, hashing and a readable text form.
 * equals and hashCode read the same nine fields, so two instances that compare equal also hash
 * alike and can serve as map keys or set members.
 */
package app.core;

public final class CashInput {
    public final int totalCash;
    public final String summaryTotal;
    public final String summaryWin;
    public final boolean hasDraw;
    public final String summaryProfit;
    public final String summaryProfitStatus;
    public final String summaryProfitSuffix;
    public final String winLossTag;
    public final double rebatePercent;

    /**
     * The money argument is stored as totalCash. The string arguments are expected to be non-null,
     * because equals calls methods on this object's strings directly.
     */
    public CashInput(int money, String summaryTotal, String summaryWin, boolean hasDraw, String summaryProfit, String summaryProfitStatus, String summaryProfitSuffix, String winLossTag, double rebatePercent) {
        this.totalCash = money;
        this.summaryTotal = summaryTotal;
        this.summaryWin = summaryWin;
        this.hasDraw = hasDraw;
        this.summaryProfit = summaryProfit;
        this.summaryProfitStatus = summaryProfitStatus;
        this.summaryProfitSuffix = summaryProfitSuffix;
        this.winLossTag = winLossTag;
        this.rebatePercent = rebatePercent;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CashInput)) return false;
        CashInput cashInput = (CashInput) obj;
        if (this.totalCash != cashInput.totalCash) return false;
        if (!this.summaryTotal.equals(cashInput.summaryTotal)) return false;
        if (!this.summaryWin.equals(cashInput.summaryWin)) return false;
        if (this.hasDraw != cashInput.hasDraw) return false;
        if (!this.summaryProfit.equals(cashInput.summaryProfit)) return false;
        if (!this.summaryProfitStatus.equals(cashInput.summaryProfitStatus)) return false;
        if (!this.summaryProfitSuffix.equals(cashInput.summaryProfitSuffix)) return false;
        if (!this.winLossTag.equals(cashInput.winLossTag)) return false;
        return Double.compare(this.rebatePercent, cashInput.rebatePercent) == 0;
    }

    @Override
    public int hashCode() {
        // The combiners nest innermost-first, so hashing starts from the int hash times 31 and
        // folds in each later field in declaration order. Each step receives the running value,
        // the constant 31 and the next field. The double's hash is added at the end rather than
        // folded in.
        return CommonUtils.hashCombineString(
            CommonUtils.hashCombineString(
                CommonUtils.hashCombineString(
                    CommonUtils.hashCombineString(
                        CommonUtils.hashCombineBoolean(
                            CommonUtils.hashCombineString(
                                CommonUtils.hashCombineString(
                                    Integer.hashCode(this.totalCash) * 31,
                                    31,
                                    this.summaryTotal),
                                31,
                                this.summaryWin),
                            31,
                            this.hasDraw),
                        31,
                        this.summaryProfit),
                    31,
                    this.summaryProfitStatus),
                31,
                this.summaryProfitSuffix),
            31,
            this.winLossTag)
            + Double.hashCode(this.rebatePercent);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Input(totalCash=");
        sb.append(this.totalCash);
        sb.append(", summaryTotal=");
        sb.append(this.summaryTotal);
        sb.append(", summaryWin=");
        sb.append(this.summaryWin);
        sb.append(", hasDraw=");
        sb.append(this.hasDraw);
        sb.append(", summaryProfit=");
        // Each appendFour call appends a value followed by the label of the next field, so the
        // text lists the fields in declaration order.
        CommonUtils.appendFour(sb, this.summaryProfit, ", summaryProfitStatus=", this.summaryProfitStatus, ", summaryProfitSuffix=");
        CommonUtils.appendFour(sb, this.summaryProfitSuffix, ", winLossTag=", this.winLossTag, ", rebatePercent=");
        sb.append(this.rebatePercent);
        sb.append(")");
        return sb.toString();
    }
}
