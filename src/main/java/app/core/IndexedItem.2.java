package app.core;

public final class IndexedItem {
    public final int seq;
    public final String fragmentText;
    public final int score;

    public IndexedItem(int seq, int score, String fragmentText) {
        this.seq = seq;
        this.fragmentText = fragmentText;
        this.score = score;
    }

    public String toString() {
        return "SegmentDraft(seq=" + this.seq + ", fragmentText=" + this.fragmentText + ", score=" + this.score + ")";
    }

    public int hashCode() {
        int partialHash = CommonUtils.hashAdd(Integer.hashCode(this.seq) * 31, 31, this.fragmentText);
        return Integer.hashCode(this.score) + partialHash;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IndexedItem)) {
            return false;
        }
        IndexedItem that = (IndexedItem) other;
        if (this.seq != that.seq) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.fragmentText, that.fragmentText)) {
            return false;
        }
        if (this.score != that.score) {
            return false;
        }
        return true;
    }
}
