package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// The list, iterable and sequence operations of kotlin.collections.CollectionsKt and
// kotlin.sequences.SequencesKt as the app calls them. The int after a join's transform is the
// default mask of the Kotlin call (prefix, postfix, limit and truncated left as they are);
// the index or count comes first in getOrNull/itemAt/drop, the source first in addAllTo.
public final class ListOps {
    private ListOps() {
    }

    static Function1 function(ActionCallback callback) {
        if (callback == null) {
            return null;
        }
        return callback::invoke;
    }

    static Function1 predicate(ActionCallback callback) {
        return element -> (Boolean) callback.invoke(element);
    }

    public static String joinToString(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return CollectionsKt.joinToString(elements, separator, "", "", -1, "...", function(transform));
    }

    public static String join(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return joinToString(elements, separator, transform, mask);
    }

    public static String joinWith(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return joinToString(elements, separator, transform, mask);
    }

    public static String joinLimited(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return joinToString(elements, separator, transform, mask);
    }

    public static String joinMapped(Iterable elements, CharSequence separator, ActionCallback transform, int mask) {
        return joinToString(elements, separator, transform, mask);
    }

    public static String joinToString(Sequence elements, CharSequence separator, ActionCallback transform, int mask) {
        return SequencesKt.joinToString(elements, separator, "", "", -1, "...", function(transform));
    }

    public static String collect(Sequence elements, CharSequence separator, ActionCallback transform, int mask) {
        return joinToString(elements, separator, transform, mask);
    }

    public static Appendable joinTo(Iterable elements, Appendable buffer, CharSequence separator, CharSequence prefix,
                                    CharSequence postfix, CharSequence truncated, ActionCallback transform) {
        return CollectionsKt.joinTo(elements, buffer, separator, prefix, postfix, -1, truncated, function(transform));
    }

    public static List toList(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static List toList(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static List copyOf(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static List copyOf(Object[] elements) {
        return ArraysKt.toList(elements);
    }

    public static Iterable toIterable(Object[] elements) {
        return ArraysKt.asIterable(elements);
    }

    public static Iterable toIterable(Iterable elements) {
        return elements;
    }

    public static List toMutableList(Iterable elements) {
        return CollectionsKt.toMutableList(elements);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static Set toMutableSet(Iterable elements) {
        return CollectionsKt.toMutableSet(elements);
    }

    public static Collection toCollection(Iterable elements, Collection destination) {
        return CollectionsKt.toCollection(elements, destination);
    }

    public static List distinct(Iterable elements) {
        return CollectionsKt.distinct(elements);
    }

    public static List sorted(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    public static List sorted(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List sortedWith(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List comparatorSorted(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    public static List applyFilter(Iterable elements, Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    // TableSupplier's comparatorSorted(flatten(accentColor(words)), ...): the distinct words as a list
    public static Set accentColor(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static List flatten(Iterable elements) {
        return CollectionsKt.toList(elements);
    }

    public static Set cross(Iterable elements, Iterable other) {
        return CollectionsKt.intersect(elements, other);
    }

    public static List sortedUnique(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    public static ArrayList concat(Collection elements, Iterable other) {
        return (ArrayList) CollectionsKt.plus(elements, other);
    }

    public static ArrayList concat(Collection elements, Object[] other) {
        return (ArrayList) CollectionsKt.plus(elements, other);
    }

    public static ArrayList concatLists(Collection elements, Iterable other) {
        return (ArrayList) CollectionsKt.plus(elements, other);
    }

    public static ArrayList concatList(Collection elements, Iterable other) {
        return (ArrayList) CollectionsKt.plus(elements, other);
    }

    public static void addAllTo(Iterable elements, Collection destination) {
        CollectionsKt.addAll(destination, elements);
    }

    public static Set intersect(Iterable elements, Iterable other) {
        return CollectionsKt.intersect(elements, other);
    }

    public static LinkedHashSet plus(Set elements, Iterable other) {
        return (LinkedHashSet) SetsKt.plus(elements, other);
    }

    public static boolean containsValue(Iterable elements, Object element) {
        return CollectionsKt.contains(elements, element);
    }

    public static List take(Iterable elements, int n) {
        return CollectionsKt.take(elements, n);
    }

    public static List takeFirst(Iterable elements, int n) {
        return CollectionsKt.take(elements, n);
    }

    public static List drop(int n, Iterable elements) {
        return CollectionsKt.drop(elements, n);
    }

    public static Object first(Iterable elements) {
        return CollectionsKt.first(elements);
    }

    public static Object firstOrNull(Iterable elements) {
        return CollectionsKt.firstOrNull(elements);
    }

    public static Object last(Iterable elements) {
        return CollectionsKt.last(elements);
    }

    public static Object lastOrNull(Iterable elements) {
        return CollectionsKt.lastOrNull(elements);
    }

    public static Object single(Iterable elements) {
        return CollectionsKt.single(elements);
    }

    public static Object itemAt(int index, Iterable elements) {
        return CollectionsKt.elementAt(elements, index);
    }

    public static <T> T getOrNull(int index, List<T> elements) {
        return CollectionsKt.getOrNull(elements, index);
    }

    public static Comparable minOrNull(Iterable elements) {
        return (Comparable) CollectionsKt.minOrNull((Iterable<Comparable>) elements);
    }

    public static int sumOf(Iterable elements) {
        return CollectionsKt.sumOfInt(elements);
    }

    public static Sequence toStream(Iterable elements) {
        return CollectionsKt.asSequence(elements);
    }

    public static Sequence distinctOf(Sequence elements) {
        return SequencesKt.distinct(elements);
    }

    // the sorted elements as a list (the callers cast and iterate it)
    public static List filterBy(Sequence elements, Comparator comparator) {
        return SequencesKt.toList(SequencesKt.sortedWith(elements, comparator));
    }

    public static Sequence filter(Sequence elements, ActionCallback predicate) {
        return SequencesKt.filter(elements, predicate(predicate));
    }

    public static Sequence map(Sequence elements, ActionCallback transform) {
        return SequencesKt.map(elements, function(transform));
    }

    public static List toList(Sequence elements) {
        return SequencesKt.toList(elements);
    }
}
