package app.core;

// Licence state "full": this install holds an activation.
public final class FullLicense extends EmptyBase {
    public static final FullLicense INSTANCE = new FullLicense();
}
