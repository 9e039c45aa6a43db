/*
 * Immutable value holding a target kind, an amount and three optional target fields, with
 * field-by-field equality, a matching hash and a readable string form. The constructor's mask
 * clears optional fields whatever was passed: bit 4 nulls targetValue, bit 8 targetValues and bit
 * 16 targetAttr. For example, mask 12 leaves only targetAttr of the three.
 */
package app.core;

import java.util.List;

public final class PositionBaseEntry {
    public final String targetKind;
    public final int amount;
    public final String targetValue;
    public final List targetValues;
    public final String targetAttr;

    public PositionBaseEntry(String targetKind, int amount, String targetValue, List targetValues, String targetAttr, int mask) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // getClass throws NullPointerException for a null targetKind, and hashCode relies on that
        // field being non-null.
        targetKind.getClass();
        // Other mask bits are ignored, so mask 0 keeps every argument.
        targetValue = ((mask & 4) != 0) ? null : targetValue;
        targetValues = ((mask & 8) != 0) ? null : targetValues;
        targetAttr = ((mask & 16) != 0) ? null : targetAttr;
        this.targetKind = targetKind;
        this.amount = amount;
        this.targetValue = targetValue;
        this.targetValues = targetValues;
        this.targetAttr = targetAttr;
    }

    /**
     * Compares all five fields; List equality makes two distinct targetValues lists with equal
     * elements compare equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PositionBaseEntry)) {
            return false;
        }
        PositionBaseEntry entry = (PositionBaseEntry) other;
        if (!ObjectUtils.equal(this.targetKind, entry.targetKind)) {
            return false;
        }
        if (this.amount != entry.amount) {
            return false;
        }
        if (!ObjectUtils.equal(this.targetValue, entry.targetValue)) {
            return false;
        }
        if (!ObjectUtils.equal(this.targetValues, entry.targetValues)) {
            return false;
        }
        if (!ObjectUtils.equal(this.targetAttr, entry.targetAttr)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the same five fields as equals in 31-based steps, with each null optional field
     * contributing 0, so equal entries hash alike.
     */
    @Override
    public final int hashCode() {
        int result = this.targetKind.hashCode() * 31;
        int withAmount = CommonUtils.hashCombine(this.amount, result, 31);
        String str = this.targetValue;
        int hash = (withAmount + (str == null ? 0 : str.hashCode())) * 31;
        List list = this.targetValues;
        hash = (hash + (list == null ? 0 : list.hashCode())) * 31;
        String str2 = this.targetAttr;
        hash += (str2 == null ? 0 : str2.hashCode());
        return hash;
    }

    /**
     * Renders as PositionBaseEntry(targetKind=..., amount=..., ...), printing null optional fields
     * as null.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PositionBaseEntry(targetKind=");
        builder.append(this.targetKind);
        builder.append(", amount=");
        builder.append(this.amount);
        builder.append(", targetValue=");
        builder.append(this.targetValue);
        builder.append(", targetValues=");
        builder.append(this.targetValues);
        builder.append(", targetAttr=");
        return CommonUtils.appendTwo(builder, this.targetAttr, ")");
    }
}
