/*
 * Another empty abstract subclass of SealedBase, declaring no members of its own.
 */
package app.core;

public abstract class BaseResponseTask extends SealedBase {}
