/*
 * Pairs a date with a region code as a value key. Two keys are equal when both parts match, and
 * the hash combines both parts.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class RegionKey extends AbstractLicense {
   public final String date;
   public final String regionCode;

   public RegionKey(String date, String regionCode) {
      super();
      this.date = date;
      this.regionCode = regionCode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RegionKey) {
            RegionKey key = (RegionKey)other;
            // date is compared null-safely, but regionCode is called directly, so this key's
            // regionCode must be non-null.
            if (Intrinsics.areEqual(this.date, key.date) && this.regionCode.equals(key.regionCode)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Example: the hash is date.hashCode() * 31 + regionCode.hashCode(); date must be non-null
      // here.
      int hash = this.date.hashCode() * 31;
      return this.regionCode.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "RegionKey(date=" + this.date + ", regionCode=" + this.regionCode + ")";
   }
}
