/*
 * Immutable wrapper around one JSON string; equality and hash follow that string, and toString
 * prints the label JsonPayload.
 */
package app.core;

public final class FetchRequest extends TrialUtils {
    public final String json;

    public FetchRequest(String json) {
        super();
        this.json = json;
    }

    @Override
    public final java.lang.String toString() {
        return CommonUtils.concatThree("JsonPayload(json=", this.json, ")");
    }

    @Override
    public final int hashCode() {
        // Dereferences json directly, so hashing needs a non-null payload even though equals
        // accepts null.
        return this.json.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FetchRequest) {
                if (ObjectUtils.equals(this.json, ((FetchRequest) obj).json)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
