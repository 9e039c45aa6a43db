/*
 * Closed integer range with step 1 by default, empty whenever first is greater than last. All
 * empty ranges compare equal and share the hash -1, and EMPTY (1..0) is a ready-made empty
 * instance.
 */
package app.core;

public final class IntRange extends NumberProgression {

    public static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int first, int last) {
        super(first, last, 1);
    }

    public final boolean contains(int value) {
        // Both ends are inclusive: for 3..7, the values 3 and 7 are contained but 8 is not.
        if (value < first || last < value) {
            return false;
        }

        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof IntRange) {
            // Two empty ranges are equal whatever their bounds, for example 5..2 equals 1..0.
            if (!isEmpty() || !((IntRange) other).isEmpty()) {
                NumberProgression range = (IntRange) other;
                if (first != range.first) {
                    return false;
                }
                if (last != range.last) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return (first * 31) + last;
    }

    @Override
    public final boolean isEmpty() {
        return first > last;
    }

    @Override
    public final String toString() {
        return first + ".." + last;
    }

    /**
     * This form passes a custom step to NumberProgression, but contains, equals and isEmpty look
     * only at first and last.
     */
    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
