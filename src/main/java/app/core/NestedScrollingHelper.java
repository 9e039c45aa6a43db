/*
 * Provides static wrappers that call a ViewParent's nested scrolling callbacks directly. In the
 * platform protocol, a parent that returns true from onStartNestedScroll then receives
 * onNestedScrollAccepted, followed by pre-scroll, scroll and fling callbacks, and finally
 * onStopNestedScroll.
 */
package app.core;

import android.view.View;
import android.view.ViewParent;

public abstract class NestedScrollingHelper {
   public static boolean startNestedScroll(ViewParent parent, View child, View target, int axes) {
      // Returns whether the parent takes part in the nested scroll along the given axes; a false
      // result means the later callbacks should not be sent to it.
      return parent.onStartNestedScroll(child, target, axes);
   }

   public static boolean nestedPreFling(ViewParent parent, View target, float velocityX, float velocityY) {
      return parent.onNestedPreFling(target, velocityX, velocityY);
   }

   /**
    * consumed tells the parent whether the child already used the fling; the return value reports
    * whether the parent consumed it.
    */
   public static boolean nestedFling(ViewParent parent, View target, float velocityX, float velocityY, boolean consumed) {
      return parent.onNestedFling(target, velocityX, velocityY, consumed);
   }

   public static void nestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
      parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
   }

   public static void nestedScrollAccepted(ViewParent parent, View child, View target, int axes) {
      parent.onNestedScrollAccepted(child, target, axes);
   }

   public static void stopNestedScroll(ViewParent parent, View target) {
      parent.onStopNestedScroll(target);
   }

   /**
    * The parent writes the distances it used into consumed[0] for x and consumed[1] for y, so the
    * array must have at least two elements.
    */
   public static void nestedPreScroll(ViewParent parent, View target, int dx, int dy, int[] consumed) {
      parent.onNestedPreScroll(target, dx, dy, consumed);
   }
}
