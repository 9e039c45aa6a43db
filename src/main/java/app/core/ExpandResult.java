/*
 * Immutable value pairing a list of expanded lines with an index. Equality, hashing and the text
 * form all cover both fields, so two results are equal when their lists are equal and their
 * indices match.
 */
package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandResult {
   public final List expandedLines;
   public final int nextIndex;

   public ExpandResult(int nextIndex, List expandedLines) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.expandedLines = expandedLines;
      this.nextIndex = nextIndex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExpandResult)) {
         return false;
      } else {
         ExpandResult that = (ExpandResult)other;
         if (!Intrinsics.areEqual(this.expandedLines, that.expandedLines)) {
            return false;
         } else {
            return this.nextIndex == that.nextIndex;
         }
      }
   }

   @Override
   public final int hashCode() {
      // hashCode calls expandedLines.hashCode directly and needs a non-null list, while equals
      // compares the lists through Intrinsics.areEqual.
      int result = this.expandedLines.hashCode();
      return result * 31 + Integer.hashCode(this.nextIndex);
   }

   @Override
   public final String toString() {
      return "ExpandResult(expandedLines=" + this.expandedLines + ", nextIndex=" + this.nextIndex + ")";
   }
}
