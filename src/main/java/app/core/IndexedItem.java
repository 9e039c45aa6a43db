/*
 * Pairs a FragmentStore item with its integer position.
 */
package app.core;

public final class IndexedItem {
   public final int index;
   public final FragmentStore item;

   public IndexedItem(FragmentStore item, int index) {
      this.index = index;
      this.item = item;
   }
}
