package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

// The key order and the count lines of o.QueryEngine's summary. The text around a key and its count was
// a hidden string and is lost: a line is the key followed by its count.
public final class KeyFormatter {
    private KeyFormatter() {
    }

    public static List sortKeys(Collection keys) {
        return Lists.sorted(keys);
    }

    public static ArrayList formatEntries(Map counts) {
        ArrayList lines = new ArrayList();
        for (Object key : sortKeys(counts.keySet())) {
            lines.add(key + "" + counts.get(key));
        }
        return lines;
    }
}
