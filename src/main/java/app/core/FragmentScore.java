/*
 * Records how one text fragment was scored: whether it has a subject, an amount and a unit, and
 * whether it forms a complete unit. It also holds two integer scores and a list of tags. The class
 * is an immutable value; equals and hashCode both use all eight fields, and toString prints them
 * in declaration order.
 */
package app.core;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentScore {
   public final String fragment;
   public final boolean hasSubject;
   public final boolean hasAmount;
   public final boolean amountHasUnit;
   public final boolean isCompleteUnit;
   public final int score;
   public final int score100;
   public final ArrayList tags;

   /**
    * Stores each argument as given; the tags list is kept by reference, not copied.
    */
   public FragmentScore(String fragment, boolean hasSubject, boolean hasAmount, boolean amountHasUnit, boolean isCompleteUnit, int score, int score100, ArrayList tags) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.fragment = fragment;
      this.hasSubject = hasSubject;
      this.hasAmount = hasAmount;
      this.amountHasUnit = amountHasUnit;
      this.isCompleteUnit = isCompleteUnit;
      this.score = score;
      this.score100 = score100;
      this.tags = tags;
   }

   @Override
   public final String toString() {
      // Booleans and ints are printed directly; tags uses the list's own toString.
      return "FragmentScore(fragment=" + this.fragment + ", hasSubject=" + this.hasSubject + ", hasAmount=" + this.hasAmount
            + ", amountHasUnit=" + this.amountHasUnit + ", isCompleteUnit=" + this.isCompleteUnit + ", score=" + this.score + ", score100="
            + this.score100 + ", tags=" + this.tags + ")";
   }

   @Override
   public final int hashCode() {
      // fragment is dereferenced directly, so hashCode throws NullPointerException when fragment
      // is null; each boolean is then folded in with multiplier 31.
      int hash = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(this.fragment.hashCode() * 31, 31, this.hasSubject), 31, this.hasAmount), 31,
            this.amountHasUnit), 31, this.isCompleteUnit);
      int withScore = CommonUtils.hashCombine(this.score, hash, 31);
      int withScore100 = CommonUtils.hashCombine(this.score100, withScore, 31);
      // tags is also dereferenced directly and added last without a further multiply, so it must
      // be non-null when hashing.
      return this.tags.hashCode() + withScore100;
   }

   @Override
   public final boolean equals(Object other) {
      // Identity returns true immediately; any other object must be a FragmentScore with all eight
      // fields equal.
      if (this != other) {
         if (other instanceof FragmentScore) {
            FragmentScore score = (FragmentScore)other;
            // fragment and tags use null-safe comparison here, even though hashCode requires both
            // to be non-null.
            if (Intrinsics.areEqual(this.fragment, score.fragment) && this.hasSubject == score.hasSubject && this.hasAmount == score.hasAmount && this.amountHasUnit == score.amountHasUnit && this.isCompleteUnit == score.isCompleteUnit && this.score == score.score && this.score100 == score.score100 && Intrinsics.areEqual(this.tags, score.tags)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }
}
