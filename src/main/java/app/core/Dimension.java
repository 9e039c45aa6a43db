/*
 * Value type that bundles a token matcher, an integer range, a list of quantifiers and a format
 * callback, with field-based toString, hashCode and equals.
 */
package app.core;

import java.util.List;

public final class Dimension {
    public final List quantifiers;
    public final IntRange range;
    public final PatternMatcher token;
    public final ActionCallback format;

    public Dimension(PatternMatcher token, IntRange range, List quantifiers, ActionCallback format) {
        this.token = token;
        this.range = range;
        this.quantifiers = quantifiers;
        this.format = format;
    }

    public String toString() {
        return "Dimension(tokenRegex=" + this.token + ", range=" + this.range + ", quantifiers=" + this.quantifiers + ", format=" + this.format + ")";
    }

    public int hashCode() {
        // Chains the fields with multiplier 31 in the order token, range, quantifiers, format.
        int tokenHash = this.token.hashCode() * 31;
        int rangeHash = (this.range.hashCode() + tokenHash) * 31;
        int quantifiersHash = CommonUtils.hashCombineList(this.quantifiers, rangeHash, 31);
        return this.format.hashCode() + quantifiersHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Dimension)) {
            return false;
        }
        Dimension that = (Dimension) other;
        // The token is compared by reference, not with equals, so two dimensions built with
        // distinct but equal matchers are unequal. This stays consistent with hashCode, because
        // identical references hash alike.
        if (this.token != that.token) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.range, that.range)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.quantifiers, that.quantifiers)) {
            return false;
        }
        if (!this.format.equals(that.format)) {
            return false;
        }
        return true;
    }
}
