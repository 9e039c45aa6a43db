package app.core;

// A row of draws (RegexMatcher.loadDraw, o.QueryEngine.loadRecentDraws): the draw date, the region, the
// numbers joined by spaces (RegexMatcher.joinDrawNumbers) and the time it was stored.
public final class DrawRecord {
    public final String label;
    public final String regionCode;
    public final String value;
    public final String updatedAt;

    public DrawRecord(String label, String regionCode, String value, String updatedAt) {
        this.label = label;
        this.regionCode = regionCode;
        this.value = value;
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "DrawRecord(drawDate=" + label + ", regionCode=" + regionCode + ", numbers=" + value + ", updatedAt=" + updatedAt + ")";
    }
}
