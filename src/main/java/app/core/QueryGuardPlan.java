/*
 * Holds the outcome of a query guard check, an ok flag plus a message, and compares instances by
 * both values.
 */
package app.core;

public final class QueryGuardPlan {
   public final boolean ok;
   public final String message;

   public QueryGuardPlan(String message, boolean ok) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.ok = ok;
      this.message = message;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof QueryGuardPlan)) return false;
      final QueryGuardPlan queryGuardPlan = (QueryGuardPlan) other;
      if (ok != queryGuardPlan.ok) return false;
      if (!ObjectUtils.equal(this.message, queryGuardPlan.message)) return false;
      return true;
   }

   @Override
   public final int hashCode() {
      // Example: ok set to true contributes Boolean.hashCode(true) = 1231, giving 1231 * 31 +
      // message.hashCode(). message must be non-null here.
      return (Boolean.hashCode(ok) * 31 + message.hashCode());
   }

   @Override
   public final String toString() {
      return "QueryGuardPlan(ok=" + this.ok + ", message=" + this.message + ")";
   }
}
