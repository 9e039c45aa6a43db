/*
 * Immutable snapshot of one customer's projection for one record date, with 26 fields covering
 * counts, display text, summary figures, detail JSON blobs and version stamps. The summary fields,
 * the grid JSON, the win/loss tag and the rebate version match the columns that DbWriteAction
 * rewrites in the by-name projection table. Equality, hashing and the text form span every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields are declared in the same order as the constructor parameters, so a new field must be
 * added in both places and also in equals, hashCode and toString, or copies will compare or hash
 * inconsistently.
 */
public final class NameProjection {
    public final String customerName;
    public final String detailDisplayText;
    public final String detailNumberRowsJson;
    public final String detailStreamJson;
    public final String detailTextRowsJson;
    public final String displayText;
    public final String drawVersion;
    public final String formatterVersion;
    /**
     * This is the only boolean field. Together with recordCount and totalCash it is one of three
     * primitives and cannot be null.
     */
    public final boolean hasDraw;
    public final String inputLastAt;
    public final String oddsVersion;
    public final String projectionStatus;
    public final String projectionVersion;
    /**
     * Plain int count with no range check here. A negative value is stored as given.
     */
    public final int recordCount;
    public final String recordDate;
    /**
     * Compared null-tolerantly in equals. DbWriteAction writes the matching column as the text of
     * a double.
     */
    public final String rebateVersion;
    public final String settledAt;
    public final String summaryGridJson;
    public final String summaryProfit;
    public final String summaryProfitStatus;
    public final String summaryProfitSuffix;
    public final String summaryRebate;
    public final String summaryTotal;
    public final String summaryWin;
    public final int totalCash;
    public final String winLossTag;

    /**
     * Stores every argument without validation or copying. Strings are immutable, so the object is
     * fully immutable once built.
     */
    public NameProjection(String recordDate, String customerName, int recordCount, int totalCash, String displayText, String summaryTotal, String summaryWin, String summaryRebate, String summaryProfit, String summaryProfitStatus, String summaryProfitSuffix, boolean hasDraw, String detailDisplayText, String detailStreamJson, String detailNumberRowsJson, String detailTextRowsJson, String summaryGridJson, String winLossTag, String inputLastAt, String projectionStatus, String drawVersion, String rebateVersion, String formatterVersion, String oddsVersion, String projectionVersion, String settledAt) {
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.recordCount = recordCount;
        this.totalCash = totalCash;
        this.displayText = displayText;
        this.summaryTotal = summaryTotal;
        this.summaryWin = summaryWin;
        this.summaryRebate = summaryRebate;
        this.summaryProfit = summaryProfit;
        this.summaryProfitStatus = summaryProfitStatus;
        this.summaryProfitSuffix = summaryProfitSuffix;
        this.hasDraw = hasDraw;
        this.detailDisplayText = detailDisplayText;
        this.detailStreamJson = detailStreamJson;
        this.detailNumberRowsJson = detailNumberRowsJson;
        this.detailTextRowsJson = detailTextRowsJson;
        this.summaryGridJson = summaryGridJson;
        this.winLossTag = winLossTag;
        this.inputLastAt = inputLastAt;
        this.projectionStatus = projectionStatus;
        this.drawVersion = drawVersion;
        this.rebateVersion = rebateVersion;
        this.formatterVersion = formatterVersion;
        this.oddsVersion = oddsVersion;
        this.projectionVersion = projectionVersion;
        this.settledAt = settledAt;
    }

