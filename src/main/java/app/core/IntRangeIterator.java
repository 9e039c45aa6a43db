/*
 * Read-only iterator over an arithmetic progression from first to end, stepping by step in either
 * direction. The constructor decides up front whether the range is empty, and nextInt walks until
 * it returns end. hasMore is cleared at that point.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntRangeIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int end;
    public int next;
    public boolean hasMore;

    @Override
    public final boolean hasNext() {
        return hasMore;
    }

    @Override
    public final Object next() {
        return this.nextInt();
    }

    /**
     * This relies on end being exactly reachable from first. With first 1, end 7 and step 3 it
     * yields 1, 4 and 7, then throws.
     */
    public final int nextInt() {
        int value = next;
        // Reaching end returns it once; a further call finds hasMore false and throws
        // NoSuchElementException.
        if (next == end) {
            if (!hasMore) {
                throw new NoSuchElementException();
            } else {
                hasMore = false;
                return value;
            }
        } else {
            next += step;
            return value;
        }
    }

    public IntRangeIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        boolean inRange;
        // An empty range occurs when the step is positive and first > end, or when the step is
        // zero or negative and first < end.
        if (this.step > 0) {
            if (first > end) {
                inRange = false;
            } else {
                inRange = true;
            }
        } else if (first < end) {
            inRange = false;
        } else {
            inRange = true;
        }

        hasMore = inRange;
        // For an empty range next is set to end, so the first nextInt call takes the end branch
        // and throws.
        next = hasMore ? first : end;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
