/*
 * Bundles one region's aggregate. It holds an integer cash total, three result maps, a list of bet
 * items and a display text. As a value object, equals checks all six fields in declaration order
 * and returns false at the first mismatch. hashCode combines the same six fields so that equal
 * instances hash alike.
 */
package app.core;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RegionAggregate {
   public final int totalCash;
   public final Map finalResults;
   public final Map normalResults;
   public final Map positionSummary;
   public final List betItems;
   public final String displayBody;

   public RegionAggregate(int totalCash, Map finalResults, Map normalResults, Map positionSummary, List betItems, String displayBody) {
      this.totalCash = totalCash;
      this.finalResults = finalResults;
      this.normalResults = normalResults;
      this.positionSummary = positionSummary;
      this.betItems = betItems;
      this.displayBody = displayBody;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RegionAggregate)) {
         return false;
      } else {
         RegionAggregate that = (RegionAggregate)other;
         if (this.totalCash != that.totalCash) {
            return false;
         } else if (!this.finalResults.equals(that.finalResults)) {
            return false;
         } else if (!this.normalResults.equals(that.normalResults)) {
            return false;
         } else if (!this.positionSummary.equals(that.positionSummary)) {
            return false;
         } else if (!this.betItems.equals(that.betItems)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.displayBody, that.displayBody);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from the total times 31. Each map's hash is added and the sum multiplied
      // by 31, the list is folded in through CommonUtils.hashCombineList, and displayBody's hash
      // is added last with no multiply.
      int result = Integer.hashCode(this.totalCash) * 31;
      result = (this.finalResults.hashCode() + result) * 31;
      result = (this.normalResults.hashCode() + result) * 31;
      result = (this.positionSummary.hashCode() + result) * 31;
      result = CommonUtils.hashCombineList(this.betItems, result, 31);
      return this.displayBody.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "RegionAggregate(totalCash=" + this.totalCash + ", finalResults=" + this.finalResults + ", normalResults=" + this.normalResults + ", positionSummary=" + this.positionSummary + ", betItems=" + this.betItems + ", displayBody=" + this.displayBody + ")";
   }
}
