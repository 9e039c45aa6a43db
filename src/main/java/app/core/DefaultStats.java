/*
 * BaseStats subclass that declares no members, so all of its behavior is inherited.
 */
package app.core;

public final class DefaultStats extends BaseStats {
}
