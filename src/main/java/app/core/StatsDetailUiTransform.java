package app.core;

public final class StatsDetailUiTransform {
   public final JsonObject effectiveObj;
   public final String plainDetail;

   public StatsDetailUiTransform(String plainDetail, JsonObject effectiveObj) {
      Crypto.decode(new byte[]{},
            new byte[]{});
      Crypto.decode(new byte[]{},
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
         if (!CoreUtils.safeEquals(this.effectiveObj, transform.effectiveObj)) {
            return false;
         } else {
            return CoreUtils.safeEquals(this.plainDetail, transform.plainDetail);
         }
      }
   }
}
