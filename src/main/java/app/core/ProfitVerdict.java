package app.core;

// The profit line of a settlement summary: its text, its tone ("win", "lose", "flat") and suffix.
public final class ProfitVerdict {
    public final String text;
    public final String tone;
    public final String suffix;

    public ProfitVerdict(String text, String tone, String suffix) {
        this.text = text;
        this.tone = tone;
        this.suffix = suffix;
    }
}
