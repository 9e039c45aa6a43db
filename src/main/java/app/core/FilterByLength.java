package app.core;

import java.util.Comparator;

// merged Comparator lambdas of sortedWith calls in TextStep, TextRules2, DomainParser2 (kinds 4-7, 11, 15-18); every kind orders words longest first, as SwitchComparator's word kinds do
public final class FilterByLength implements Comparator {
    public final int kind;

    public FilterByLength(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
    }
}
