/*
 * Immutable pair of left and right OddsCell values with value semantics. Equality compares both
 * cells with the null-safe areEqual.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OddsRow {
   public final OddsCell left;
   public final OddsCell right;

   public OddsRow(OddsCell left, OddsCell right) {
      this.left = left;
      this.right = right;
   }

   public final OddsCell getRight() {
      return this.right;
   }

   public final OddsCell getLeft() {
      return this.left;
   }

   @Override
   public final String toString() {
      return "OddsRow(left=" + this.left + ", right=" + this.right + ")";
   }

   @Override
   public final int hashCode() {
      // Hash is left times 31 plus right: for example, left hash 2 and right hash 5 give 67. Both
      // cells are dereferenced, so a null cell makes this throw though equals accepts it.
      return this.left.hashCode() * 31 + this.right.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OddsRow)) {
         return false;
      } else {
         OddsRow that = (OddsRow)other;
         if (!Intrinsics.areEqual(this.left, that.left)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.right, that.right);
         }
      }
   }
}
