/*
 * Wraps one envelope JSON string as a RegexMatcher subtype with value semantics: equals, hashCode
 * and toString are all derived from that single string alone.
 */
package app.core;

public final class FailedEnvelope extends RegexMatcher {

    public final String envelopeJson;

    public final String getEnvelopeJson() {
        return this.envelopeJson;
    }

    public FailedEnvelope(String envelopeJson) {
        super();
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        this.envelopeJson = envelopeJson;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FailedEnvelope)) {
            return false;
        }
        FailedEnvelope failedEnvelope = (FailedEnvelope) other;
        return ObjectUtils.equal(this.envelopeJson, failedEnvelope.envelopeJson);
    }

    public int hashCode() {
        // Assumes envelopeJson is non-null, because hashCode calls it directly while equals goes
        // through ObjectUtils.equal.
        return this.envelopeJson.hashCode();
    }

    public String toString() {
        // Built from a fixed prefix, the JSON text and a closing parenthesis.
        return CommonUtils.concatThree("Fail(envelopeJson=", this.envelopeJson, ")");
    }
}
