/*
 * Immutable pair of a success flag and a message, printed as SaveNameResult and compared on both
 * fields.
 */
package app.core;

public final class StepResult {
    public final boolean ok;
    public final String message;

    public StepResult(String message, boolean ok) {
        this.ok = ok;
        this.message = message;
    }

    @Override
    public final java.lang.String toString() {
        return "SaveNameResult(ok=" + this.ok + ", message=" + this.message + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is ok scaled by 31 plus the hash of message, so message must be non-null here
        // even though equals accepts null.
        int okHash = Boolean.hashCode(this.ok) * 31;
        return this.message.hashCode() + okHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StepResult) {
                StepResult stepResult = (StepResult) obj;
                if (this.ok == stepResult.ok && ObjectUtils.equals(this.message, stepResult.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
