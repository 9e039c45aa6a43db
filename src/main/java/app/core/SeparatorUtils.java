/*
 * Holds three labels set once from StringFogDecoder.fogImpl when the class loads, plus a helper
 * that ends a label with a '.' depending on how many entries a set holds.
 */
package app.core;

import java.util.LinkedHashSet;

public final class SeparatorUtils {
    public static final String primaryLabel = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
    public static final String secondaryLabel = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});
    public static final String tertiaryLabel = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    public static final SeparatorUtils INSTANCE = new SeparatorUtils();

    /**
     * Appends a '.' when the set holds 1 to 6 entries and the label does not already end with one.
     */
    public static void appendSeparator(LinkedHashSet prefixes, StringBuilder label) {
        // With a set of 3 entries, "ab" becomes "ab." and "ab." stays as it is; with an empty set
        // or one of 7 or more, nothing is added. The length check lets an empty builder get "."
        // without calling lastChar on it.
        int depth = prefixes.size();
        if (1 <= depth && depth < 7) {
            if (label.length() == 0 || TextUtils2.lastChar(label) != '.') {
                label.append('.');
            }
        }
    }

    public static final char[] emptyChars = new char[]{};
}
