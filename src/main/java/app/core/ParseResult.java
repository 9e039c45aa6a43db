/*
 * Immutable record of one parsed text line: the raw and cleaned line, a description, an optional
 * amount with a flag for whether one was found, and a list of numbers. Equality and hashing cover
 * all six fields, and toString prints them under the label ParsedLine.
 */
package app.core;

import java.util.List;

public final class ParseResult {
    public final String rawLine;
    public final String cleanLine;
    public final String desc;
    public final Integer amount;
    public final boolean hasAmount;
    public final List allNums;

    public ParseResult(String rawLine, String cleanLine, String desc, Integer amount, boolean hasAmount, List allNums) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.rawLine = rawLine;
        this.cleanLine = cleanLine;
        this.desc = desc;
        this.amount = amount;
        this.hasAmount = hasAmount;
        this.allNums = allNums;
    }

    public String toString() {
        return CommonUtils.buildFive("ParsedLine(rawLine=", this.rawLine, ", cleanLine=", this.cleanLine, ", desc=").append(this.desc).append(", amount=").append(this.amount).append(", hasAmount=").append(this.hasAmount).append(", allNums=").append(this.allNums).append(")").toString();
    }

    public int hashCode() {
        // The hash is built left to right with multiplier 31 over rawLine, cleanLine and desc,
        // then amount, hasAmount and allNums, matching the fields that equals checks.
        int textHash = CommonUtils.hashCombineString(CommonUtils.hashCombineString(this.rawLine.hashCode() * 31, 31, this.cleanLine), 31, this.desc);
        Integer amount = this.amount;
        // A null amount contributes 0 here, so records that differ only in having no amount still
        // hash deterministically.
        int withFlag = CommonUtils.hashCombineBoolean((textHash + (amount == null ? 0 : amount.hashCode())) * 31, 31, this.hasAmount);
        return this.allNums.hashCode() + withFlag;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParseResult)) {
            return false;
        }
        ParseResult that = (ParseResult) other;
        // Fields are checked in declaration order, and the method returns false at the first
        // mismatch; amount may be null on either side.
        if (!ObjectUtils.areEqual(this.rawLine, that.rawLine)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.cleanLine, that.cleanLine)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.desc, that.desc)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.amount, that.amount)) {
            return false;
        }
        if (this.hasAmount != that.hasAmount) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.allNums, that.allNums)) {
            return false;
        }
        return true;
    }
}
