/*
 * Maps free-form status text onto fixed kind strings that are set once in the static block.
 * classify trims the input and lower-cases it with Locale.ROOT. It returns KIND_A when the text
 * matches one of three accepted spellings and DEFAULT_KIND otherwise, including for null.
 * isAffirmative sanitises its input, treats a blank result as KIND_B, and reports whether the
 * value equals KIND_B.
 */
package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.Locale;

public final class StatusClassifier {
    public static final String DEFAULT_KIND;
    public static final StatusClassifier INSTANCE;
    public static final String KIND_A;
    public static final String KIND_B;
    public static final String KIND_C;
    public static final String KIND_D;

    static {
        byte[] bArr = {};
        StringFogImpl fogImpl = StringFogDecoder.fogImpl;
        DEFAULT_KIND = fogImpl.decrypt(bArr, new byte[]{});
        KIND_A = fogImpl.decrypt(new byte[]{}, new byte[]{});
        KIND_B = fogImpl.decrypt(new byte[]{}, new byte[]{});
        KIND_C = fogImpl.decrypt(new byte[]{}, new byte[]{});
        KIND_D = fogImpl.decrypt(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        INSTANCE = new StatusClassifier();
    }

    public static String classify(String status) {
        CharSequence trim;
        String str = null;
        if (!(status == null || (trim = TextUtils2.trim(status)) == null)) {
            str = trim.toString();
            if (str != null) {
                // Locale.ROOT keeps lower-casing the same whatever the device language is.
                str = str.toLowerCase(Locale.ROOT);
                StringFogDecoder.decode(new byte[]{}, new byte[]{});
                str.getClass();
            }
        }
        // Null input becomes the empty string so the hash switch below never sees null.
        if (str == null) {
            str = "";
        }
        // The switch on hashCode narrows the candidates, and each case still confirms with equals,
        // because different strings can share a hash.
        switch (str.hashCode()) {
            case -791770330:
                if (str.equals(KIND_A)) {
                    return KIND_A;
                }
                break;
            case -791575966: {
                byte[] bArr2 = {};
                if (str.equals(StringFogDecoder.fogImpl.decrypt(bArr2, new byte[]{}))) {
                    return KIND_A;
                }
                break;
            }
            case 3809: {
                byte[] bArr2 = {-36, -84};
                if (str.equals(StringFogDecoder.fogImpl.decrypt(bArr2, new byte[]{}))) {
                    return KIND_A;
                }
                break;
            }
        }
        return DEFAULT_KIND;
    }

    public static boolean isAffirmative(String status) {
        status = CommonUtils.sanitizeWithKey(new byte[]{}, new byte[]{}, status, status);
        // A blank value after sanitising is replaced with KIND_B, so it counts as affirmative.
        if (TextUtils2.isBlank(status)) {
            status = KIND_B;
        }
        return ObjectUtils.equal(status, KIND_B);
    }
}
