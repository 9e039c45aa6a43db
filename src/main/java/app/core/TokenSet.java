/*
 * Holds nine insertion-ordered token sets and gives them content-based equals, hashCode and
 * toString, so TokenSets are compared set by set. Because a set's hash is the sum of its element
 * hashes, the order in which elements were added never changes hashCode.
 */
package app.core;

import java.util.LinkedHashSet;

public final class TokenSet {
    public final LinkedHashSet numbers;
    public final LinkedHashSet zodiacs;
    public final LinkedHashSet colors;
    public final LinkedHashSet wuxing;
    public final LinkedHashSet categories;
    public final LinkedHashSet attrs;
    public final LinkedHashSet tails;
    public final LinkedHashSet heads;
    public final LinkedHashSet heSums;

    public String toString() {
        return "TokenSet(numbers=" + this.numbers + ", zodiacs=" + this.zodiacs + ", colors=" + this.colors + ", wuxing=" + this.wuxing + ", categories=" + this.categories + ", attrs=" + this.attrs + ", tails=" + this.tails + ", heads=" + this.heads + ", heSums=" + this.heSums + ")";
    }

    /**
     * Polynomial fold with base 31 in declaration order, equal to numbers·31^8 + zodiacs·31^7 + …
     * + heads·31 + heSums, each term a set hash, wrapping silently on int overflow. Empty sets
     * hash to 0, so nine empty sets give 0; if only heads holds elements with total hash 2, the
     * result is 62. Every field must be non-null or this throws NullPointerException.
     */
    public int hashCode() {
        int result = this.numbers.hashCode();
        result = (result * 31 + this.zodiacs.hashCode()) * 31 + this.colors.hashCode();
        result = (result * 31 + this.wuxing.hashCode()) * 31 + this.categories.hashCode();
        result = (result * 31 + this.attrs.hashCode()) * 31 + this.tails.hashCode();
        result = (result * 31 + this.heads.hashCode()) * 31 + this.heSums.hashCode();
        return result;
    }

    /**
     * Identity returns true at once; otherwise the nine sets are checked pairwise through
     * CommonUtils.areEqual in declaration order, and && stops at the first unequal pair.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TokenSet) {
                TokenSet that = (TokenSet)other;
                if (CommonUtils.areEqual(this.numbers, that.numbers) && CommonUtils.areEqual(this.zodiacs, that.zodiacs) && CommonUtils.areEqual(this.colors, that.colors) && CommonUtils.areEqual(this.wuxing, that.wuxing) && CommonUtils.areEqual(this.categories, that.categories) && CommonUtils.areEqual(this.attrs, that.attrs) && CommonUtils.areEqual(this.tails, that.tails) && CommonUtils.areEqual(this.heads, that.heads) && CommonUtils.areEqual(this.heSums, that.heSums)) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    // BetSettler builds its sets as Set
    public TokenSet(java.util.Set numbers, java.util.Set zodiacs, java.util.Set colors, java.util.Set wuxing, java.util.Set categories,
            java.util.Set attrs, java.util.Set tails, java.util.Set heads, java.util.Set heSums) {
        // Each argument is cast to LinkedHashSet, so passing any other Set implementation, such as
        // a HashSet, throws ClassCastException here; null passes the cast unchanged.
        this((LinkedHashSet) numbers, (LinkedHashSet) zodiacs, (LinkedHashSet) colors, (LinkedHashSet) wuxing,
                (LinkedHashSet) categories, (LinkedHashSet) attrs, (LinkedHashSet) tails, (LinkedHashSet) heads, (LinkedHashSet) heSums);
    }

    public TokenSet(LinkedHashSet numbers, LinkedHashSet zodiacs, LinkedHashSet colors, LinkedHashSet wuxing, LinkedHashSet categories, LinkedHashSet attrs, LinkedHashSet tails, LinkedHashSet heads, LinkedHashSet heSums) {
        super();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // The caller's sets are stored by reference, not copied, so later changes to them show
        // through this TokenSet's equals, hashCode and toString.
        this.numbers = numbers;
        this.zodiacs = zodiacs;
        this.colors = colors;
        this.wuxing = wuxing;
        this.categories = categories;
        this.attrs = attrs;
        this.tails = tails;
        this.heads = heads;
        this.heSums = heSums;
    }
}
