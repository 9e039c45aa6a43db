/*
 * Fixed set of two constants, with NONE first at ordinal 0.
 */
package app.core;

public enum TrailingUniqueness {
    NONE,
    TRAILING_NOT_UNIQUE
}
