/*
 * Value object with six final fields, and equals, hashCode and toString all use those fields; two
 * instances are equal when every field matches.
 */
package app.core;

import java.util.List;

public final class UpwardCloser {

    public final String fushiPrefix;
    public final int need;
    public final String play;
    public final boolean needSatisfied;
    public final String stake;
    public final List ownUnits;

    public UpwardCloser(String play, int need, boolean needSatisfied, String stake, List ownUnits, String fushiPrefix) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        // getClass() on a null reference throws NullPointerException, so play, stake and ownUnits
        // must be non-null, while fushiPrefix may be null.
        play.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        stake.getClass();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        ownUnits.getClass();
        this.play = play;
        this.need = need;
        this.needSatisfied = needSatisfied;
        this.stake = stake;
        this.ownUnits = ownUnits;
        this.fushiPrefix = fushiPrefix;
    }

    @Override
    public final boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        // instanceof rejects null and other types, and because the class is final no subclass can
        // take part in the comparison.
        if (!(that instanceof UpwardCloser)) {
            return false;
        }
        UpwardCloser other = (UpwardCloser) that;
        if (!ObjectUtils.equalsNullSafe(this.play, other.play)) {
            return false;
        }
        if (this.need != other.need) {
            return false;
        }
        if (this.needSatisfied != other.needSatisfied) {
            return false;
        }
        if (!ObjectUtils.equalsNullSafe(this.stake, other.stake)) {
            return false;
        }
        if (!ObjectUtils.equalsNullSafe(this.ownUnits, other.ownUnits)) {
            return false;
        }
        if (!ObjectUtils.equalsNullSafe(this.fushiPrefix, other.fushiPrefix)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Produces the chain ((((play*31 + need)*31 + needSatisfied)*31 + stake)*31 + ownUnits)*31
        // + fushiPrefix, where true hashes to 1231, false to 1237, and a null stake or fushiPrefix
        // to 0.
        return CommonUtils.hashCombineList(this.ownUnits, CommonUtils.hashCombineString(CommonUtils.hashCombineBoolean(CommonUtils.hashCombine(this.need, this.play.hashCode() * 31, 31), 31, this.needSatisfied), 31,
                this.stake), 31) + (this.fushiPrefix == null ? 0 : this.fushiPrefix.hashCode());
    }

    @Override
    public final String toString() {
        return "UpwardCloser(play=" + this.play + ", need=" + this.need + "" + this.needSatisfied + ", stake=" + this.stake + ", ownUnits=" + this.ownUnits + ", fushiPrefix=" + this.fushiPrefix + ")";
    }
}
