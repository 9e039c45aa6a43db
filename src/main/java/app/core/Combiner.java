/*
 * Declares a function that merges two values into one result.
 */
package app.core;

public interface Combiner {
   Object combine(Object first, Object second);
}
