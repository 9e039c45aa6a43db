/*
 * Immutable value pairing a copy-permission flag with a hint string, with equality, hashing and a
 * text form that are all based on those two fields.
 */
package app.core;

public final class CopyRiskPlan {

    public final boolean canCopy;

    public final String hint;

    public CopyRiskPlan(String hint, boolean canCopy) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.canCopy = canCopy;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CopyRiskPlan)) {
            return false;
        } else {
            CopyRiskPlan copyRiskPlan = (CopyRiskPlan) other;
            return canCopy == copyRiskPlan.canCopy && ObjectUtils.equal(hint, copyRiskPlan.hint);
        }
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so two plans that are equal under equals also hash alike.
        return hint.hashCode() + (Boolean.hashCode(canCopy) * 31);
    }

    @Override
    public final String toString() {
        return "StatsRiskCopyPlan(canCopy=" + canCopy + ", hint=" + hint + ")";
    }
}
