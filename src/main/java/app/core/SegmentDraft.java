/*
 * Immutable draft of a text fragment with a sequence number and a score, compared and hashed on
 * all three fields.
 */
package app.core;

public final class SegmentDraft {
    public final int seq;
    public final String fragmentText;
    public final int score;

    /**
     * The constructor takes score before fragmentText, unlike the field order, so callers must
     * pass (seq, score, text).
     */
    public SegmentDraft(int seq, int score, String fragmentText) {
        this.seq = seq;
        this.fragmentText = fragmentText;
        this.score = score;
    }

    public String toString() {
        return "SegmentDraft(seq=" + this.seq + ", fragmentText=" + this.fragmentText + ", score=" + this.score + ")";
    }

    public int hashCode() {
        // Example: seq 1, text "a" (hash 97) and score 2 give (1*31+97)*31+2 = 3970.
        int partialHash = (Integer.hashCode(this.seq) * 31 + this.fragmentText.hashCode()) * 31;
        return Integer.hashCode(this.score) + partialHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentDraft)) {
            return false;
        }
        SegmentDraft that = (SegmentDraft) other;
        if (this.seq != that.seq) {
            return false;
        }
        if (!java.util.Objects.equals(this.fragmentText, that.fragmentText)) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        return true;
    }
}
