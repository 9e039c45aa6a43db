/*
 * Wraps an Iterable whose elements transform maps according to kind. Kinds 0, 1, 3, 4, 5, 7 and 9
 * pass each element through as a String, while kind 2 and all unlisted kinds map it to
 * CodeLookup.isValidCode. iterator returns the source's elements unmapped, so mapping happens only
 * when a caller applies transform.
 */
package app.core;

import java.util.Iterator;

public final class TransformedSequence implements IterableTransform {
    public final int kind;
    public final Iterable source;

    public TransformedSequence(Iterable sequence, int kind) {
        this.kind = kind;
        this.source = sequence;
    }

    @Override
    public final Object transform(Object t) {
        switch (this.kind) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 7:
            case 9:
                return (String) t;
            case 2:
                return CodeLookup.isValidCode((String) t);
            // Unlisted kinds such as 6 and 8 use String.valueOf, so non-String elements are
            // accepted here, while kind 2 requires a String.
            default:
                return CodeLookup.isValidCode(String.valueOf(t));
        }
    }

    @Override
    public final Iterator iterator() {
        return this.source.iterator();
    }
}
