/*
 * Immutable value object holding one customer's detail projection for a record date: display
 * texts, several JSON strings and an update timestamp. Most field names match columns of the
 * proj_query_detail table written in DatabaseWriteAction. The two exceptions are the editor text
 * and the segment totals. equals, hashCode and toString all cover the same twelve fields, so
 * instances compare by content.
 */
package app.core;

/** 名称投影详情数据模型。 */
public final class NameProjectionDetail {

    /**
     * Together with customerName, matches the record_date and customer_name pair that keys
     * detail-row updates in DatabaseWriteAction.
     */
    public final String recordDate;
    public final String customerName;
    public final String fullDisplayText;
    public final String detailDisplayText;
    public final String detailStreamJson;
    public final String detailNumberRowsJson;
    public final String detailTextRowsJson;
    public final String summaryGridJson;
    public final String editorDetailText;
    public final String detailSegmentTotalsJson;
    public final String detailTicketsJson;
    public final String updatedAt;

    /**
     * No argument is checked here; a null field makes equals or hashCode throw
     * NullPointerException once that field is reached.
     */
    public NameProjectionDetail(String recordDate, String customerName, String fullDisplayText, String detailDisplayText, String detailStreamJson, String detailNumberRowsJson, String detailTextRowsJson, String summaryGridJson, String editorDetailText, String detailSegmentTotalsJson, String detailTicketsJson, String updatedAt) {
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.fullDisplayText = fullDisplayText;
        this.detailDisplayText = detailDisplayText;
        this.detailStreamJson = detailStreamJson;
        this.detailNumberRowsJson = detailNumberRowsJson;
        this.detailTextRowsJson = detailTextRowsJson;
        this.summaryGridJson = summaryGridJson;
        this.editorDetailText = editorDetailText;
        this.detailSegmentTotalsJson = detailSegmentTotalsJson;
        this.detailTicketsJson = detailTicketsJson;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NameProjectionDetail)) return false;
        NameProjectionDetail that = (NameProjectionDetail) o;
        // Compares all twelve fields with String.equals in declaration order and stops at the
        // first mismatch; the instanceof test returns false for null.
        return recordDate.equals(that.recordDate) && customerName.equals(that.customerName) && fullDisplayText.equals(that.fullDisplayText) && detailDisplayText.equals(that.detailDisplayText) && detailStreamJson.equals(that.detailStreamJson) && detailNumberRowsJson.equals(that.detailNumberRowsJson) && detailTextRowsJson.equals(that.detailTextRowsJson) && summaryGridJson.equals(that.summaryGridJson) && editorDetailText.equals(that.editorDetailText) && detailSegmentTotalsJson.equals(that.detailSegmentTotalsJson) && detailTicketsJson.equals(that.detailTicketsJson) && updatedAt.equals(that.updatedAt);
    }

    @Override
    public final int hashCode() {
        // Starts from recordDate's hash times 31 and folds in the next ten fields through
        // CommonUtils.hashCombineString with multiplier 31. It adds updatedAt's hash last with no
        // further multiply, using exactly the fields equals checks, so equal objects hash alike.
        var hash = (recordDate.hashCode() * 31);
        hash = CommonUtils.hashCombineString(hash, 31, customerName);
        hash = CommonUtils.hashCombineString(hash, 31, fullDisplayText);
        hash = CommonUtils.hashCombineString(hash, 31, detailDisplayText);
        hash = CommonUtils.hashCombineString(hash, 31, detailStreamJson);
        hash = CommonUtils.hashCombineString(hash, 31, detailNumberRowsJson);
        hash = CommonUtils.hashCombineString(hash, 31, detailTextRowsJson);
        hash = CommonUtils.hashCombineString(hash, 31, summaryGridJson);
        hash = CommonUtils.hashCombineString(hash, 31, editorDetailText);
        hash = CommonUtils.hashCombineString(hash, 31, detailSegmentTotalsJson);
        hash = CommonUtils.hashCombineString(hash, 31, detailTicketsJson);
        return updatedAt.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Lists every field as name=value in declaration order inside NameProjectionDetail(...);
        // JSON fields are printed raw, so the output can be long.
        var builder = new StringBuilder()
            .append("NameProjectionDetail(recordDate=").append(recordDate)
            .append(", customerName=").append(customerName)
            .append(", fullDisplayText=").append(fullDisplayText)
            .append(", detailDisplayText=").append(detailDisplayText)
            .append(", detailStreamJson=").append(detailStreamJson)
            .append(", detailNumberRowsJson=").append(detailNumberRowsJson)
            .append(", detailTextRowsJson=").append(detailTextRowsJson)
            .append(", summaryGridJson=").append(summaryGridJson)
            .append(", editorDetailText=").append(editorDetailText)
            .append(", detailSegmentTotalsJson=").append(detailSegmentTotalsJson)
            .append(", detailTicketsJson=").append(detailTicketsJson)
            .append(", updatedAt=").append(updatedAt)
            .append(')');
        return builder.toString();
    }

}
