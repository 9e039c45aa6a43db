package app.core;

// A scored segment of a bet text, numbered from 1 (ReportFormatter.indexFragments; EntryDraft.segments).
public final class IndexedFragment {
    public final int number;
    public final int score;
    public final String text;

    public IndexedFragment(int number, int score, String text) {
        this.number = number;
        this.score = score;
        this.text = text;
    }

    @Override
    public String toString() {
        return "IndexedFragment(number=" + this.number + ", score=" + this.score + ", text=" + this.text + ")";
    }
}
