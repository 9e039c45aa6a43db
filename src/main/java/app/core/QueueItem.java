/*
 * Immutable task key that pairs a record date and a customer name with a set of region codes,
 * printed as ProjectionMaterializeTask.
 */
package app.core;

import java.util.Set;

public final class QueueItem {
    public final String recordDate;
    public final Set regionCodes;
    public final String customerName;

    public QueueItem(String recordDate, String customerName, Set regionCodes) {
        this.recordDate = recordDate;
        this.customerName = customerName;
        this.regionCodes = regionCodes;
    }

    @Override
    public final java.lang.String toString() {
        return CommonUtils.buildFive("ProjectionMaterializeTask(recordDate=", this.recordDate, ", customerName=", this.customerName, ", regionCodes=")
                .append(this.regionCodes).append(")").toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // All three fields are dereferenced, so none may be null; regionCodes compare as sets,
            // so their iteration order does not matter.
            if (!(other instanceof QueueItem) || !this.recordDate.equals(((QueueItem) other).recordDate) || !this.customerName.equals(((QueueItem) other).customerName) || !this.regionCodes.equals(((QueueItem) other).regionCodes)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // recordDate is scaled by 31 and combined with customerName, then the hash of the region
        // set is added.
        return this.regionCodes.hashCode() + CommonUtils.hashCombineString(this.recordDate.hashCode() * 31, 31, this.customerName);
    }
}
