package app.core;

import java.util.LinkedHashMap;

// kotlin buildMap's builder (MapBuilder): a map filled in place, then handed on by host()
public final class BuildableMap extends LinkedHashMap {
    public final BuildableMap host() {
        return this;
    }
}
