package app.core;

import java.util.Comparator;

// merged Comparator lambdas of DomainParser and TableSupplier (kinds 2, 3, 5, 6, 7, 20, 21, 26, 27: word lists for regex alternations); every kind orders words longest first, as SwitchComparator's word kinds do
public final class ComparatorFactory implements Comparator {
    public final int kind;

    public ComparatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
    }
}
