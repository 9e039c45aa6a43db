/*
 * Immutable pair of a lease stamp and a count of remaining hours, compared, hashed and printed
 * field by field.
 */
package app.core;

public final class LimitedTrial extends EmptyBase {
    public final long leaseStamp;
    public final long remainingHours;

    /**
     * Values are stored as given; negative or zero hours are not rejected.
     */
    public LimitedTrial(long lease_stamp, long remaining_hours) {
        this.leaseStamp = lease_stamp;
        this.remainingHours = remaining_hours;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof LimitedTrial)) {
            return false;
        }

        LimitedTrial that = (LimitedTrial) other;

        if (leaseStamp != that.leaseStamp) {
            return false;
        }

        if (remainingHours != that.remainingHours) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: leaseStamp 0 and remainingHours 5 give 0 * 31 + 5 = 5.
        int result = Long.hashCode(leaseStamp);
        result = result * 31 + Long.hashCode(remainingHours);
        return result;
    }

    @Override
    public String toString() {
        return "LimitedTrial(leaseStamp=" + leaseStamp +
                ", remainingHours=" + remainingHours +
                ")";
    }
}
