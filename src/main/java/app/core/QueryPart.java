/*
 * Immutable value grouping a ProcessResult with normalized text lines and a map keyed by integer
 * position, compared and hashed on all three.
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class QueryPart {
    public final ProcessResult processResult;
    public final List<String> normalizedLines;
    public final Map<Integer, ?> positionSummary;

    public QueryPart(ProcessResult result, List<String> lines, Map<Integer, ?> summary) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // Only the ProcessResult is null-checked; a null list or map still passes the null-safe
        // equals but makes hashCode throw NullPointerException.
        result.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.processResult = result;
        this.normalizedLines = lines;
        this.positionSummary = summary;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QueryPart)) {
            return false;
        }
        QueryPart that = (QueryPart) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so line order
        // matters while map entry order does not.
        if (!Intrinsics.areEqual(this.processResult, that.processResult)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.normalizedLines, that.normalizedLines)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionSummary, that.positionSummary)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // For field hashes a, b and c the result is (a * 31 + b) * 31 + c, wrapping silently on
        // int overflow; hashes 1, 2 and 3 give 33 * 31 + 3 = 1026.
        return (((this.processResult.hashCode() * 31) + this.normalizedLines.hashCode()) * 31) + this.positionSummary.hashCode();
    }


    @Override
    public String toString() {
        return "PartitionedRegionStats(processResult=" + this.processResult + ", normalizedLines=" + this.normalizedLines + ", positionSummary=" + this.positionSummary + ")";
    }
}
