/*
 * Immutable request holding a label, a filter mode, a count and whether a draw is required; it is
 * compared and hashed on all four fields.
 */
package app.core;

public final class LoadRequest {
    public final String label;
    public final FilterMode mode;
    public final int count;
    public final boolean requireDraw;

    public LoadRequest(String label, FilterMode mode, int count, boolean requireDraw) {
        this.label = label;
        this.mode = mode;
        this.count = count;
        this.requireDraw = requireDraw;
    }

    @Override
    public final java.lang.String toString() {
        // The printed label is SumRow, and the count follows the mode with no separator.
        return "SumRow(label=" + this.label + ", mode=" + this.mode + "" + this.count + ", requireDraw=" + this.requireDraw + ")";
    }

    @Override
    public final int hashCode() {
        // The hash chains label, then mode, then count through CommonUtils.hashCombine, scaling
        // each step by 31, and adds requireDraw last.
        int labelHash = this.label.hashCode() * 31;
        int modeHash = (this.mode.hashCode() + labelHash) * 31;
        int countHash = CommonUtils.hashCombine(this.count, modeHash, 31);
        return Boolean.hashCode(this.requireDraw) + countHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LoadRequest) {
                LoadRequest loadRequest = (LoadRequest) obj;
                // mode is compared by reference with ==, while label is compared by value.
                if (ObjectUtils.equals(this.label, loadRequest.label) && this.mode == loadRequest.mode && this.count == loadRequest.count && this.requireDraw == loadRequest.requireDraw) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
