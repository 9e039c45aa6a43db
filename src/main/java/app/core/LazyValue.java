package app.core;

import java.io.Serializable;

public final class LazyValue implements Serializable {
   public Task initializer;
   public volatile Object value;
   public final Object lock;

   public LazyValue(Task initializer) {
      this.initializer = initializer;
      this.value = DrawRecordStore.UNINITIALIZED;
      this.lock = this;
   }

   // Double-checked initialization: the initializer runs once and is then released.
   public final Object getValue() {
      Object current = this.value;
      DrawRecordStore uninitialized = DrawRecordStore.UNINITIALIZED;
      if (current != uninitialized) {
         return current;
      }
      Object result;
      synchronized (this.lock) {
         result = this.value;
         if (result == uninitialized) {
            Task init = this.initializer;
            result = init.compute();
            this.value = result;
            this.initializer = null;
         }
      }
      return result;
   }

   @Override
   public final String toString() {
      if (this.value != DrawRecordStore.UNINITIALIZED) {
         return String.valueOf(this.getValue());
      }
      return "Lazy value not initialized yet.";
   }
}
