/*
 * Immutable row of a name, a rebate percentage and two time strings, with value equality over all
 * four fields. equals compares the percentage with Double.compare, so NaN equals NaN and 0.0
 * differs from -0.0. hashCode mixes the same four fields, so equal rows hash alike, and toString
 * labels the row as CustomerRow.
 */
package app.core;

public final class ServerEntry {
    public final String createdAt;
    public final String lastInputAt;
    public final String name;
    public final double rebatePercent;

    public ServerEntry(String name, double rebatePercent, String createdAt, String lastInputAt) {
        this.name = name;
        this.rebatePercent = rebatePercent;
        this.createdAt = createdAt;
        this.lastInputAt = lastInputAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ServerEntry) {
                ServerEntry other = (ServerEntry) o;
                if (name.equals(other.name) && Double.compare(rebatePercent, other.rebatePercent) == 0 && createdAt.equals(other.createdAt) && lastInputAt.equals(other.lastInputAt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = name.hashCode() * 31;
        // Folds rebatePercent into the running name hash, multiplies by 31, then adds createdAt
        // through CommonUtils.hashCombineString; lastInputAt is added last.
        int h2 = CommonUtils.hashCombineString((Double.hashCode(rebatePercent) + h) * 31, 31, createdAt);
        return lastInputAt.hashCode() + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CustomerRow(name=");
        sb.append(name);
        sb.append(", rebatePercent=");
        sb.append(rebatePercent);
        CommonUtils.appendFour(sb, ", createdAt=", createdAt, ", lastInputAt=", lastInputAt);
        sb.append(")");
        return sb.toString();
    }
}
