/*
 * Immutable value describing how to react to a failure: what hint to toast, whether and with which
 * summary grid to show a dialog, an optional signal string, and how to treat pending learn items.
 * The constructor takes a bitmask that swaps chosen arguments for defaults. equals, hashCode and
 * toString all cover every field, so two plans built from the same inputs compare equal.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class FailurePlan {
    public final String toastHint;
    public final boolean shouldShowDialog;
    public final String shouldDispatchSignal;
    public final JsonObject summaryGridForDialog;
    public final List pendingLearnItems;
    public final boolean shouldReplacePendingLearnItems;
    public final boolean shouldClearPendingLearnItems;

    // Each set bit of i replaces the matching argument with its default.
    public FailurePlan(String str, String str2, JsonObject summaryGrid, List list, int i) {
        // Bit 16 makes the list EmptyList, and bits 1, 4 and 8 turn the hint into an empty string
        // and the signal and grid into null.
        List items = (i & 16) != 0 ? EmptyList.INSTANCE : list;
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{},
                new byte[]{});
        String hint = (i & 1) != 0 ? "" : str;
        // The three booleans have no argument: each is true unless its bit (2, 32 or 64) is set.
        // For example, i = 34 keeps every argument but gives shouldShowDialog false,
        // shouldReplacePendingLearnItems false and shouldClearPendingLearnItems true.
        boolean z = (i & 2) == 0;
        String signal = (i & 4) != 0 ? null : str2;
        JsonObject grid = (i & 8) != 0 ? null : summaryGrid;
        boolean z2 = (i & 32) == 0;
        boolean z3 = (i & 64) == 0;
        this.toastHint = hint;
        this.shouldShowDialog = z;
        this.shouldDispatchSignal = signal;
        this.summaryGridForDialog = grid;
        this.pendingLearnItems = items;
        this.shouldReplacePendingLearnItems = z2;
        this.shouldClearPendingLearnItems = z3;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FailurePlan)) {
            return false;
        }
        FailurePlan failurePlan = (FailurePlan) obj;
        return Intrinsics.areEqual(this.toastHint, failurePlan.toastHint) && this.shouldShowDialog == failurePlan.shouldShowDialog && Intrinsics.areEqual(this.shouldDispatchSignal, failurePlan.shouldDispatchSignal) && Intrinsics.areEqual(this.summaryGridForDialog, failurePlan.summaryGridForDialog) && Intrinsics.areEqual(this.pendingLearnItems, failurePlan.pendingLearnItems) && this.shouldReplacePendingLearnItems == failurePlan.shouldReplacePendingLearnItems && this.shouldClearPendingLearnItems == failurePlan.shouldClearPendingLearnItems;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, where a null signal or grid
        // adds 0. toastHint is dereferenced directly, so a null hint passed without bit 1 throws
        // here.
        int hashCombineBoolean = CommonUtils.hashCombineBoolean(this.toastHint.hashCode() * 31, 31, this.shouldShowDialog);
        String str = this.shouldDispatchSignal;
        int hashCode = (hashCombineBoolean + (str == null ? 0 : str.hashCode())) * 31;
        JsonObject summaryGrid = this.summaryGridForDialog;
        return Boolean.hashCode(this.shouldClearPendingLearnItems) + CommonUtils.hashCombineBoolean(CommonUtils.hashCombineList(this.pendingLearnItems, (hashCode + (summaryGrid != null ? summaryGrid.hashCode() : 0)) * 31, 31), 31, this.shouldReplacePendingLearnItems);
    }

    public final String toString() {
        return "FailurePlan(toastHint=" + this.toastHint + ", shouldShowDialog=" + this.shouldShowDialog + ", shouldDispatchSignal=" + this.shouldDispatchSignal + ", summaryGridForDialog=" + this.summaryGridForDialog + ", pendingLearnItems=" + this.pendingLearnItems + ", shouldReplacePendingLearnItems=" + this.shouldReplacePendingLearnItems + ", shouldClearPendingLearnItems=" + this.shouldClearPendingLearnItems + ")";
    }
}
