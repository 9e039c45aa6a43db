/*
 * An immutable key/value Map.Entry that also carries prev and next links for use in a doubly
 * linked chain. Equality and hashing are based on key and value, and setValue is rejected.
 */
package app.core;

import java.util.Map;

public final class ChainEntry implements Map.Entry {
   public ChainEntry next;
   public ChainEntry prev;
   public final Object key;
   public final Object value;

   public ChainEntry(Object key, Object value) {
      this.key = key;
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else {
         if (other instanceof ChainEntry) {
            ChainEntry entry = (ChainEntry)other;
            // Both key and value must be non-null on this entry, or this comparison throws. A null
            // on the other entry just yields false.
            if (this.key.equals(entry.key) && this.value.equals(entry.value)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final Object getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int hashCode() {
      // The XOR of the key and value hashes has the same shape as the Map.Entry hashCode contract,
      // but here neither side may be null.
      return this.key.hashCode() ^ this.value.hashCode();
   }

   @Override
   public final Object setValue(Object newValue) {
      throw new UnsupportedOperationException("An entry modification is not supported");
   }

   @Override
   public final String toString() {
      // The result is key, "=", value; for example key "a" with value 1 gives "a=1".
      return "" + this.key + "=" + this.value;
   }
}
