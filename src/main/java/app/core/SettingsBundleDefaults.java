/*
 * An immutable settings bundle: an odds JsonObject, a retention period in days, and the startup,
 * afterSave and clearNames flags. The no-argument constructor supplies the defaults. equals and
 * hashCode both cover all five fields, so equal bundles hash alike.
 */
package app.core;

public final class SettingsBundleDefaults {
   public final JsonObject odds;
   public final int retentionDays;
   public final boolean startup;
   public final boolean afterSave;
   public final boolean clearNames;

   public SettingsBundleDefaults(JsonObject odds, int retentionDays, boolean startup, boolean afterSave, boolean clearNames) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.odds = odds;
      this.retentionDays = retentionDays;
      this.startup = startup;
      this.afterSave = afterSave;
      this.clearNames = clearNames;
   }

   public final int getRetentionDays() {
      return this.retentionDays;
   }

   public final boolean getStartup() {
      return this.startup;
   }

   public final boolean getAfterSave() {
      return this.afterSave;
   }

   public final boolean getClearNames() {
      return this.clearNames;
   }

   /**
    * The defaults are an empty odds object, 8 retention days, startup on, afterSave on and
    * clearNames off.
    */
   public SettingsBundleDefaults() {
      this(new JsonObject(), 8, true, true, false);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SettingsBundleDefaults)) {
         return false;
      } else {
         SettingsBundleDefaults that = (SettingsBundleDefaults)other;
         // odds is compared through ObjectUtils.areEqual, while the int and the three booleans are
         // compared directly.
         if (!ObjectUtils.areEqual(this.odds, that.odds)) {
            return false;
         } else if (this.retentionDays != that.retentionDays) {
            return false;
         } else if (this.startup != that.startup) {
            return false;
         } else if (this.afterSave != that.afterSave) {
            return false;
         } else {
            return this.clearNames == that.clearNames;
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode dereferences odds directly, so it needs odds to be non-null.
      int oddsHash = this.odds.hashCode() * 31;
      // retentionDays, startup and afterSave are folded in with multiplier 31 on top of the odds
      // hash times 31. clearNames is then added at the end.
      int result = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineBoolean(CommonUtils.hashCombine(this.retentionDays, oddsHash, 31), 31, this.startup), 31, this.afterSave);
      return Boolean.hashCode(this.clearNames) + result;
   }

   @Override
   public final String toString() {
      return "SettingsBundleDefaults(odds=" + this.odds + ", retentionDays=" + this.retentionDays + ", startup=" + this.startup + ", afterSave=" + this.afterSave + ", clearNames=" + this.clearNames + ")";
   }
}
