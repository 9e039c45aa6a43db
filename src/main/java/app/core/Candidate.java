package app.core;

// a catalogue row ReleaseMatcher counted: its quantity, the number in its label (sort key) and the label
public final class Candidate {
    public final int quantity;
    public final int index;
    public final String label;

    public Candidate(int quantity, int index, String label) {
        this.quantity = quantity;
        this.index = index;
        this.label = label;
    }
}
