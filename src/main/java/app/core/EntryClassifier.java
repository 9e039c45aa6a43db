package app.core;

import java.util.Map;

// reads a part row of PhoneticConverter.parseParts: whether it is a grouped (multi-number) entry and
// its group size. The rows' keys were hidden strings and are lost, and parseParts yields no rows.
public final class EntryClassifier {
    private EntryClassifier() {
    }

    public static boolean isGrouped(Map part) {
        return false;
    }

    public static int groupSize(Map part) {
        return 0;
    }
}
