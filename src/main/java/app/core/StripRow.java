/*
 * Immutable value pairing a BoundBlock with a stripped string and two optional Integer counts,
 * compared null-tolerantly field by field through ObjectUtils.equal. The constructor's parameters
 * cleaned, spaceConsumed and priorLineLength become stripped, peeled and priorMt.
 */
package app.core;

public final class StripRow {
    public final BoundBlock source;
    public final String stripped;
    public final Integer peeled;
    public final Integer priorMt;

    public StripRow(BoundBlock boundBlock, String cleaned, Integer spaceConsumed, Integer priorLineLength) {
        this.source = boundBlock;
        this.stripped = cleaned;
        this.peeled = spaceConsumed;
        this.priorMt = priorLineLength;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StripRow)) {
            return false;
        }
        StripRow that = (StripRow) other;
        if (!ObjectUtils.equal(this.source, that.source) || !ObjectUtils.equal(this.stripped, that.stripped) || !ObjectUtils.equal(this.peeled, that.peeled) || !ObjectUtils.equal(this.priorMt, that.priorMt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode calls source.hashCode directly, so unlike equals it needs a non-null source.
        int result = CommonUtils.hashCombineString(this.source.hashCode() * 31, 31, this.stripped);
        Integer peeledValue = this.peeled;
        // Null Integers add 0, and Integer.hashCode is the value itself: with running value r,
        // peeled 5 and priorMt null, the result is (r + 5) * 31.
        int withPeeled = (result + (peeledValue == null ? 0 : peeledValue.hashCode())) * 31;
        Integer priorValue = this.priorMt;
        return withPeeled + (priorValue != null ? priorValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        BoundBlock boundBlock = this.source;
        String cleaned = this.stripped;
        Integer spaceConsumed = this.peeled;
        Integer priorLineLength = this.priorMt;
        return "StripRow(source=" + boundBlock + ", stripped=" + cleaned + ", peeled=" + spaceConsumed + ", priorMt=" + priorLineLength + ")";
    }
}
