/*
 * Value object holding an end index and two anchoring flags, with equals and hashCode over all
 * three so equal values collapse in sets and maps.
 */
package app.core;

public final class RegionNucleusHit {
    public final int end;
    public final boolean startAnchored;
    public final boolean endAnchored;

    public RegionNucleusHit(int i, boolean z, boolean z2) {
        this.end = i;
        this.startAnchored = z;
        this.endAnchored = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegionNucleusHit)) {
            return false;
        }
        RegionNucleusHit regionNucleusHit = (RegionNucleusHit) obj;
        return this.end == regionNucleusHit.end && this.startAnchored == regionNucleusHit.startAnchored && this.endAnchored == regionNucleusHit.endAnchored;
    }

    public final int hashCode() {
        // Combines end, then startAnchored, then endAnchored with multiplier 31, the same fields
        // equals compares.
        return Boolean.hashCode(this.endAnchored) + CommonUtils.hashCombineBoolean(Integer.hashCode(this.end) * 31, 31, this.startAnchored);
    }

    public final String toString() {
        return "RegionNucleusHit(end=" + this.end + "" + this.startAnchored + "" + this.endAnchored + ")";
    }
}
