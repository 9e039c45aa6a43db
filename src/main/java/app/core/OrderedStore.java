/*
 * Store whose entries keep insertion order, backed by a LinkedHashMap.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedStore extends BaseStore {
   public final LinkedHashMap entries;

   public OrderedStore() {
      this.entries = new LinkedHashMap();
   }
}
