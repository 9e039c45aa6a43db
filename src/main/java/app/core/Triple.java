/*
 * Serializable three-value tuple printed as "(first, second, third)", with getters and componentN
 * accessors for the second and third values.
 */
package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Triple implements Serializable {
    public final Serializable first;
    public final Object second;
    public final Object third;

    /**
     * No null check here: equals and hashCode call methods on first, so it must be non-null for
     * them, while second and third may be null.
     */
    public Triple(Serializable first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final Object getThird() {
        return this.third;
    }

    public final Object getSecond() {
        return this.second;
    }

    public final Object component2() {
        return this.second;
    }

    public final Object component3() {
        return this.third;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Triple) {
                Triple triple = (Triple)other;
                if (this.first.equals(triple.first) && Intrinsics.areEqual(this.second, triple.second) && Intrinsics.areEqual(this.third, triple.third)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: first Integer 1 with null second and third gives (1 * 31 + 0) * 31 + 0 = 961.
        int n = this.first.hashCode() * 31 + (this.second == null ? 0 : this.second.hashCode());
        Object object = this.third;
        return n * 31 + (object == null ? 0 : object.hashCode());
    }

    @Override
    public String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ")";
    }
}
