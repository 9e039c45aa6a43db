/*
 * Pairs a plain-text detail string with the JSON object in effect for it, as an immutable value.
 * The constructor takes the string first, while fields, equals, hashCode and toString use the JSON
 * object first.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class StatsDetailUiTransform {
   public final JsonObject effectiveObj;
   public final String plainDetail;

   public StatsDetailUiTransform(String plainDetail, JsonObject effectiveObj) {
      StringFogDecoder.decode(new byte[]{},
            new byte[]{});
      StringFogDecoder.decode(new byte[]{},
            new byte[]{});
      this.effectiveObj = effectiveObj;
      this.plainDetail = plainDetail;
   }

   @Override
   public final String toString() {
      return "StatsDetailUiTransform(effectiveObj=" + this.effectiveObj + ", plainDetail=" + this.plainDetail + ")";
   }

   @Override
   public final int hashCode() {
      // Both fields are dereferenced directly, so hashCode needs both to be non-null, while equals
      // compares them null-safely.
      int hash = this.effectiveObj.hashCode() * 31;
      return this.plainDetail.hashCode() + hash;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof StatsDetailUiTransform)) {
         return false;
      } else {
         StatsDetailUiTransform transform = (StatsDetailUiTransform)other;
         if (!Intrinsics.areEqual(this.effectiveObj, transform.effectiveObj)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.plainDetail, transform.plainDetail);
         }
      }
   }
}
