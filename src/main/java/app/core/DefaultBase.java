/*
 * Declares a final subclass of TrialUtils that adds no members of its own.
 */
package app.core;

public final class DefaultBase extends TrialUtils {

}
