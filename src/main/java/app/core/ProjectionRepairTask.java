/*
 * Immutable pair of a record date and a customer name with value equality. Two instances are equal
 * when both strings match, and hashCode and toString use the same two fields.
 */
package app.core;

public final class ProjectionRepairTask {

    public final String recordDate;

    public final String customerName;

    public ProjectionRepairTask(String recordDate, String customerName) {
        this.recordDate = recordDate;
        this.customerName = customerName;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ProjectionRepairTask)) {
                return false;
            }
            ProjectionRepairTask bean = (ProjectionRepairTask) other;
            // Both fields are dereferenced, so they must be non-null; the same instance skips this
            // check and is equal at once.
            if (!this.recordDate.equals(bean.recordDate) || !this.customerName.equals(bean.customerName)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Computes recordDate.hashCode() * 31 + customerName.hashCode(); for example, hashes 2 and
        // 5 give 2 * 31 + 5 = 67.
        return this.customerName.hashCode() + (this.recordDate.hashCode() * 31);
    }

    public String toString() {
        return "ProjectionRepairTask(recordDate=" + this.recordDate + ", customerName=" + this.customerName + ")";
    }
}
