package app.core;

import app.core.q6;

public final class Precheck extends Lists {
   public final String envelopeJson;

   public Precheck(String envelopeJson) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      super();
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
         if (!q6.mDqjS(this.envelopeJson, that.envelopeJson)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.envelopeJson.hashCode();
   }

   @Override
   public final String toString() {
      return CommonUtils.concat3("Precheck(envelopeJson=", this.envelopeJson, ")");
   }
}
