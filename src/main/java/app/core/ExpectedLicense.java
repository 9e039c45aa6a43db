package app.core;

// Licence state "none": no activation and no running trial; the gate holds the app.
public final class ExpectedLicense extends EmptyBase {
    public static final ExpectedLicense INSTANCE = new ExpectedLicense();
}
