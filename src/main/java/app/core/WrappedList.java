package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.regex.MatchResult;

// kind 0: kotlin MatcherMatchResult.groupValues (a missing group reads ""); kind 1: kotlin asReversed() read-only view
public final class WrappedList extends AbstractList {
    public final int kind;
    public final Object source;

    public WrappedList(MatchResult match) {
        this.kind = 0;
        this.source = match;
    }

    public WrappedList(List list) {
        this.kind = 1;
        this.source = list;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((MatchResult) this.source).groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            case 0: {
                String group = ((MatchResult) this.source).group(index);
                return group == null ? "" : group;
            }
            default: {
                List list = (List) this.source;
                int lastIndex = list.size() - 1;
                if (index < 0 || index > lastIndex) {
                    throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
                }
                return list.get(lastIndex - index);
            }
        }
    }
}
