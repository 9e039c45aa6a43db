/*
 * Immutable record for one entry: date, customer, raw input text, creation time, cash total, order
 * label, source, status, an optional prize flag and two error texts. It compares, hashes and
 * prints by value over all twelve fields. equals calls equals directly on each String field, so
 * those fields must be non-null for comparison to work. prizeWon is the one field compared through
 * the null-tolerant ObjectUtils.equal. hashCode folds the fields in declaration order with
 * multiplier 31, so equal records hash equally.
 */
package app.core;

public final class EntryRecord {
    public final long id;
    public final String recordDate;
    public final String customerName;
    public final String rawInputText;
    public final String createdAt;
    public final int totalCash;
    public final String orderLabel;
    public final String entrySource;
    public final String entryStatus;
    /**
     * Boxed so it may be null; a null value contributes 0 to the hash and prints as "null".
     */
    public final Boolean prizeWon;
    public final String errorOriginalText;
    public final String errorReasonText;

    public EntryRecord(long id, String recordDate, String customerName, String rawInputText, String createdAt, int totalCash, String orderLabel, String entrySource, String entryStatus, Boolean prizeWon, String errorOriginalText, String errorReasonText) {
        this.id = id;
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.rawInputText = rawInputText;
        this.createdAt = createdAt;
        this.totalCash = totalCash;
        this.orderLabel = orderLabel;
        this.entrySource = entrySource;
        this.entryStatus = entryStatus;
        this.prizeWon = prizeWon;
        this.errorOriginalText = errorOriginalText;
        this.errorReasonText = errorReasonText;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EntryRecord)) {
            return false;
        }
        EntryRecord that = (EntryRecord) other;
        // Every String is dereferenced on this side, so a null String field here throws
        // NullPointerException rather than returning false.
        return this.id == that.id && this.recordDate.equals(that.recordDate) && this.customerName.equals(that.customerName) && this.rawInputText.equals(that.rawInputText) && this.createdAt.equals(that.createdAt) && this.totalCash == that.totalCash && this.orderLabel.equals(that.orderLabel) && this.entrySource.equals(that.entrySource) && this.entryStatus.equals(that.entryStatus) && ObjectUtils.equal(this.prizeWon, that.prizeWon) && this.errorOriginalText.equals(that.errorOriginalText) && this.errorReasonText.equals(that.errorReasonText);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the id and is multiplied by 31 before the first string is folded
        // in, following the usual 31-multiplier chain.
        int result = Long.hashCode(this.id);
        int seed = result * 31;
        String date = this.recordDate;
        String customer = this.customerName;
        String rawText = this.rawInputText;
        // Each hashCombineString call folds the next string into the running value with multiplier
        // 31, in field order: date, then customer, then raw text.
        int datePart = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(seed, 31, date), 31, customer), 31, rawText);
        String created = this.createdAt;
        // totalCash is folded in right after createdAt; note that hashCombine takes the int value
        // first, unlike hashCombineString.
        int cashPart = CommonUtils.hashCombine(this.totalCash, CommonUtils.hashCombineString(datePart, 31, created), 31);
        String label = this.orderLabel;
        String source = this.entrySource;
        String status = this.entryStatus;
        int statusPart = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString(cashPart, 31, label), 31, source), 31, status);
        Boolean prize = this.prizeWon;
        int prizeHash = prize == null ? 0 : prize.hashCode();
        String originalText = this.errorOriginalText;
        // The prize hash is added before the multiply, so a null prize and a prize whose hash is 0
        // land on the same value at this step.
        int errorPart = CommonUtils.hashCombineString((statusPart + prizeHash) * 31, 31, originalText);
        // errorReasonText is added last with no further multiply, ending the chain.
        return this.errorReasonText.hashCode() + errorPart;
    }

    @Override
    public final String toString() {
        // The printed label is "EntryRow", not the class name; each appendFour call writes two
        // label/value pairs.
        StringBuilder builder = new StringBuilder("EntryRow(id=");
        builder.append(this.id);
        builder.append(", recordDate=");
        builder.append(this.recordDate);
        CommonUtils.appendFour(builder, ", customerName=", this.customerName, ", rawInputText=", this.rawInputText);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", totalCash=");
        builder.append(this.totalCash);
        CommonUtils.appendFour(builder, ", orderLabel=", this.orderLabel, ", entrySource=", this.entrySource);
        builder.append(", entryStatus=");
        builder.append(this.entryStatus);
        builder.append(", prizeWon=");
        builder.append(this.prizeWon);
        CommonUtils.appendFour(builder, ", errorOriginalText=", this.errorOriginalText, ", errorReasonText=", this.errorReasonText);
        return builder.append(")").toString();
    }
}
