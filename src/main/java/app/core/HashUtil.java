/*
 * Static wrappers over java.util.Objects: hashOf returns the hash of its varargs array, and
 * equalsNullSafe treats two nulls as equal.
 */
package app.core;

import java.util.Objects;

public abstract class HashUtil {
    public static int hashOf(Object... objArr) {
        return Objects.hash(objArr);
    }

    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }
}
