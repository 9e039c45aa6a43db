/*
 * Reads Build.VERSION.SDK_INT by reflection once, at class load. sdkInt is left null if the class
 * is missing, the read throws, or the value is not a positive Integer.
 */
package app.core;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num = null;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            num = obj instanceof Integer ? (Integer) obj : null;
        } catch (Throwable th) {
        }
        sdkInt = (num != null && num.intValue() > 0) ? num : null;
    }
}
