/*
 * Abstract SealedBase subtype that adds no members of its own.
 */
package app.core;

public abstract class BaseFragmentHost extends SealedBase {
}
