package app.core;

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
            return other instanceof StatsFailurePlan && Checks.areEqual(this.drawLabel, ((StatsFailurePlan)other).drawLabel) && Checks.areEqual(this.orderLabel, ((StatsFailurePlan)other).orderLabel) && Checks.areEqual(this.errorLine, ((StatsFailurePlan)other).errorLine);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result = CodeHelpers.hashString(this.drawLabel.hashCode() * 31, 31, this.orderLabel);
        return this.errorLine.hashCode() + result;
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendAndBuild(CodeHelpers.startWith("StatsFailurePlan(drawLabel=", this.drawLabel, ", orderLabel=", this.orderLabel, ", errorLine="), this.errorLine, ")");
    }
}
