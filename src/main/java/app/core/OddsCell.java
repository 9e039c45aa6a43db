/*
 * An immutable pair of a field name and a label. Two OddsCells are equal only when both strings
 * match under ObjectUtils.areEqual.
 */
package app.core;

public final class OddsCell {
    public final String field;
    public final String label;

    public OddsCell(String field, String label) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.field = field;
        this.label = label;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OddsCell)) {
            return false;
        }
        OddsCell oddsCell = (OddsCell) other;
        if (!ObjectUtils.areEqual(this.field, oddsCell.field)) {
            return false;
        }
        if (ObjectUtils.areEqual(this.label, oddsCell.label)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String value = this.field;
        // A null field hashes as 0, but label is dereferenced, so it must be non-null; the hash is
        // 31 times the field hash plus the label hash.
        return ((value == null ? 0 : value.hashCode()) * 31) + this.label.hashCode();
    }

    @Override
    public final String toString() {
        return "OddsCell(field=" + this.field + ", label=" + this.label + ")";
    }
}
