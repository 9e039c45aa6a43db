package app.core;

// One section's rendered summary: its name, the rendered text and the counts it came from.
public final class SectionSummary {
    public final String name;
    public final String text;
    public final ProcessResult result;

    public SectionSummary(String name, String text, ProcessResult result) {
        this.name = name;
        this.text = text;
        this.result = result;
    }
}
