/*
 * Holds a name, a rebate percentage, an int delta and a profit status as an immutable value, with
 * field-by-field equality, hashing and text form.
 */
package app.core;

public final class QueryMetaRow {
    public final String name;
    public final double rebatePercent;
    public final int delta;
    public final String profitStatus;

    public QueryMetaRow(String str, double dval, int vs, String str2) {
        // The getClass calls make a null name or profitStatus throw NullPointerException, which is
        // why hashCode can call hashCode on both without a check.
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        str2.getClass();
        name = str;
        rebatePercent = dval;
        delta = vs;
        profitStatus = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            z = true;
        } else if (!(obj instanceof QueryMetaRow)) {
            z = false;
        } else {
            QueryMetaRow other = (QueryMetaRow) obj;
            if (!ObjectUtils.areEqual(name, other.name)) {
                z = false;
            } else if (Double.compare(rebatePercent, other.rebatePercent) != 0) {
                z = false;
            } else if (delta != other.delta) {
                z = false;
            } else if (!ObjectUtils.areEqual(profitStatus, other.profitStatus)) {
                z = false;
            } else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Each field in declaration order is folded into the hash with multiplier 31.
        return CommonUtils.hashCombine(delta, (name.hashCode() * 31 + Double.hashCode(rebatePercent)) * 31, 31) + profitStatus.hashCode();
    }

    @Override
    public final String toString() {
        return "QueryNameMetaRow(" + "name=" + name + ", rebatePercent=" + rebatePercent + ", delta=" + delta + ", profitStatus=" + profitStatus + ")";
    }
}
