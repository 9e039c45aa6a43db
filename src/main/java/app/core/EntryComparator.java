package app.core;

import java.util.Comparator;

// merged Comparator lambdas of TextProcessor(12) (kinds 4, 5: entry and level words); every kind orders words longest first, as SwitchComparator's word kinds do
public final class EntryComparator implements Comparator {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
    }
}