    /**
     * Identity short-circuits first. After that, any other type returns false and never throws.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NameProjection)) {
            return false;
        }
        NameProjection nameProjection = (NameProjection) other;
        // The first 19 fields are compared with direct equals or ==, so those string fields must
        // be non-null. The last seven, from projectionStatus through settledAt, use null-tolerant
        // comparison, so they may be null in either object.
        return this.recordDate.equals(nameProjection.recordDate) && this.customerName.equals(nameProjection.customerName) && this.recordCount == nameProjection.recordCount && this.totalCash == nameProjection.totalCash && this.displayText.equals(nameProjection.displayText) && this.summaryTotal.equals(nameProjection.summaryTotal) && this.summaryWin.equals(nameProjection.summaryWin) && this.summaryRebate.equals(nameProjection.summaryRebate) && this.summaryProfit.equals(nameProjection.summaryProfit) && this.summaryProfitStatus.equals(nameProjection.summaryProfitStatus) && this.summaryProfitSuffix.equals(nameProjection.summaryProfitSuffix) && this.hasDraw == nameProjection.hasDraw && this.detailDisplayText.equals(nameProjection.detailDisplayText) && this.detailStreamJson.equals(nameProjection.detailStreamJson) && this.detailNumberRowsJson.equals(nameProjection.detailNumberRowsJson) && this.detailTextRowsJson.equals(nameProjection.detailTextRowsJson) && this.summaryGridJson.equals(nameProjection.summaryGridJson) && this.winLossTag.equals(nameProjection.winLossTag) && this.inputLastAt.equals(nameProjection.inputLastAt) && Intrinsics.areEqual(this.projectionStatus, nameProjection.projectionStatus) && Intrinsics.areEqual(this.drawVersion, nameProjection.drawVersion) && Intrinsics.areEqual(this.rebateVersion, nameProjection.rebateVersion) && Intrinsics.areEqual(this.formatterVersion, nameProjection.formatterVersion) && Intrinsics.areEqual(this.oddsVersion, nameProjection.oddsVersion) && Intrinsics.areEqual(this.projectionVersion, nameProjection.projectionVersion) && Intrinsics.areEqual(this.settledAt, nameProjection.settledAt);
    }

    public int hashCode() {
        // Folds the 26 fields with multiplier 31 in declaration order, with hasDraw hashed through
        // Boolean.hashCode. Every string field is dereferenced here, including the seven that
        // equals tolerates as null, so hashing requires all of them to be non-null.
        return (((((((((((((((((((((((((((((((((((((((((((((((((this.recordDate.hashCode() * 31) + this.customerName.hashCode()) * 31) + this.recordCount) * 31) + this.totalCash) * 31) + this.displayText.hashCode()) * 31) + this.summaryTotal.hashCode()) * 31) + this.summaryWin.hashCode()) * 31) + this.summaryRebate.hashCode()) * 31) + this.summaryProfit.hashCode()) * 31) + this.summaryProfitStatus.hashCode()) * 31) + this.summaryProfitSuffix.hashCode()) * 31) + Boolean.hashCode(this.hasDraw)) * 31) + this.detailDisplayText.hashCode()) * 31) + this.detailStreamJson.hashCode()) * 31) + this.detailNumberRowsJson.hashCode()) * 31) + this.detailTextRowsJson.hashCode()) * 31) + this.summaryGridJson.hashCode()) * 31) + this.winLossTag.hashCode()) * 31) + this.inputLastAt.hashCode()) * 31) + this.projectionStatus.hashCode()) * 31) + this.drawVersion.hashCode()) * 31) + this.rebateVersion.hashCode()) * 31) + this.formatterVersion.hashCode()) * 31) + this.oddsVersion.hashCode()) * 31) + this.projectionVersion.hashCode()) * 31) + this.settledAt.hashCode();
    }

    public String toString() {
        // Lists the fields in declaration order. The JSON blobs are included in full, so the
        // output can be long.
        return "NameProjection(recordDate=" + this.recordDate + ", customerName=" + this.customerName + ", recordCount=" + this.recordCount + ", totalCash=" + this.totalCash + ", displayText=" + this.displayText + ", summaryTotal=" + this.summaryTotal + ", summaryWin=" + this.summaryWin + ", summaryRebate=" + this.summaryRebate + ", summaryProfit=" + this.summaryProfit + ", summaryProfitStatus=" + this.summaryProfitStatus + ", summaryProfitSuffix=" + this.summaryProfitSuffix + ", hasDraw=" + this.hasDraw + ", detailDisplayText=" + this.detailDisplayText + ", detailStreamJson=" + this.detailStreamJson + ", detailNumberRowsJson=" + this.detailNumberRowsJson + ", detailTextRowsJson=" + this.detailTextRowsJson + ", summaryGridJson=" + this.summaryGridJson + ", winLossTag=" + this.winLossTag + ", inputLastAt=" + this.inputLastAt + ", projectionStatus=" + this.projectionStatus + ", drawVersion=" + this.drawVersion + ", rebateVersion=" + this.rebateVersion + ", formatterVersion=" + this.formatterVersion + ", oddsVersion=" + this.oddsVersion + ", projectionVersion=" + this.projectionVersion + ", settledAt=" + this.settledAt + ")";
    }
}
