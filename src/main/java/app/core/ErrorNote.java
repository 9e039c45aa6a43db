package app.core;

// QueryRunnable's error text and whether the page keeps its shown result.
public final class ErrorNote {
    public final String text;
    public final boolean keep;

    public ErrorNote(String text, boolean keep) {
        this.text = text;
        this.keep = keep;
    }
}
