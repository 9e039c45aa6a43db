/*
 * Immutable value holder. It bundles a ProcessResult with display text, a region statistics list,
 * a bet lines list and a region cash map, and compares by value across all five fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class EntryComputeBundle {
   public final ProcessResult calc;
   public final String displayText;
   public final ArrayList regionStats;
   public final ArrayList betLines;
   public final HashMap regionBodyCash;

   public EntryComputeBundle(ProcessResult calc, String totalText, ArrayList regionStats, ArrayList betLines, HashMap regionBodyCash) {
      this.calc = calc;
      this.displayText = totalText;
      this.regionStats = regionStats;
      this.betLines = betLines;
      this.regionBodyCash = regionBodyCash;
   }

   /**
    * Returns the stored map itself, so changes a caller makes are seen by this bundle and by
    * equals and hashCode.
    */
   public final Map getRegionBodyCash() {
      return this.regionBodyCash;
   }

   public final String getDisplayText() {
      return this.displayText;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity short-circuits to true. Otherwise only another EntryComputeBundle whose five
      // fields are pairwise equal under the null-safe areEqual matches.
      if (this != other) {
         if (other instanceof EntryComputeBundle) {
            EntryComputeBundle that = (EntryComputeBundle)other;
            if (Intrinsics.areEqual(this.calc, that.calc)
               && Intrinsics.areEqual(this.displayText, that.displayText)
               && Intrinsics.areEqual(this.regionStats, that.regionStats)
               && Intrinsics.areEqual(this.betLines, that.betLines)
               && Intrinsics.areEqual(this.regionBodyCash, that.regionBodyCash)) {
               return true;
            }

            return false;
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier chain in field order: calc, displayText, regionStats, betLines,
      // regionBodyCash. calc, regionStats, betLines and regionBodyCash are dereferenced directly,
      // so a null in any of them throws here even though equals accepts nulls.
      int textHash = CommonUtils.hashCombineString(this.calc.hashCode() * 31, 31, this.displayText);
      int withStats = (this.regionStats.hashCode() + textHash) * 31;
      int withLines = (this.betLines.hashCode() + withStats) * 31;
      return this.regionBodyCash.hashCode() + withLines;
   }

   @Override
   public final String toString() {
      // Lists all five fields in declaration order for debugging output.
      return "EntryComputeBundle(calc=" + this.calc + ", displayText=" + this.displayText + ", regionStats=" + this.regionStats + ", betLines=" + this.betLines + ", regionBodyCash=" + this.regionBodyCash + ")";
   }
}
