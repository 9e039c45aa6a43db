/*
 * Result variant that carries a single message. Equality, hash and text form all derive from that
 * message alone, so two instances with equal messages are interchangeable. The message must be
 * non-null, because equals and hashCode call methods on it directly.
 */
package app.core;

public final class Refused extends ResultBase {
    public final String message;

    public Refused(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Refused)) return false;
        Refused refused = (Refused) obj;
        return this.message.equals(refused.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils.concatThree("Refused(message=", this.message, ")");
    }
}
