/*
 * Immutable result of processing input lines: the normalized lines, two result maps, the integer
 * cash total, an optional manual total and an optional diff. The class is compared and hashed by
 * all six fields. copy builds a variant with selected numbers replaced, passing the same list and
 * maps through, so the copy shares them with the source.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessResult {
    public final List normalizedLines;
    public final Map finalResults;
    public final Map normalResults;
    public final int totalCash;
    public final Integer manualTotal;
    public final Integer diff;

    public final Integer getManualTotal() {
        return this.manualTotal;
    }

    public ProcessResult(List normalizedLines, Map finalResults, Map normalResults, int totalCash, Integer manualTotal, Integer diff) {
        this.normalizedLines = normalizedLines;
        this.finalResults = finalResults;
        this.normalResults = normalResults;
        this.totalCash = totalCash;
        this.manualTotal = manualTotal;
        this.diff = diff;
    }

    // mask bits 8 and 16 keep the source's totalCash and manualTotal; diff is always replaced
    public static ProcessResult copy(ProcessResult source, int totalCash, Integer manualTotal, Integer diff, int mask) {
        // The lines and maps are always taken from source, whatever the mask says.
        List normalizedLines = source.normalizedLines;
        Map finalResults = source.finalResults;
        Map normalResults = source.normalResults;
        if ((mask & 8) != 0) {
            totalCash = source.totalCash;
        }

        if ((mask & 16) != 0) {
            manualTotal = source.manualTotal;
        }

        // For example, copy(src, 0, null, 5, 24) has bits 8 and 16 set, so it keeps src's
        // totalCash and manualTotal and sets diff to 5.
        return new ProcessResult(normalizedLines, finalResults, normalResults, totalCash, manualTotal, diff);
    }

    @Override
    public final String toString() {
        return "ProcessResult(normalizedLines=" + this.normalizedLines + ", finalResults=" + this.finalResults + ", normalResults=" + this.normalResults + ", totalCash=" + this.totalCash + ", manualTotal=" + this.manualTotal + ", diff=" + this.diff + ")";
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with multiplier 31, and a null manualTotal or diff counts as 0.
        int result = this.normalizedLines.hashCode() * 31;
        result = (this.finalResults.hashCode() + result) * 31;
        result = (this.normalResults.hashCode() + result) * 31;
        result = CommonUtils.hashCombine(this.totalCash, result, 31);
        result = (result + (this.manualTotal == null ? 0 : this.manualTotal.hashCode())) * 31;
        return result + (this.diff == null ? 0 : this.diff.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProcessResult)) {
            return false;
        } else {
            ProcessResult that = (ProcessResult)other;
            // Fields are compared in declaration order, stopping at the first mismatch; two null
            // diffs compare equal.
            if (!Intrinsics.areEqual(this.normalizedLines, that.normalizedLines)) {
                return false;
            } else if (!Intrinsics.areEqual(this.finalResults, that.finalResults)) {
                return false;
            } else if (!Intrinsics.areEqual(this.normalResults, that.normalResults)) {
                return false;
            } else if (this.totalCash != that.totalCash) {
                return false;
            } else if (!Intrinsics.areEqual(this.manualTotal, that.manualTotal)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.diff, that.diff);
            }
        }
    }
}
