package app.core;

// A bet line's leading card/unit prefix (TextParser.parsePrefix)
public final class Prefix {
    public final int cardId;
    public final String unitName;
    public final String name;
    public final String note;

    public Prefix(int cardId, String unitName, String name, String note) {
        this.cardId = cardId;
        this.unitName = unitName;
        this.name = name;
        this.note = note;
    }
}
