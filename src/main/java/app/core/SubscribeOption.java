package app.core;

import java.util.List;

// A bet option: its label, its remaining text and its items (TextParser.parseOption)
public final class SubscribeOption {
    public final String label;
    public final String text;
    public final List items;

    public SubscribeOption(String label, String text, List items) {
        this.label = label;
        this.text = text;
        this.items = items;
    }
}
