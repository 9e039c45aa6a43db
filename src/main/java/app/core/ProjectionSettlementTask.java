/*
 * Immutable value tying a record date and a region code to the set of region codes it affects,
 * with equals, hashCode and toString built from all three.
 */
package app.core;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectionSettlementTask {
    public final Set<String> affectedRegionCodes;
    public final String recordDate;
    public final String regionCode;

    public ProjectionSettlementTask(String recordDate, String regionCode, Set<String> affectedRegionCodes) {
        // Only regionCode is null-checked; equals and hashCode also call methods on recordDate and
        // the set, so those must be non-null as well.
        regionCode.getClass();
        this.recordDate = recordDate;
        this.regionCode = regionCode;
        // The set is kept by reference, so later changes to it by the caller alter equals and
        // hashCode.
        this.affectedRegionCodes = affectedRegionCodes;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProjectionSettlementTask) {
                ProjectionSettlementTask projectionSettlementTask = (ProjectionSettlementTask) other;
                // Set.equals ignores iteration order, so tasks holding the same codes in a
                // different order compare equal.
                if (this.recordDate.equals(projectionSettlementTask.recordDate) && Intrinsics.areEqual(this.regionCode, projectionSettlementTask.regionCode) && this.affectedRegionCodes.equals(projectionSettlementTask.affectedRegionCodes)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.recordDate.hashCode() * 31) + this.regionCode.hashCode()) * 31) + this.affectedRegionCodes.hashCode();
    }

    @Override
    public String toString() {
        return "ProjectionSettlementTask(recordDate=" + this.recordDate + ", regionCode=" + this.regionCode + ", affectedRegionCodes=" + this.affectedRegionCodes + ")";
    }
}
