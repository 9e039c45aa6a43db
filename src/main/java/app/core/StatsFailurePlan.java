/*
 * Immutable triple of draw label, order label and error line describing a stats failure, compared
 * and hashed on all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StatsFailurePlan {
    public final String drawLabel;
    public final String orderLabel;
    public final String errorLine;

    public StatsFailurePlan(String drawLabel, String orderLabel, String errorLine) {
        this.drawLabel = drawLabel;
        this.orderLabel = orderLabel;
        this.errorLine = errorLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // All three fields must match; the identity check short-circuits the same instance.
            return other instanceof StatsFailurePlan && Intrinsics.areEqual(this.drawLabel, ((StatsFailurePlan)other).drawLabel) && Intrinsics.areEqual(this.orderLabel, ((StatsFailurePlan)other).orderLabel) && Intrinsics.areEqual(this.errorLine, ((StatsFailurePlan)other).errorLine);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Uses multiplier 31 in field order; all three fields must be non-null here.
        int result = CommonUtils.hashCombineString(this.drawLabel.hashCode() * 31, 31, this.orderLabel);
        return this.errorLine.hashCode() + result;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendTwo(CommonUtils.buildFive("StatsFailurePlan(drawLabel=", this.drawLabel, ", orderLabel=", this.orderLabel, ", errorLine="), this.errorLine, ")");
    }
}
