package app.core;

import android.os.Bundle;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import androidx.core.os.BundleKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

// The Kotlin runtime calls (kotlin.jvm.internal.Intrinsics, kotlin.io, kotlin.comparisons)
// under the names the app calls them; MapCapacity extends it.
public abstract class ObjectUtils {

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean sameValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean safeEquals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsValue(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    // compareValues(first, second) of a length selector
    public static int addNullableInt(Integer first, int second) {
        return ComparisonsKt.compareValues(first, Integer.valueOf(second));
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeCursorSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void addSuppressedTo(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static Map toMap(Pair pair) {
        return MapCapacity.mapOf(pair);
    }

    public static Bundle toBundle(Pair pair) {
        return BundleKt.bundleOf(new kotlin.Pair[]{new kotlin.Pair(pair.first, pair.second)});
    }

    public static String readFileText(File file, Charset charset) {
        return FilesKt.readText(file, charset);
    }

    public static void writeFileText(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }
}
