/*
 * Immutable result of a cascading delete: success flag, a name, how many entries were removed, the
 * dates touched and a message. The full constructor sets every field, while the masked constructor
 * builds a failure result. Equality and hashing cover all five fields.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class CascadeDeleteResult {
    public final boolean ok;
    public final String name;
    public final int deletedEntries;
    public final List affectedDates;
    public final String message;

    public CascadeDeleteResult(boolean ok, String name, int deletedEntries, List affectedDates, String message) {
        this.ok = ok;
        this.name = name;
        this.deletedEntries = deletedEntries;
        this.affectedDates = affectedDates;
        this.message = message;
    }

    /**
     * Builds a failure: ok is false, deletedEntries is 0 and affectedDates is the shared empty
     * Kotlin list. When bit 2 of mask is set, the name argument is ignored and a blank name is
     * stored, so mask 2 with name "Bob" still stores a blank name.
     */
    public CascadeDeleteResult(int mask, String name, String message) {
        this(false, (mask & 2) != 0 ? "" : name, 0, EmptyList.INSTANCE, message);
    }

    @Override
    public final String toString() {
        // The text begins with the label DeleteCustomerCascadeResult rather than the class name,
        // so log searches must use that label.
        return CommonUtils.appendTwo(CommonUtils.buildWithFlag("DeleteCustomerCascadeResult(ok=", ", name=", this.name, ", deletedEntries=", this.ok).append(this.deletedEntries).append(", affectedDates=").append(this.affectedDates).append(", message="), this.message, ")");
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with multiplier 31 and adds the message hash last, so message
        // must not be null here.
        int result = CommonUtils.hashCombineString(Boolean.hashCode(this.ok) * 31, 31, this.name);
        result = CommonUtils.hashCombine(this.deletedEntries, result, 31);
        result = CommonUtils.hashCombineList(this.affectedDates, result, 31);
        return this.message.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity check comes first, then each of the five fields in declaration order; any
        // mismatch falls through to false.
        if (this != other) {
            if (other instanceof CascadeDeleteResult) {
                CascadeDeleteResult that = (CascadeDeleteResult)other;
                if (this.ok == that.ok && Intrinsics.areEqual(this.name, that.name) && this.deletedEntries == that.deletedEntries && Intrinsics.areEqual(this.affectedDates, that.affectedDates) && Intrinsics.areEqual(this.message, that.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
