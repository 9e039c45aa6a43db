package app.core;

import java.util.Comparator;

// kotlin compareBy(selector): compares the selector's values; kinds 1-3 are ReleaseMatcher's three sorts
public final class IndexedComparator implements Comparator {
    public final ActionCallback selector;
    public final int kind;

    public IndexedComparator(ActionCallback selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        return ObjectUtils.compareValues((Comparable) this.selector.invoke(first), (Comparable) this.selector.invoke(second));
    }
}
