/*
 * Empty abstract type that only places records under AbstractLinkBase.
 */
package app.core;

public abstract class AbstractRecord extends AbstractLinkBase {
}
