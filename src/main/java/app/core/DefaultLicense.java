/*
 * Shared single INSTANCE of an AbstractLicense subclass that adds nothing itself.
 */
package app.core;

public final class DefaultLicense extends AbstractLicense {
    public static final DefaultLicense INSTANCE = new DefaultLicense();
}
