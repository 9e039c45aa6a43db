/*
 * Marker implementation with no members and no state.
 */
package app.core;

public final class EmptyMarker3 implements Marker {}
