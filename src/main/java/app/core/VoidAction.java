/*
 * Declares an action with no arguments and no result.
 */
package app.core;

public interface VoidAction {
   void perform();
}
