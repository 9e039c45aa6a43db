/*
 * Empty abstract type that only places task bases under TaskRoot.
 */
package app.core;

public abstract class AbstractTaskBase extends TaskRoot {
}
