/*
 * Immutable pair of a flag saying whether settlement should be enqueued and a possibly null user
 * message, with value equality over both fields.
 */
package app.core;

public final class SettlementResult {
    public final boolean shouldEnqueueSettlement;
    public final String userMessage;

    public SettlementResult(String userMessage, boolean shouldEnqueueSettlement) {
        this.shouldEnqueueSettlement = shouldEnqueueSettlement;
        this.userMessage = userMessage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal only to another SettlementResult with the same flag and a message that
            // ObjectUtils.equal accepts.
            return (other instanceof SettlementResult) && this.shouldEnqueueSettlement == ((SettlementResult) other).shouldEnqueueSettlement && ObjectUtils.equal(this.userMessage, ((SettlementResult) other).userMessage);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.shouldEnqueueSettlement);
        String str = this.userMessage;
        // Hashing uses the multiplier 31, and a null message counts as 0. For example, true with a
        // null message gives 1231 * 31 = 38161.
        return (hashCode * 31) + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "Result(shouldEnqueueSettlement=" + this.shouldEnqueueSettlement + ", userMessage=" + this.userMessage + ")";
    }
}
