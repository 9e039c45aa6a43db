/*
 * Immutable value describing an input dialog: an input mode plus three boolean gates, with equals,
 * hashCode and toString built from all four fields.
 */
package app.core;

public final class InputDialogPlan {
    public final InputMode mode;
    public final boolean manualGate;
    public final boolean blockGate;
    public final boolean below60Gate;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputDialogPlan)) {
            return false;
        }
        InputDialogPlan inputDialogPlan = (InputDialogPlan) other;
        // The mode is compared by reference, so two plans match only when they hold the same
        // InputMode instance.
        if (this.mode != inputDialogPlan.mode) {
            return false;
        }
        if (this.manualGate != inputDialogPlan.manualGate) {
            return false;
        }
        if (this.blockGate != inputDialogPlan.blockGate) {
            return false;
        }
        return this.below60Gate == inputDialogPlan.below60Gate;
    }

    public final int hashCode() {
        // Each earlier field is folded in with multiplier 31. The last gate is added without a
        // further multiply, using Boolean.hashCode, which gives 1231 for true and 1237 for false.
        int partialHash = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(this.mode.hashCode() * 31, 31, this.manualGate), 31, this.blockGate);
        return Boolean.hashCode(this.below60Gate) + partialHash;
    }

    public final String toString() {
        return "InputDialogPlan(mode=" + this.mode + ", isManualGate=" + this.manualGate + ", isBlockGate=" + this.blockGate + ", isBelow60Gate=" + this.below60Gate + ")";
    }

    public InputDialogPlan(InputMode inputMode, boolean manualGate, boolean blockGate, boolean below60Gate) {
        StringFogDecoder.decode(new byte[0], new byte[0]);
        this.mode = inputMode;
        this.manualGate = manualGate;
        this.blockGate = blockGate;
        this.below60Gate = below60Gate;
    }
}
