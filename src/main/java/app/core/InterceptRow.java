/*
 * Immutable record of three strings with field-by-field equality. The constructor calls getClass
 * on each argument, which throws NullPointerException for null, so hashCode can call hashCode on
 * index and fragment with no null checks.
 */
package app.core;

public final class InterceptRow {
    public final String index;
    public final String missing;
    public final String fragment;

    public InterceptRow(String index, String missing, String fragment) {
        index.getClass();
        missing.getClass();
        fragment.getClass();
        this.index = index;
        this.missing = missing;
        this.fragment = fragment;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InterceptRow)) {
            return false;
        }
        InterceptRow interceptRow = (InterceptRow) obj;
        if (!ObjectUtils.equal(this.index, interceptRow.index)) {
            return false;
        }
        if (!ObjectUtils.equal(this.missing, interceptRow.missing)) {
            return false;
        }
        return ObjectUtils.equal(this.fragment, interceptRow.fragment);
    }

    @Override
    public int hashCode() {
        // The index hash times 31 is combined with missing, then the fragment hash is added.
        return this.fragment.hashCode() + CommonUtils.hashCombineString(this.index.hashCode() * 31, 31, this.missing);
    }

    @Override
    public String toString() {
        return CommonUtils.appendTwo(CommonUtils.buildFive("InterceptRow(index=", this.index, ", missing=", this.missing, ", fragment="), this.fragment, ")");
    }
}
