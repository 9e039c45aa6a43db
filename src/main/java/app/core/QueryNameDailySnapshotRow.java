/*
 * Immutable row describing one customer on one record date: a profit status, whether a draw
 * exists, and when the row was updated. profitStatus lines up with the profit_status column that
 * DbWriteAction sets from a result's win/loss tag.
 */
package app.core;

public final class QueryNameDailySnapshotRow {
    public final String recordDate;
    public final String customerName;
    public final String profitStatus;
    public final boolean hasDraw;
    public final String updatedAt;

    /**
     * The constructor takes updatedAt before hasDraw, the reverse of the field order, so
     * positional calls must follow this signature.
     */
    public QueryNameDailySnapshotRow(String recordDate, String customerName, String profitStatus, String updatedAt, boolean hasDraw) {
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.profitStatus = profitStatus;
        this.hasDraw = hasDraw;
        this.updatedAt = updatedAt;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryNameDailySnapshotRow)) {
            return false;
        }
        QueryNameDailySnapshotRow queryNameDailySnapshotRow = (QueryNameDailySnapshotRow) other;
        // All four strings are compared with direct equals, so each must be non-null; hasDraw is
        // compared by value.
        return this.recordDate.equals(queryNameDailySnapshotRow.recordDate) && this.customerName.equals(queryNameDailySnapshotRow.customerName) && this.profitStatus.equals(queryNameDailySnapshotRow.profitStatus) && this.hasDraw == queryNameDailySnapshotRow.hasDraw && this.updatedAt.equals(queryNameDailySnapshotRow.updatedAt);
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in field order, which places hasDraw before
        // updatedAt. This hash matches equals because both cover the same five fields.
        return (((((((this.recordDate.hashCode() * 31) + this.customerName.hashCode()) * 31) + this.profitStatus.hashCode()) * 31) + Boolean.hashCode(this.hasDraw)) * 31) + this.updatedAt.hashCode();
    }

    public String toString() {
        return "QueryNameDailySnapshotRow(recordDate=" + this.recordDate + ", customerName=" + this.customerName + ", profitStatus=" + this.profitStatus + ", hasDraw=" + this.hasDraw + ", updatedAt=" + this.updatedAt + ")";
    }
}
