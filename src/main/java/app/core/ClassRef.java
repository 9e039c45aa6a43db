/*
 * Wraps a Java Class as a Tag whose equality and hash go through the key that Lists.keyOf
 * computes, so two wrappers compare by that key rather than by identity. Loading the class also
 * runs a static block that pairs each type in a fixed list of function and marker types with its
 * position and turns those pairs into a map.
 */
package app.core;

import java.util.ArrayList;

import kotlin.jvm.functions.*;

public final class ClassRef implements Tag {
    public final Class jClass;

    public ClassRef(Class cls) {
        this.jClass = cls;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ClassRef && Lists.keyOf(this).equals(Lists.keyOf((ClassRef) obj));
    }

    @Override
    public final int hashCode() {
        return Lists.keyOf(this).hashCode();
    }

    @Override
    public final String toString() {
        // Reports the wrapped class with a fixed note instead of reflective details.
        return jClass + " (Kotlin reflection is not available)";
    }

    static {
        Iterable iterable = Lists.listOf(new Class[]{Task.class, ActionCallback.class, Combiner.class, TriFunction.class,
                EmptyMarker2.class, EmptyMarker5.class, Function6.class, Function7.class, CountStep.class,
                Marker.class, Function10.class, Function11.class, Callback.class, Function13.class, Function14.class, Function15.class,
                EmptyMarker4.class, Marker3.class, Function18.class, Function19.class, Function20.class, Function21.class,
                Function22.class});
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(iterable, 10));
        int i = 0;
        for (Object item : iterable) {
            int next = i + 1;
            // A negative counter means the int index has wrapped past its maximum, which is
            // reported through Lists.throwIndexOverflow; the throw null ends the branch in case
            // that call returns.
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Class c = (Class) item;
            Integer index = i;
            // Each pair holds the class and its zero-based position, e.g. Task.class at 0 and
            // Function22.class at 22.
            list.add(new Pair(c, index));
            i = next;
        }
        MapCapacity.mapFromPairs(list);
    }
}
