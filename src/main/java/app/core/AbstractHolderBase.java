/*
 * Abstract subclass of SealedBase that declares no members of its own.
 */
package app.core;

public abstract class AbstractHolderBase extends SealedBase {
}
