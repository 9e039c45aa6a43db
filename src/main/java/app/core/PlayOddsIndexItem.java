/*
 * Value object pairing an odds field name with an optional default odds value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PlayOddsIndexItem {
    public final String oddsField;
    /**
     * Boxed so that "no default" can be represented by null.
     */
    public final Double defaultOdds;

    public PlayOddsIndexItem(String oddsField, Double d) {
        this.oddsField = oddsField;
        this.defaultOdds = d;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayOddsIndexItem)) {
            return false;
        }
        PlayOddsIndexItem playOddsIndexItem = (PlayOddsIndexItem) other;
        // Both fields are compared null-tolerantly, so two items with null defaults and the same
        // field name are equal.
        return Intrinsics.areEqual(this.oddsField, playOddsIndexItem.oddsField) && Intrinsics.areEqual(this.defaultOdds, playOddsIndexItem.defaultOdds);
    }

    public int hashCode() {
        int iHashCode = this.oddsField.hashCode() * 31;
        Double d = this.defaultOdds;
        // A null default contributes 0. oddsField is dereferenced directly, so it must be non-null
        // for hashing.
        return iHashCode + (d == null ? 0 : d.hashCode());
    }

    public String toString() {
        return "PlayOddsIndexItem(oddsField=" + this.oddsField + ", defaultOdds=" + this.defaultOdds + ")";
    }
}
