/*
 * An immutable value holding one raw query segment: order label, content, cash total, source,
 * status, creation time, error flag and details, and a numeric entry id. equals, hashCode and
 * toString all cover the ten fields, so two views are equal only when every field matches.
 * Nullable strings and boxed values are compared with ObjectUtils.areEqual, and the primitive
 * entryId is compared by value.
 */
package app.core;

public final class QueryRawSegmentView {
    public final long entryId;
    public final String errorOriginal;
    public final String errorReason;
    public final Boolean errorFlag;
    public final String createdAt;
    public final String status;
    public final String source;
    public final Integer totalCash;
    public final String content;
    public final String orderLabel;

    /**
     * Arguments are assigned straight to fields with no checks, so null is accepted for any object
     * field, although hashCode later dereferences orderLabel.
     */
    public QueryRawSegmentView(String orderLabel, String content, Integer totalCash, String source, String status, String createdAt, Boolean errorFlag, String errorOriginal, String errorReason, long entryId) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.orderLabel = orderLabel;
        this.content = content;
        this.totalCash = totalCash;
        this.source = source;
        this.status = status;
        this.createdAt = createdAt;
        this.errorFlag = errorFlag;
        this.errorOriginal = errorOriginal;
        this.errorReason = errorReason;
        this.entryId = entryId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryRawSegmentView)) {
            return false;
        }
        QueryRawSegmentView queryRawSegmentView = (QueryRawSegmentView) other;
        if (!ObjectUtils.areEqual(this.orderLabel, queryRawSegmentView.orderLabel)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.content, queryRawSegmentView.content)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.totalCash, queryRawSegmentView.totalCash)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.source, queryRawSegmentView.source)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.status, queryRawSegmentView.status)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.createdAt, queryRawSegmentView.createdAt)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.errorFlag, queryRawSegmentView.errorFlag)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.errorOriginal, queryRawSegmentView.errorOriginal)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.errorReason, queryRawSegmentView.errorReason)) {
            return false;
        }
        // entryId is compared last, and with == because it is a primitive long.
        if (this.entryId == queryRawSegmentView.entryId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing starts from orderLabel.hashCode(), so a null orderLabel throws here. content and
        // the later strings are folded in through CommonUtils.hashCombineString with factor 31.
        int hash = CommonUtils.hashCombineString(this.orderLabel.hashCode() * 31, 31, this.content);
        Integer num = this.totalCash;
        // Boxed totalCash and errorFlag add 0 when null, and each running hash is multiplied by 31
        // before the next field joins.
        int hash2 = CommonUtils.hashCombineString(CommonUtils.hashCombineString(CommonUtils.hashCombineString((hash + (num == null ? 0 : num.hashCode())) * 31,
                31, source), 31, status), 31, createdAt);
        int hash3 = CommonUtils.hashCombineString(CommonUtils.hashCombineString((hash2 + (errorFlag != null ? errorFlag.hashCode() : 0)) * 31, 31, errorOriginal),
                31, errorReason);
        // Long.hashCode folds the high and low halves of entryId together (value ^ value >>> 32),
        // and the result is added without a further multiply.
        return Long.hashCode(entryId) + hash3;
    }

    @Override
    public final String toString() {
        // CommonUtils.buildFive starts the builder with orderLabel and content, and appendFour
        // later adds status and createdAt. The remaining fields are appended directly in
        // constructor order.
        StringBuilder builder = CommonUtils.buildFive("QueryRawSegmentView(orderLabel=", orderLabel, ", content=", content,
                ", totalCash=");
        builder.append(totalCash);
        builder.append(", source=");
        builder.append(source);
        builder.append(", status=");
        CommonUtils.appendFour(builder, status, ", createdAt=", createdAt, "");
        return builder.append(errorFlag).append(", errorOriginal=").append(errorOriginal).append(", errorReason=").append(errorReason)
                .append(", entryId=").append(entryId).append(")").toString();
    }
}
