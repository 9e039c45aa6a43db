package app.core;

import java.util.Comparator;

// merged Comparator lambdas of DomainParser (kind 5: stop words); every kind orders words longest first, as SwitchComparator's word kinds do
public final class TrimStep implements Comparator {
    public final int kind;

    public TrimStep(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object second) {
        return CommonUtils.sumLength((String) obj, Integer.valueOf(((String) second).length()));
    }
}
