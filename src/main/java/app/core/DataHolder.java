/*
 * Wraps a single HeldItem reference in an immutable holder.
 */
package app.core;

public final class DataHolder {
   public final HeldItem source;

   public DataHolder(HeldItem source) {
      this.source = source;
   }
}
