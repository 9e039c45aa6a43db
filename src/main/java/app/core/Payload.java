package app.core;

// What a batch row's dialog hands back (RegionFilter): the text to submit.
public final class Payload {
    public final String text;

    public Payload(String text) {
        this.text = text;
    }
}
