package app.core;

public final class LicenseUtil {
    // The "stamp" of LicenseBridge's replies: a trial's lease stamp, none for the other states.
    public static Object stampOf(EmptyBase license) {
        return license instanceof LimitedTrial ? (Object) ((LimitedTrial) license).leaseStamp : JsonObject.NULL;
    }
}
