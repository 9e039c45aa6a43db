/*
 * Records the left and top pixel position of a RecyclerView item's view at the moment
 * captureBounds is called.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildBoundsSnapshot {
   public int left;
   public int top;

   public void captureBounds(RecyclerView.ViewHolder child) {
      View view = child.itemView;
      this.left = view.getLeft();
      this.top = view.getTop();
      view.getRight();
      view.getBottom();
   }
}
