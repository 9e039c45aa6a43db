/*
 * Immutable per-region statistics record holding a region code, a cash total, three result maps
 * and a display string. Equality compares all six fields, with the maps compared by their own
 * equals. hashCode folds the same six fields in order, so rows built from equal maps and strings
 * compare equal and hash alike.
 */
package app.core;

import java.util.Map;

public final class EntryRegionStatsRow {
    public final String regionCode;
    public final int totalCash;
    public final Map finalResults;
    public final Map normalResults;
    public final Map positionSummary;
    public final String displayBody;

    /**
     * The maps are stored as given, not copied, so later changes by the caller show through in
     * equals, hashCode and toString.
     */
    public EntryRegionStatsRow(String regionCode, int totalCash, Map finalResults, Map normalResults, Map positionSummary, String displayBody) {
        this.regionCode = regionCode;
        this.totalCash = totalCash;
        this.finalResults = finalResults;
        this.normalResults = normalResults;
        this.positionSummary = positionSummary;
        this.displayBody = displayBody;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof EntryRegionStatsRow) {
                EntryRegionStatsRow that = (EntryRegionStatsRow) other;
                if (regionCode.equals(that.regionCode) && totalCash == that.totalCash && finalResults.equals(that.finalResults) && normalResults.equals(that.normalResults) && positionSummary.equals(that.positionSummary) && displayBody.equals(that.displayBody)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = regionCode.hashCode() * 31;
        // hashCombine receives totalCash, the running hash and 31. The remaining fields follow the
        // (field hash + previous) * 31 pattern, with displayBody added last and not multiplied.
        int hash2 = CommonUtils.hashCombine(totalCash, hash, 31);
        int hash3 = (finalResults.hashCode() + hash2) * 31;
        int hash4 = (normalResults.hashCode() + hash3) * 31;
        int hash5 = (positionSummary.hashCode() + hash4) * 31;
        return displayBody.hashCode() + hash5;
    }

    @Override
    public final String toString() {
        return "EntryRegionStatsRow(regionCode=" + regionCode + ", totalCash=" + totalCash + ", finalResults=" + finalResults + ", normalResults=" + normalResults + ", positionSummary=" + positionSummary + ", displayBody=" + displayBody + ")";
    }
}
