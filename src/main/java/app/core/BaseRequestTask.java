/*
 * Declares an empty abstract subclass of SealedBase that adds no members.
 */
package app.core;

public abstract class BaseRequestTask extends SealedBase {}
