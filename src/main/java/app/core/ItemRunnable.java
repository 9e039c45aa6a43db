/*
 * Runs one of three deferred actions on a FragmentHolder on behalf of its SpecialEffect owner,
 * selected by mode. Mode 0 applies the effect, and mode 1 sets the item's view visibility in the
 * owner's container. Any other mode removes the item from both of the owner's tracked collections.
 */
package app.core;

import android.view.View;

public final class ItemRunnable implements Runnable {
   public final int mode;
   public final SpecialEffect owner;
   public final FragmentHolder item;

   public ItemRunnable(SpecialEffect owner, FragmentHolder item, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.item = item;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      FragmentHolder item = this.item;
      SpecialEffect owner = this.owner;
      switch(mode) {
      case 0:
         owner.applyEffect(item);
         return;
      case 1:
         // The item may have left activeItems before this runs, so visibility is only applied
         // while it is still active.
         if (owner.activeItems.contains(item)) {
            int visibility = item.visibility;
            View view = item.holder.view;
            CommonUtils.setVisibilityInGroup(visibility, view, owner.container);
         }
         return;
      // Every mode other than 0 and 1 lands here, so unexpected values also remove the item.
      default:
         owner.activeItems.remove(item);
         owner.pendingItems.remove(item);
         return;
      }
   }
}
