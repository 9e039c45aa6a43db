package app.core;

import java.util.AbstractSet;
import java.util.Set;

public abstract class FixedSizeSet extends AbstractSet implements Set, MarkerInterface {

    public FixedSizeSet() {
    }

    public abstract int elementCount();

    @Override
    public final int size() {
        return elementCount();
    }

    public FixedSizeSet(int ignored) {
    }
}
