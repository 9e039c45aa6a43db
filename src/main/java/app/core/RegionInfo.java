package app.core;

// A draw region by its code (RegionCatalog).
public final class RegionInfo {
    public final String code;

    public RegionInfo(String code) {
        this.code = code;
    }

    public final String code() {
        return this.code;
    }
}
