/*
 * Abstract subclass of AbstractRecordBase that declares no members of its own.
 */
package app.core;

public abstract class AbstractLinkBase extends AbstractRecordBase {}
