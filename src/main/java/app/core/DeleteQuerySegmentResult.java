/*
 * Immutable value holder for the outcome of a delete step: a guard check with its message, whether
 * a typed name should be synced, whether deletion succeeded, and a hint and an error text. The
 * constructor fills defaulted arguments from a bit mask before it assigns the fields, and equals,
 * hashCode and toString all work over the same six fields.
 */
package app.core;

public final class DeleteQuerySegmentResult {
    public final boolean guardOk;
    public final String guardMessage;
    public final boolean shouldSyncTypedName;
    public final boolean deleteOk;
    public final String hint;
    public final String errorMessage;

    // Bits of defaultsMask select the default value for the matching argument
    public DeleteQuerySegmentResult(boolean guardOk, String guardMessage, boolean shouldSyncTypedName, boolean deleteOk, String hint, String errorMessage, int defaultsMask) {
        // Bit 1 is never tested, so guardOk has no default; each of bits 2, 4, 8, 0x10 and 0x20
        // overrides one later argument. Example: mask 0x24 forces shouldSyncTypedName to false and
        // errorMessage to an empty string, whatever values were passed.
        if ((defaultsMask & 2) != 0) {
            guardMessage = "";
        }
        if ((defaultsMask & 4) != 0) {
            shouldSyncTypedName = false;
        }
        if ((defaultsMask & 8) != 0) {
            deleteOk = false;
        }
        if ((defaultsMask & 0x10) != 0) {
            hint = "";
        }
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        String resolvedErrorMessage = (defaultsMask & 0x20) != 0 ? "" : errorMessage;
        this.guardOk = guardOk;
        this.guardMessage = guardMessage;
        this.shouldSyncTypedName = shouldSyncTypedName;
        this.deleteOk = deleteOk;
        this.hint = hint;
        this.errorMessage = resolvedErrorMessage;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteQuerySegmentResult)) {
            return false;
        }
        DeleteQuerySegmentResult deleteQuerySegmentResult = (DeleteQuerySegmentResult) obj;
        // Compares all six fields: booleans with == and the three strings through
        // ObjectUtils.areEqual.
        if (this.guardOk == deleteQuerySegmentResult.guardOk && ObjectUtils.areEqual(this.guardMessage, deleteQuerySegmentResult.guardMessage) && this.shouldSyncTypedName == deleteQuerySegmentResult.shouldSyncTypedName && this.deleteOk == deleteQuerySegmentResult.deleteOk && ObjectUtils.areEqual(this.hint, deleteQuerySegmentResult.hint) && ObjectUtils.areEqual(this.errorMessage, deleteQuerySegmentResult.errorMessage)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order that equals compares them, then
        // adds the errorMessage hash last.
        int partialHash = CommonUtils.hashCombineString(CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(CommonUtils.hashCombineString(Boolean.hashCode(this.guardOk) * 31, 31, this.guardMessage), 31, this.shouldSyncTypedName), 31, this.deleteOk), 31, this.hint);
        return this.errorMessage.hashCode() + partialHash;
    }

    public String toString() {
        // The leading parts come from CommonUtils.buildWithFlag, then the remaining fields and a
        // closing parenthesis are appended.
        return CommonUtils.buildWithFlag("DeleteQuerySegmentResult(guardOk=", ", guardMessage=", this.guardMessage, ", shouldSyncTypedName=", this.guardOk).append(this.shouldSyncTypedName).append(", deleteOk=").append(this.deleteOk).append(", hint=").append(this.hint).append(", errorMessage=").append(this.errorMessage).append(')').toString();
    }
}
