/*
 * Value holder for one flag saying whether the typed name should be synced; equality, hash and
 * string form depend only on that flag, so any two instances with the same flag are equal.
 */
package app.core;

public final class QueryNameSyncPlan {
    public final boolean shouldSyncTypedName;

    public QueryNameSyncPlan(boolean shouldSyncTypedName) {
        this.shouldSyncTypedName = shouldSyncTypedName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof QueryNameSyncPlan) && this.shouldSyncTypedName == ((QueryNameSyncPlan) obj).shouldSyncTypedName;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.shouldSyncTypedName);
    }

    @Override
    public final String toString() {
        return "QueryNameSyncPlan(shouldSyncTypedName=" + this.shouldSyncTypedName + ")";
    }
}
