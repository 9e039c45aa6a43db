/*
 * Immutable UI state for query sorting: a flag, a label and a SortMode, compared and hashed by
 * value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class QuerySortUiState {
   public final boolean enabled;
   public final String label;
   public final SortMode sortMode;

   public QuerySortUiState(boolean isDescending, String modeLabel, SortMode sortMode) {
      // The isDescending argument is stored in the enabled field.
      this.enabled = isDescending;
      this.label = modeLabel;
      this.sortMode = sortMode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuerySortUiState)) {
         return false;
      } else {
         boolean ownEnabled = this.enabled;
         QuerySortUiState that = (QuerySortUiState)other;
         if (ownEnabled != that.enabled) {
            return false;
         } else {
            // The label is compared null-safely, and sortMode by reference.
            return Intrinsics.areEqual(this.label, that.label)
               ? this.sortMode == that.sortMode
               : false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Adds the sortMode hash to the combined flag and label hash. sortMode is dereferenced, so a
      // null mode throws here though equals tolerates it.
      return this.sortMode.hashCode()
         + CommonUtils.hashCombineString(Boolean.hashCode(this.enabled) * 31, 31, this.label);
   }

   @Override
   public final String toString() {
      return "QuerySortUiState(enabled=" + this.enabled + ", label=" + this.label + ", mode=" + this.sortMode + ")";
   }
}
