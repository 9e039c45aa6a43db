/*
 * Static helpers for string and StringBuilder concatenation, 31-based hash mixing that
 * UpwardCloser.hashCode chains together, trimming through TextUtils2.trimText, regex work on
 * strings returned by StringFogImpl.decrypt, and a switch that attaches, shows, hides or detaches
 * a view in a ViewGroup. Apart from the DIGITS array the class keeps no fields, and each method
 * works only on its arguments.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.example.myapplication.MainActivity;
import com.github.megatronking.stringfog.xor.StringFogImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Common utility methods.
 */
public abstract class CommonUtils {

    public static final int[] DIGITS = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    /**
     * ObjectUtils.addNullableInt decides how a null length is treated; a null str throws
     * NullPointerException before that call is made.
     */
    public static int sumLength(String str, Integer length) {
        return ObjectUtils.addNullableInt(length, str.length());
    }

    /**
     * The caller's sb is changed, and its whole text is returned, including anything it already
     * held: sb holding "a" with "b" and "c" gives "abc".
     */
    public static String appendTwo(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Builds prefix, a, separator, b in that order with nothing after b: (3, 4, "(", ",") gives
     * "(3,4".
     */
    public static String formatIntPair(int a, int b, String prefix, String separator) {
        return new StringBuilder(prefix).append(a).append(separator).append(b).toString();
    }

    public static void appendFour(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    // Turns a 1-based value into a 0-based one; zero is not accepted.
    public static int decrementNonZero(int value) {
        // Zero is rejected with a NullPointerException from throw null; negative values are not
        // checked, so -1 returns -2.
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /**
     * Integer.hashCode returns its argument unchanged, so the result is multiplier * (initial +
     * other), and int overflow wraps silently.
     */
    public static int hashCombine(int initial, int other, int multiplier) {
        return multiplier * (Integer.hashCode(initial) + other);
    }

    public static boolean startsWithDecoded(StringFogImpl stringFog, byte[] key, byte[] iv, String str) {
        String prefix = stringFog.decrypt(key, iv);
        Objects.requireNonNull(prefix);
        return str.startsWith(prefix);
    }

    public static String sanitize(byte[] key, byte[] iv, String str) {
        StringFogDecoder.decode(key, iv);
        return TextUtils2.trimText(str).toString();
    }

    public static String sanitizeWithKey(byte[] key, byte[] iv, String prefix, String str) {
        StringFogDecoder.decode(key, iv);
        Objects.requireNonNull(prefix);
        return TextUtils2.trimText(str).toString();
    }

    public static void addSanitized(String str, java.util.Collection list) {
        list.add(TextUtils2.trimText(str).toString());
    }

    /**
     * String.valueOf and the + operator both turn null into the text "null", so (null, "b", null)
     * gives "nullbnull".
     */
    public static String joinThree(String a, String b, String c) {
        return String.valueOf(a) + b + c;
    }

    /**
     * value is passed to put as its first argument and the decrypted string as its second, and the
     * builder stays changed after its text is returned.
     */
    public static String appendDecrypted(StringFogImpl stringFog, byte[] key, byte[] iv, JsonObject builder, String value) {
        String fieldName = stringFog.decrypt(key, iv);
        builder.put(value, fieldName);
        return builder.toString();
    }

    public static String concatWithInt(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * The decrypted pattern is compiled on every call, and an invalid one throws
     * PatternSyntaxException; replaceAll reads $ and backslash in replacement as group references
     * and escapes.
     */
    public static String replaceDecodedPattern(StringFogImpl stringFog, byte[] key, byte[] iv, String input, String replacement) {
        String pattern = stringFog.decrypt(key, iv);
        Objects.requireNonNull(pattern);
        String replaced = Pattern.compile(pattern).matcher(input).replaceAll(replacement);
        Objects.requireNonNull(replaced);
        return TextUtils2.trimText(replaced).toString();
    }

    /**
     * The flag is written as "true" or "false" right after prefix: ("a=", ";", "m", "z", true)
     * gives "a=true;mz". The builder is returned so callers can keep appending.
     */
    public static StringBuilder buildWithFlag(String prefix, String separator, String middle, String suffix, boolean flag) {
        return new StringBuilder(prefix).append(flag).append(separator).append(middle).append(suffix);
    }

    public static StringBuilder buildFive(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5);
    }

    public static String quoteRegex(String input, String str) {
        return Pattern.quote(str);
    }

    // state is 1-based: 1 detaches the view, 2 shows it, 3 makes it gone, 4 makes it invisible
    public static final void setVisibilityInGroup(int state, View view, ViewGroup container) {
        ViewGroup parent = null;
        // decrementNonZero maps states 1 to 4 onto cases 0 to 3; state 0 throws
        // NullPointerException, and any state above 4 reaches default and changes nothing.
        switch (decrementNonZero(state)) {
            case 0:
                ViewParent current = view.getParent();
                // Only a ViewGroup parent can remove the view, so a view with no parent or with a
                // parent of another kind is left alone.
                if (current instanceof ViewGroup) {
                    parent = (ViewGroup) current;
                }
                if (parent != null) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        view.toString();
                        parent.toString();
                    }
                    parent.removeView(view);
                }
                break;
            case 1:
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                ViewParent old = view.getParent();
                // The view is added to container only when it has no ViewGroup parent; a view
                // already inside another ViewGroup stays there, which keeps addView from throwing
                // for a child that already has a parent.
                if (!(old instanceof ViewGroup)) {
                    if (FragmentManager.isLoggingEnabled(2)) {
                        view.toString();
                        container.toString();
                    }
                    container.addView(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case 2:
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(View.GONE);
                break;
            case 3:
                if (FragmentManager.isLoggingEnabled(2)) {
                    view.toString();
                }
                view.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    public static int hashCombineList(List list, int hash, int prime) {
        return prime * (list.hashCode() + hash);
    }

    /**
     * A null str contributes 0, so (7, 31, null) gives 31 * 7 = 217.
     */
    public static int hashCombineString(int hash, int prime, String str) {
        return prime * ((str == null ? 0 : str.hashCode()) + hash);
    }

    public static String concatInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String readText(EditText editText) {
        return TextUtils2.trimText(editText.getText().toString()).toString();
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so (0, 31, true) gives 38161.
     */
    public static int hashCombineBoolean(int hash, int prime, boolean value) {
        return prime * (hash + Boolean.hashCode(value));
    }

    public static Matcher matchDecoded(StringFogImpl stringFog, byte[] key, byte[] iv, String str) {
        String pattern = stringFog.decrypt(key, iv);
        Objects.requireNonNull(pattern);
        Matcher matcher = Pattern.compile(pattern).matcher(str);
        Objects.requireNonNull(matcher);
        return matcher;
    }

    public static String concatThree(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static int trimmedLength(String str) {
        return TextUtils2.trimText(str).toString().length();
    }

    public static LinearLayout createLinearLayout(MainActivity context, int orientation) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        return layout;
    }

    // an outlined piece of PinyinConverter.expandSyllable's rule regex: the alternation's second arm; its literal
    // kotlin Intrinsics.areEqual (HangStart, TokenSet, ReportJob)
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    // pieces were hidden strings and are lost
    public static String alternateGroup(String quoted, String raw) {
        return quoted + raw;
    }
}
