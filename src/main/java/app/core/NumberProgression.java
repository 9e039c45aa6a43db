package app.core;

import java.util.Iterator;

import kotlin.internal.ProgressionUtilKt;

// kotlin.ranges.IntProgression
public class NumberProgression implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public NumberProgression(int start, int endInclusive, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        this.first = start;
        this.last = ProgressionUtilKt.getProgressionLastElement(start, endInclusive, step);
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IntRangeIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof NumberProgression) {
            NumberProgression progression = (NumberProgression) other;
            return (isEmpty() && progression.isEmpty())
                    || (this.first == progression.first && this.last == progression.last && this.step == progression.step);
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (((this.first * 31) + this.last) * 31) + this.step;
    }

    @Override
    public String toString() {
        if (this.step > 0) {
            return this.first + ".." + this.last + " step " + this.step;
        }
        return this.first + " downTo " + this.last + " step " + (-this.step);
    }
}
