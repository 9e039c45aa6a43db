/*
 * Final subclass of BaseRecord that declares no fields or methods.
 */
package app.core;

public final class EmptySettings extends BaseRecord {
}
