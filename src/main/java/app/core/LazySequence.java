/*
 * Sequence whose iterator depends on kind. Kind 0 walks a character input through IndexIterator,
 * and kind 1 wraps a CharFilter's IntIterator in a FilteringIterator with a CountingCollector.
 * Kind 2 drains another LazySequence into a list and sorts it, and any other kind yields a
 * LazyIterator. The source and transform fields are typed Object and cast per kind, so a wrong
 * constructor argument fails only when iterator is called.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class LazySequence implements CharInput {
    public final int kind;
    public final Object source;
    public final Object transform;

    /**
     * This constructor always sets kind 0 and rejects a null input at once.
     */
    public LazySequence(CharSequence input, Combiner combiner) {
        this.kind = 0;
        input.getClass();
        this.source = input;
        this.transform = combiner;
    }

    /**
     * This constructor does no checks; kind must match the types of input and obj that iterator
     * will cast to.
     */
    public LazySequence(CharInput input, Object obj, int kind) {
        this.kind = kind;
        this.source = input;
        this.transform = obj;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new IndexIterator(this);
            case 1: {
                CharFilter charFilter = (CharFilter) this.source;
                IntIterator intIterator = new IntIterator(charFilter);
                CountingCollector countingCollector = (CountingCollector) this.transform;
                return new FilteringIterator(intIterator, countingCollector);
            }
            // Kind 2 works eagerly. Each iterator call reads the whole source and sorts a fresh
            // copy with the SwitchComparator, so an endless source never returns.
            case 2: {
                LazySequence sequence = (LazySequence) this.source;
                ArrayList list = new ArrayList<>();
                BaseIterator iterator = (BaseIterator) sequence.iterator();
                while (iterator.hasNext()) {
                    list.add(iterator.next());
                }
                CollectionsKt.sortWith(list, (SwitchComparator) this.transform);
                return list.iterator();
            }
            default:
                return new LazyIterator(this);
        }
    }
}
