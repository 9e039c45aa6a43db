package app.core;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

// kotlin.collections.CollectionsKt size hints and a few list calls as the app calls them.
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int capacityFor(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int capacity(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int sizeHint(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int estimateSize(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static int initialCapacity(Iterable elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static String joinToString(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return ListOps.joinToString(elements, separator, transform, mask);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static List take(Iterable elements, int n) {
        return CollectionsKt.take(elements, n);
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static Object first(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static List flatten(Iterable elements) {
        return CollectionsKt.flatten(elements);
    }

    // the reversed position of kotlin's asReversed() list iterator
    public static int checkPositionIndex(int index, List list) {
        int size = list.size();
        if (0 <= index && index <= size) {
            return size - index;
        }
        throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0.." + size + "].");
    }
}
