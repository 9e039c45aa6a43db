/*
 * Immutable value of three codes and an action count, compared field by field in equals. hashCode
 * starts from confirmCode.hashCode() times 31, folds in cancelCode and firstActionCode through
 * CommonUtils.hashCombineString, then adds the hash of actionSize, so it needs a non-null
 * confirmCode. The second constructor takes confirmCode and cancelCode from
 * StringFogDecoder.fogImpl and lets the mask choose where firstActionCode comes from.
 */
package app.core;

public final class DialogActionPlan {
    public final String cancelCode;
    public final String confirmCode;
    public final int actionSize;
    public final String firstActionCode;

    public DialogActionPlan(int actionSize, String confirmCode, String cancelCode, String firstActionCode) {
        this.confirmCode = confirmCode;
        this.cancelCode = cancelCode;
        this.firstActionCode = firstActionCode;
        this.actionSize = actionSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogActionPlan)) {
            return false;
        }
        DialogActionPlan dialogActionPlan = (DialogActionPlan) obj;
        if (!ObjectUtils.equal(this.confirmCode, dialogActionPlan.confirmCode)) {
            return false;
        }
        if (!ObjectUtils.equal(this.cancelCode, dialogActionPlan.cancelCode)) {
            return false;
        }
        if (!ObjectUtils.equal(this.firstActionCode, dialogActionPlan.firstActionCode)) {
            return false;
        }
        return this.actionSize == dialogActionPlan.actionSize;
    }

    @Override
    public int hashCode() {
        // The running value is multiplied by 31 before each string is combined, so swapping
        // cancelCode and firstActionCode usually gives a different hash.
        return Integer.hashCode(this.actionSize) + CommonUtils.hashCombineString(CommonUtils.hashCombineString(this.confirmCode.hashCode() * 31, 31, this.cancelCode), 31, this.firstActionCode);
    }

    @Override
    public String toString() {
        return CommonUtils.buildFive("DialogActionPlan(confirmCode=", this.confirmCode, ", cancelCode=", this.cancelCode, ", firstActionCode=") + this.firstActionCode + ", actionSize=" + this.actionSize + ")";
    }

    /** Uses the default codes; bit 4 of {@code defaultsMask} also selects the default first action code. */
    public DialogActionPlan(int actionSize, int defaultsMask, String firstActionCode) {
        // Only the bit with value 4 is tested: a mask of 4 or 5 takes the decoder result for
        // firstActionCode, while 0 or 3 keeps the argument. confirmCode and cancelCode come from
        // the decoder whatever the mask holds.
        this(actionSize, StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}), (defaultsMask & 4) != 0 ? StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}) : firstActionCode);
    }
}
