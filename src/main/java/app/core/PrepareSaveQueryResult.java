/*
 * Carries the outcome of preparing a save: a success flag, a message, a flag for syncing the typed
 * name, and an optional guard JSON object. Bit flags passed to the constructor can replace the
 * message and sync flag with defaults. equals, hashCode and toString cover all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PrepareSaveQueryResult {
   public final boolean ok;
   public final String message;
   public final boolean shouldSyncTypedName;
   public final JsonObject guardJson;

   // bit 2 of defaults selects an empty message, bit 4 selects shouldSyncTypedName = false
   public PrepareSaveQueryResult(boolean ok, String message, boolean shouldSyncTypedName, JsonObject guardJson, int defaults) {
      // When bit 2 is set, the passed message is discarded even if non-null.
      if ((defaults & 2) != 0) {
         message = "";
      }

      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      // Example: defaults 6 sets both bits and gives message "" and shouldSyncTypedName false;
      // defaults 0 keeps both arguments as passed.
      boolean syncTypedName = (defaults & 4) != 0 ? false : shouldSyncTypedName;
      this.ok = ok;
      this.message = message;
      this.shouldSyncTypedName = syncTypedName;
      this.guardJson = guardJson;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PrepareSaveQueryResult) {
            PrepareSaveQueryResult result = (PrepareSaveQueryResult)other;
            // guardJson is compared null-safely, so two results without a guard can be equal.
            if (this.ok == result.ok && Intrinsics.areEqual(this.message, result.message) && this.shouldSyncTypedName == result.shouldSyncTypedName && Intrinsics.areEqual(this.guardJson, result.guardJson)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = CommonUtils.hashCombineBoolean(CommonUtils.hashCombineString(Boolean.hashCode(this.ok) * 31, 31, this.message), 31, this.shouldSyncTypedName);
      JsonObject guard = this.guardJson;
      // A null guardJson adds 0, so it is the only field allowed to be null without affecting
      // hashing.
      return hash + (guard == null ? 0 : guard.hashCode());
   }

   @Override
   public final String toString() {
      // The remaining fields are appended to the builder the helper returns, ending with ")".
      return CommonUtils.buildWithFlag("PrepareSaveQueryResult(ok=", ", message=", this.message, ", shouldSyncTypedName=", this.ok)
            .append(this.shouldSyncTypedName).append(", guardJson=").append(this.guardJson).append(")").toString();
   }
}
