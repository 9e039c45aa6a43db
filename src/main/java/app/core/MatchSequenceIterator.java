package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

// kotlin GeneratorSequence iterator over a MatchSequence
public final class MatchSequenceIterator implements Iterator {
    public final MatchSequence sequence;
    public Object nextItem;
    // -2 first value unknown, -1 next value unknown, 0 done, 1 has next
    public int nextState = -2;

    public MatchSequenceIterator(MatchSequence sequence) {
        this.sequence = sequence;
    }

    private void calcNext() {
        this.nextItem = this.nextState == -2 ? this.sequence.firstMatch.execute() : ((RegexMatch) this.nextItem).next();
        this.nextState = this.nextItem == null ? 0 : 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.nextState < 0) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public final Object next() {
        if (this.nextState < 0) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object result = this.nextItem;
        this.nextState = -1;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
