/*
 * Immutable record of two strings, a nullable Integer count, a timestamp and an int size, each
 * assigned directly from the constructor arguments.
 */
package app.core;

public final class ValueRecord {
   public final String name;
   public final String label;
   public final Integer count;
   public final long timestamp;
   public final int size;

   public ValueRecord(String messageType, String severity, Integer messageCount, long timestamp, int version) {
      this.name = messageType;
      this.label = severity;
      this.count = messageCount;
      this.timestamp = timestamp;
      this.size = version;
   }
}
