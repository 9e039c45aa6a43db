/*
 * Thread-safe lazily computed value. The first getValue runs the initializer under a lock, stores
 * the result in a volatile field and drops the initializer. Later calls return the stored result
 * without locking.
 */
package app.core;

import java.io.Serializable;
import o.QueryEngine;

public final class LazyValue implements Serializable {
   public Task initializer;
   public volatile Object value;
   public final Object lock;

   public LazyValue(Task initializer) {
      this.initializer = initializer;
      // The shared UNINITIALIZED sentinel marks "not computed yet", so a null result still counts
      // as computed and is not recomputed.
      this.value = QueryEngine.UNINITIALIZED;
      this.lock = this;
   }

   // Double-checked initialization: the initializer runs once and is then released.
   public final Object getValue() {
      Object current = this.value;
      QueryEngine uninitialized = QueryEngine.UNINITIALIZED;
      if (current != uninitialized) {
         return current;
      }
      Object result;
      synchronized (this.lock) {
         result = this.value;
         // Re-checked inside the lock so that a thread which waited while another computed the
         // value does not run the initializer again.
         if (result == uninitialized) {
            Task init = this.initializer;
            result = init.execute();
            this.value = result;
            this.initializer = null;
         }
      }
      return result;
   }

   @Override
   public final String toString() {
      // Only reads the value when already computed, so toString never triggers initialization.
      if (this.value != QueryEngine.UNINITIALIZED) {
         return String.valueOf(this.getValue());
      }
      return "Lazy value not initialized yet.";
   }
}
