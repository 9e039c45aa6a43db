/*
 * Compares Comparable values through two shared instances: kind 0 uses natural order, and any
 * other kind swaps the operands to reverse it. reversed returns the other shared instance instead
 * of wrapping this one.
 */
package app.core;

import java.util.Comparator;

public final class Comparators implements Comparator {
    public static final Comparators NATURAL_ORDER = new Comparators(0);
    public static final Comparators REVERSE_ORDER = new Comparators(1);
    public final int kind;

    public Comparators(int r) {
        this.kind = r;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        switch (this.kind) {
            case 0:
                // Non-Comparable arguments throw ClassCastException here.
                return ((Comparable) left).compareTo((Comparable) right);
            default:
                // Swapping the operands reverses the order without negating the result, so the
                // Integer.MIN_VALUE case of negation cannot occur.
                return ((Comparable) right).compareTo((Comparable) left);
        }
    }

    @Override // java.util.Comparator
    public final Comparator reversed() {
        switch (this.kind) {
            case 0:
                return REVERSE_ORDER;
            default:
                return NATURAL_ORDER;
        }
    }
}
