/*
 * Immutable value object reporting whether a draw may be saved: an ok flag, a needConfirm flag, a
 * message, normalized date and draw strings, a set of duplicate numbers and a settlement hint.
 * Equality, hashing and the text form cover all eight fields.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DrawSavePrecheckResult {
    public final boolean needConfirm;
    public final String message;
    public final Set duplicateNumbers;
    public final String normalizedDate;
    public final boolean ok;
    public final String normalizedDraw;
    public final String otherNormalizedDraw;
    public final String settlementHint;

    public DrawSavePrecheckResult(boolean ok, boolean needConfirm, String message, String normalizedDate, String normalizedDraw, String otherNormalizedDraw, Set duplicateNumbers, String settlementHint) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.ok = ok;
        this.needConfirm = needConfirm;
        this.message = message;
        this.normalizedDate = normalizedDate;
        this.normalizedDraw = normalizedDraw;
        this.otherNormalizedDraw = otherNormalizedDraw;
        this.duplicateNumbers = duplicateNumbers;
        this.settlementHint = settlementHint;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawSavePrecheckResult)) {
            return false;
        }
        DrawSavePrecheckResult drawSavePrecheckResult = (DrawSavePrecheckResult) other;
        // The fields are compared with null-tolerant equality, so two results with null in the
        // same field still count as equal.
        return this.ok == drawSavePrecheckResult.ok && this.needConfirm == drawSavePrecheckResult.needConfirm && Intrinsics.areEqual(this.message, drawSavePrecheckResult.message) && Intrinsics.areEqual(this.normalizedDate, drawSavePrecheckResult.normalizedDate) && Intrinsics.areEqual(this.normalizedDraw, drawSavePrecheckResult.normalizedDraw) && Intrinsics.areEqual(this.otherNormalizedDraw, drawSavePrecheckResult.otherNormalizedDraw) && Intrinsics.areEqual(this.duplicateNumbers, drawSavePrecheckResult.duplicateNumbers) && Intrinsics.areEqual(this.settlementHint, drawSavePrecheckResult.settlementHint);
    }

    public int hashCode() {
        // Unlike equals, this calls hashCode on every reference field directly, so hashing needs
        // message, the three normalized strings, the duplicate set and the hint all to be
        // non-null.
        return (((((((((((((Boolean.hashCode(this.ok) * 31) + Boolean.hashCode(this.needConfirm)) * 31) + this.message.hashCode()) * 31) + this.normalizedDate.hashCode()) * 31) + this.normalizedDraw.hashCode()) * 31) + this.otherNormalizedDraw.hashCode()) * 31) + this.duplicateNumbers.hashCode()) * 31) + this.settlementHint.hashCode();
    }

    public String toString() {
        return "DrawSavePrecheckResult(ok=" + this.ok + ", needConfirm=" + this.needConfirm + ", message=" + this.message + ", normalizedDate=" + this.normalizedDate + ", normalizedDraw=" + this.normalizedDraw + ", otherNormalizedDraw=" + this.otherNormalizedDraw + ", duplicateNumbers=" + this.duplicateNumbers + ", settlementHint=" + this.settlementHint + ")";
    }

    /**
     * Builds a failed result: ok is false and the date, draw, other-draw and hint fields are empty
     * strings. Bit 64 of i picks the set: with i = 64 the duplicates argument is ignored and an
     * empty set is used, while with i = 0 the given duplicates are kept.
     */
    public DrawSavePrecheckResult(boolean needConfirm, String toDisplay, LinkedHashSet duplicates, int i) {
        this(false, needConfirm, toDisplay, "", "", "", (i & 64) != 0 ? EmptySet.INSTANCE : duplicates, "");
    }
}
