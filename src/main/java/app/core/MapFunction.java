package app.core;

import java.util.Map;

// merged Function1 lambdas of o.QueryEngine over a map: kind 0 writes one key of joinSortedKeys with its value.
// Kind 1 (registerKeys, through EntryDao) writes the learned words; the table it writes is named nowhere in the code.
public final class MapFunction implements ActionCallback {
    public final Map map;
    public final int kind;

    public MapFunction(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return obj + "" + this.map.get(obj);
            default:
                return null;
        }
    }
}
