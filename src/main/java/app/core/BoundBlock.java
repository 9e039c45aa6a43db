package app.core;

// A block of a bet text bound to its section (TextProcessor kinds 13, 15, 19; StripRow; TotalBoundBlock)
public final class BoundBlock {
    public final String text;

    public BoundBlock(String text) {
        this.text = text;
    }
}
