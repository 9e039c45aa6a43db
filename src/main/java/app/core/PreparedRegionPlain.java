/*
 * Immutable triple of a region code, the text to display and the ProcessResult behind it. equals
 * and hashCode cover all three fields, and toString labels the body displayBodyWithoutFooter.
 */
package app.core;

public final class PreparedRegionPlain {
    public final String regionCode;
    public final String displayBody;
    public final ProcessResult processResult;

    public PreparedRegionPlain(String regionCode, String displayBody, ProcessResult processResult) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.regionCode = regionCode;
        this.displayBody = displayBody;
        this.processResult = processResult;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedRegionPlain)) {
            return false;
        }
        PreparedRegionPlain preparedRegionPlain = (PreparedRegionPlain) obj;
        // The objects are equal only when region code, display body and process result all match
        // under ObjectUtils.areEqual.
        if (ObjectUtils.areEqual(this.regionCode, preparedRegionPlain.regionCode) && ObjectUtils.areEqual(this.displayBody, preparedRegionPlain.displayBody) && ObjectUtils.areEqual(this.processResult, preparedRegionPlain.processResult)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines regionCode and displayBody with multiplier 31, then adds the hash of
        // processResult.
        int textHash = CommonUtils.hashCombineString(this.regionCode.hashCode() * 31, 31, this.displayBody);
        return this.processResult.hashCode() + textHash;
    }

    public String toString() {
        return CommonUtils.buildFive("PreparedRegionPlain(regionCode=", this.regionCode, ", displayBodyWithoutFooter=", this.displayBody, ", processResult=").append(this.processResult).append(')').toString();
    }
}
