package app.core;

import java.util.ArrayList;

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
        return jClass + " (Kotlin reflection is not available)";
    }

    static {
        Iterable iterable = Lists.listOf(new Class[]{Task.class, Action.class, Combiner.class, TriFunction.class,
                EmptyMarker2.class, EmptyMarker5.class, EmptyMarker6.class, Preconditions.class, CountStep.class,
                Marker.class, Marker4.class, Marker5.class, Callback.class, Marker6.class, Marker7.class, Marker8.class,
                EmptyMarker4.class, Marker3.class, Marker9.class, Marker10.class, Marker11.class, Marker12.class,
                Marker13.class});
        ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable, 10));
        int i = 0;
        for (Object item : iterable) {
            int next = i + 1;
            if (i < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            Class c = (Class) item;
            Integer index = i;
            list.add(new ValuePair(c, index));
            i = next;
        }
        MapBuilder.toMap(list);
    }
}
