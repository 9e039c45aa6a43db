package app.core;

import kotlin.collections.ArraysKt;

// A bridge argument by position, or null past the end.
public final class ArgArrays {
    public static Object at(Object[] args, int index) {
        return ArraysKt.getOrNull(args, index);
    }
}
