package app.core;

import java.util.Comparator;

// merged Comparator lambdas of TextParser (kinds 6-12: units, unit names, prefix names, filler words); every kind orders words longest first, as SwitchComparator's word kinds do
public final class SelectorComparator implements Comparator {
    public final int kind;

    public SelectorComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
    }
}
