/*
 * Holds the measured sizes for a dialog layout together with the layout params, content frame and
 * root layout they apply to. The sizes are top and bottom padding, heights for the name, reason,
 * insert and button rows, and a gap. It behaves as a plain value. equals compares every field, the
 * ints by value and the layout objects through Intrinsics.areEqual, stopping at the first
 * difference. hashCode folds the same ten fields in the same order, so equal instances hash alike.
 */
package app.core;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ManualDialogMetrics {
   public final int padTop;
   public final int padBottom;
   public final int nameHeight;
   public final int reasonHeight;
   public final int insertRowHeight;
   public final int buttonRowHeight;
   public final int gap;
   public final LinearLayout.LayoutParams contentLp;
   public final FrameLayout contentBox;
   public final LinearLayout root;

   public ManualDialogMetrics(int padTop, int padBottom, int nameH, int reasonH, int insertRowH, int btnRowH, int gap, LinearLayout.LayoutParams contentLp, FrameLayout contentBox, LinearLayout root) {
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      StringFogDecoder.decode(new byte[]{}, new byte[]{});
      this.padTop = padTop;
      this.padBottom = padBottom;
      this.nameHeight = nameH;
      this.reasonHeight = reasonH;
      this.insertRowHeight = insertRowH;
      this.buttonRowHeight = btnRowH;
      this.gap = gap;
      this.contentLp = contentLp;
      this.contentBox = contentBox;
      this.root = root;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ManualDialogMetrics)) {
         return false;
      } else {
         ManualDialogMetrics that = (ManualDialogMetrics)other;
         if (this.padTop != that.padTop) {
            return false;
         } else if (this.padBottom != that.padBottom) {
            return false;
         } else if (this.nameHeight != that.nameHeight) {
            return false;
         } else if (this.reasonHeight != that.reasonHeight) {
            return false;
         } else if (this.insertRowHeight != that.insertRowHeight) {
            return false;
         } else if (this.buttonRowHeight != that.buttonRowHeight) {
            return false;
         } else if (this.gap != that.gap) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentLp, that.contentLp)) {
            return false;
         } else if (!Intrinsics.areEqual(this.contentBox, that.contentBox)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.root, that.root);
         }
      }
   }

   @Override
   public final int hashCode() {
      // The leading term is always 0 (0 times 31) and lines up with the fixed titleH=0 that
      // toString prints; it adds nothing to the hash.
      int result = Integer.hashCode(0) * 31;
      // Each int field is folded in through CommonUtils.hashCombine with multiplier 31, in the
      // same order that equals compares them.
      result = CommonUtils.hashCombine(this.padTop, result, 31);
      result = CommonUtils.hashCombine(this.padBottom, result, 31);
      result = CommonUtils.hashCombine(this.nameHeight, result, 31);
      result = CommonUtils.hashCombine(this.reasonHeight, result, 31);
      result = CommonUtils.hashCombine(this.insertRowHeight, result, 31);
      result = CommonUtils.hashCombine(this.buttonRowHeight, result, 31);
      result = CommonUtils.hashCombine(this.gap, result, 31);
      // The three layout objects are hashed directly, so hashCode needs them non-null even though
      // equals accepts nulls; root is added last with no final multiply.
      result = (this.contentLp.hashCode() + result) * 31;
      result = (this.contentBox.hashCode() + result) * 31;
      return this.root.hashCode() + result;
   }

   @Override
   public final String toString() {
      // titleH is printed as a literal 0 because no field holds it.
      return "ManualDialogMetrics(titleH=0, padTop=" + this.padTop + ", padBottom=" + this.padBottom + ", nameH=" + this.nameHeight + ", reasonH=" + this.reasonHeight + ", insertRowH=" + this.insertRowHeight + ", btnRowH=" + this.buttonRowHeight + ", gap=" + this.gap + ", contentLp=" + this.contentLp + ", contentBox=" + this.contentBox + ", root=" + this.root + ")";
   }
}
