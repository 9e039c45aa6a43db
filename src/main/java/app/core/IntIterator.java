/*
 * Lazy filtering iterator over a CharFilter's items that yields only items whose predicate result
 * equals the filter's expected flag, looking ahead one item at a time. hasNext and next share the
 * state field. It holds -1 before the next match has been sought, 1 when nextItem is ready, and 0
 * when the source is exhausted.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IntIterator implements Iterator, MarkerInterface {
    public final CharFilter filter;
    public final Iterator iterator;
    public Object nextItem;
    public int state;

    public IntIterator(CharFilter filter) {
        this.filter = filter;
        this.iterator = filter.items.iterator();
        this.state = -1;
    }

    public final void advance() {
        while (this.iterator.hasNext()) {
            Object item = this.iterator.next();
            // With expected set to false, this keeps the items the predicate rejects.
            if (((Boolean) this.filter.predicate.test(item)).booleanValue() == this.filter.expected) {
                this.nextItem = item;
                this.state = 1;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        // A ready item stays buffered, so repeated hasNext calls do not skip elements.
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public Object next() {
        if (this.state == -1) {
            advance();
        }
        if (this.state != 0) {
            Object result = this.nextItem;
            this.nextItem = null;
            // Resetting to -1 makes the following hasNext or next fetch a fresh match.
            this.state = -1;
            return result;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
