/*
 * Variant of SealedBase that carries one envelope JSON string; equality, hashing and the text form
 * depend only on that string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Precheck extends SealedBase {
   public final String envelopeJson;

   public Precheck(String envelopeJson) {
      super();
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.envelopeJson = envelopeJson;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Precheck)) {
         return false;
      } else {
         Precheck that = (Precheck)other;
         if (!Intrinsics.areEqual(this.envelopeJson, that.envelopeJson)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // The hash is the string's own hash, so it needs a non-null envelopeJson, while equals
      // compares through Intrinsics.areEqual.
      return this.envelopeJson.hashCode();
   }

   @Override
   public final String toString() {
      return CommonUtils.concatThree("Precheck(envelopeJson=", this.envelopeJson, ")");
   }
}
