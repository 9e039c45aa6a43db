/*
 * Holds mismatch results, made of a list of per-line ChangeEntry items and an optional whole-total
 * ChangeEntry, and turns them into a short summary string. summarize prefers the whole-total entry
 * when it is present and otherwise sums the line entries into a positive total and a negative
 * total. effectiveWholeMismatch does the opposite: it prefers the last line entry and only falls
 * back to the whole-total entry. equals, hashCode and toString cover both fields.
 */
package app.core;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class TotalMismatchReport {
    public final ArrayList lineMismatches;
    public final ChangeEntry wholeMismatch;

    public TotalMismatchReport(ArrayList<?> arrayList, ChangeEntry changeEntry) {
        byte[] message = {};
        byte[] shared = {};
        StringFogDecoder.decode(message, shared);
        this.lineMismatches = arrayList;
        this.wholeMismatch = changeEntry;
    }

    public final String summarize() {
        String suffix = "";
        ChangeEntry whole = this.wholeMismatch;
        // With a whole-total entry, only the magnitude of its delta is formatted, so a delta of -7
        // gives the same text as +7. A zero delta assigns nothing, so suffix stays empty and the
        // fixed fallback text is returned instead.
        if (whole != null) {
            ReportFormatter.INSTANCE.getClass();
            int delta = whole.delta();
            if (delta > 0) {
                suffix = CommonUtils.concatInt("", delta);
            } else if (delta < 0) {
                suffix = CommonUtils.concatInt("", -delta);
            }
            if (suffix.length() == 0) {
                byte[] message = {};
                byte[] shared = {};
                return StringFogDecoder.fogImpl.decrypt(message, shared);
            }
            return "".concat(suffix);
        }

        ArrayList<ChangeEntry> mismatches = this.lineMismatches;
        int count = mismatches.size();
        // With no whole-total entry and no line entries the summary is empty.
        if (count <= 0) {
            return "";
        }

        ReportFormatter.INSTANCE.getClass();
        // Positive and negative deltas are collected into separate lists. Zero deltas go into
        // neither list, but they still add to count. Negative deltas are summed as magnitudes.
        // Example: deltas +3, -2, +1 and 0 give positiveSum 4, negativeSum 2 and count 4.
        ArrayList<ChangeEntry> positive = new ArrayList<>();
        for (ChangeEntry entry : mismatches) {
            if (entry.delta() > 0) {
                positive.add(entry);
            }
        }

        ArrayList<ChangeEntry> negative = new ArrayList<>();
        for (ChangeEntry entry : mismatches) {
            if (entry.delta() < 0) {
                negative.add(entry);
            }
        }

        int positiveSum = 0;
        for (ChangeEntry entry : positive) {
            positiveSum += entry.delta();
        }

        int negativeSum = 0;
        for (ChangeEntry entry : negative) {
            negativeSum += -entry.delta();
        }

        // A total that is not positive becomes null and listOfNotNull drops it, so the joined text
        // shows only the totals present, positive first.
        Number positiveValue = positiveSum;
        if (positiveSum <= 0) {
            positiveValue = null;
        }
        String positiveText = positiveValue != null ? CommonUtils.concatInt("", positiveValue.intValue()) : null;

        Number negativeValue = negativeSum;
        if (negativeSum <= 0) {
            negativeValue = null;
        }
        String negativeText = negativeValue != null ? CommonUtils.concatInt("", negativeValue.intValue()) : null;

        ArrayList<String> parts = new ArrayList<>(CollectionsKt.listOfNotNull(new String[]{positiveText, negativeText}));
        byte[] separatorBytes = {};
        byte[] inputBytes = {};
        String separator = StringFogDecoder.fogImpl.decrypt(separatorBytes, inputBytes);

        String joined = ListOps.joinToString(parts, separator, null, 62);
        // Empty joined text means every delta was zero, and then only the count is formatted.
        // Otherwise the count, a fixed literal and the joined totals are put together: 4, the
        // literal, then 4 and 2 joined by the separator.
        if (joined.length() == 0) {
            return CommonUtils.concatWithInt(count, "", "");
        }
        return "" + count + "\u4e2a\u5408\u8ba1\u51fa\u9519\uff0c" + joined;
    }

    /**
     * Returns the last line entry when the list is non-empty, and otherwise wholeMismatch, which
     * may be null.
     */
    public final ChangeEntry effectiveWholeMismatch() {
        ChangeEntry last = (ChangeEntry) ListOps.lastOrNull(this.lineMismatches);
        if (last == null) {
            return this.wholeMismatch;
        }
        return last;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TotalMismatchReport)) {
            return false;
        }
        TotalMismatchReport report = (TotalMismatchReport) other;
        return ObjectUtils.equal(this.lineMismatches, report.lineMismatches)
                && ObjectUtils.equal(this.wholeMismatch, report.wholeMismatch);
    }

    /**
     * Combines the list hash and the whole-entry hash with the usual 31 multiplier, and a null
     * whole entry contributes 0.
     */
    public final int hashCode() {
        int result = this.lineMismatches.hashCode();
        ChangeEntry whole = this.wholeMismatch;
        return result * 31 + (whole == null ? 0 : whole.hashCode());
    }

    public final String toString() {
        return "TotalMismatchReport(lineMismatches=" + this.lineMismatches + ", wholeMismatch=" + this.wholeMismatch + ")";
    }
}
