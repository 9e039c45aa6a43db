/*
 * Reversed list iterator: next and hasNext call the delegate's previous and hasPrevious, and the
 * reverse holds, so walking forward visits the underlying list from its end. With kind 0 it wraps
 * a ListWrapper's inner list and allows add, remove and set. With kind 1 it wraps a WrappedList's
 * source and rejects those calls as read-only. The index methods mirror the delegate's positions
 * against the wrapper's size.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;

public final class ListCursor implements ListIterator, MarkerInterface {
    public final ListIterator delegate;
    public final Object source;
    public final int kind;

    public ListCursor(ListWrapper list, int i) {
        this.kind = 0;
        this.source = list;
        // The delegate's start position is the value CollectionUtils.checkPositionIndex returns
        // for i and the wrapper, not i itself.
        this.delegate = list.list.listIterator(CollectionUtils.checkPositionIndex(i, list));
    }

    public ListCursor(WrappedList list, int i) {
        this.kind = 1;
        this.source = list;
        this.delegate = ((List) list.source).listIterator(CollectionUtils.checkPositionIndex(i, list));
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.kind) {
            case 0:
                // After delegate.add, the delegate cursor sits behind the new element. Stepping
                // back with previous puts it in front, so in reversed order the new element lies
                // before the cursor: the next call to next is unaffected and previous returns the
                // new element.
                this.delegate.add(obj);
                this.delegate.previous();
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.kind) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                // Positions are mirrored: with size 5 and the delegate at its end, delegate
                // previousIndex is 4, so nextIndex is 5 - 1 - 4 = 0, the first reversed element.
                return (((ListWrapper) this.source).size() - 1) - this.delegate.previousIndex();
            default:
                return (((WrappedList) this.source).size() - 1) - this.delegate.previousIndex();
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                // Same mirroring: a delegate nextIndex of 5 at the end gives 5 - 1 - 5 = -1,
                // meaning nothing lies before the start.
                return (((ListWrapper) this.source).size() - 1) - this.delegate.nextIndex();
            default:
                return (((WrappedList) this.source).size() - 1) - this.delegate.nextIndex();
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                this.delegate.remove();
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.kind) {
            case 0:
                this.delegate.set(obj);
                break;
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.kind) {
            case 0:
                return this.delegate.previous();
            default:
                return this.delegate.previous();
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.kind) {
            case 0:
                return this.delegate.next();
            default:
                return this.delegate.next();
        }
    }
}
