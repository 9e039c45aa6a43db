/*
 * Set base on AbstractSet in which subclasses supply elementCount() and iterator(); size() is
 * final and returns elementCount(), and the int constructor ignores its argument.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class FixedSizeSet extends AbstractSet implements Set, KMappedMarker {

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
