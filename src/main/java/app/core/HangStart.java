/*
 * Holds a play string, a need count, a trailing string and an optional fushiPrefix, with
 * field-by-field equals, hashCode and toString so instances compare by content.
 */
package app.core;

public final class HangStart {
    public final String play;
    public final int need;
    public final String trailing;
    public final String fushiPrefix;

    public String toString() {
        return "HangStart(play=" + this.play + ", need=" + this.need + ", trailing=" + this.trailing + ", fushiPrefix=" + this.fushiPrefix + ")";
    }

    /**
     * Folds play, need and trailing through CommonUtils with multiplier 31, then adds
     * fushiPrefix's hash; a null fushiPrefix adds 0, while a null play throws
     * NullPointerException.
     */
    public int hashCode() {
        int result = this.play.hashCode() * 31;
        result = CommonUtils.hashCombineString(CommonUtils.hashCombine(this.need, result, 31), 31, this.trailing);
        String prefix = this.fushiPrefix;
        return result + (prefix == null ? 0 : prefix.hashCode());
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HangStart)) {
            return false;
        } else {
            HangStart that = (HangStart) other;
            // Fields are checked in declaration order and the first mismatch returns false; need
            // is a plain int comparison.
            if (!CommonUtils.areEqual(this.play, that.play)) {
                return false;
            } else if (this.need != that.need) {
                return false;
            } else if (!CommonUtils.areEqual(this.trailing, that.trailing)) {
                return false;
            } else {
                return CommonUtils.areEqual(this.fushiPrefix, that.fushiPrefix);
            }
        }
    }

    /**
     * The argument order, need before play, differs from the field order; play and trailing are
     * both Strings, so the compiler will not catch them being swapped.
     */
    public HangStart(int need, String play, String trailing, String fushiPrefix) {
        super();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.play = play;
        this.need = need;
        this.trailing = trailing;
        this.fushiPrefix = fushiPrefix;
    }
}
