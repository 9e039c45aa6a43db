package app.core;

import android.os.Bundle;

import java.io.Closeable;
import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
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

    // The query page's readers of stored JSON (RegexMatcher): a bet line's targets, a region's final results
    // (key -> count), its normal results (key -> key -> count) and its position summary (position -> count).
    public static List parseList(String json) {
        ArrayList values = new ArrayList();
        try {
            JsonArray array = new JsonArray(json);
            int size = array.items.size();
            for (int i = 0; i < size; i++) {
                values.add(array.optString("", i));
            }
        } catch (Throwable th) {
            values.clear();
        }
        return values;
    }

    public static Map parseMap(String json) {
        LinkedHashMap counts = new LinkedHashMap();
        try {
            JsonObject obj = new JsonObject(json);
            Iterator keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                counts.put(key, obj.optInt(key, 0));
            }
        } catch (Throwable th) {
            counts.clear();
        }
        return counts;
    }

    public static Map parseNestedMap(String json) {
        LinkedHashMap nested = new LinkedHashMap();
        try {
            JsonObject obj = new JsonObject(json);
            Iterator keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JsonObject inner = obj.optObject(key);
                nested.put(key, inner != null ? parseMap(inner.toString()) : new LinkedHashMap());
            }
        } catch (Throwable th) {
            nested.clear();
        }
        return nested;
    }

    public static Map parseTypedMap(String json) {
        LinkedHashMap typed = new LinkedHashMap();
        Map counts = parseMap(json);
        for (Object entry : counts.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            Integer position = NumberParser.parseIntOrNull((String) e.getKey());
            if (position != null) {
                typed.put(position, e.getValue());
            }
        }
        return typed;
    }

    // A bridge reply's ok flag and message (query_guard before run_query / delete_query_edit_segment). The reply's
    // keys were hidden strings and are lost ("").
    public static QueryGuardPlan checkResponse(JsonObject reply) {
        return new QueryGuardPlan(reply.optString("", ""), reply.optBoolean("", false));
    }

    public static QueryGuardPlan evaluateGuard(String fallbackMessage, JsonObject reply) {
        if (reply == null) {
            return new QueryGuardPlan(fallbackMessage, false);
        }
        QueryGuardPlan plan = checkResponse(reply);
        return plan.ok || !TextUtils2.isBlank(plan.message) ? plan : new QueryGuardPlan(fallbackMessage, false);
    }

    // Whether the query page's name box must be set to the customer whose segment was deleted: it shows another name.
    public static MetaInfo queryMeta(String typedName, String customerName) {
        return new MetaInfo(!areEqual(TextUtils2.trim(typedName).toString(), TextUtils2.trim(customerName).toString()));
    }

    // delete_query_edit_segment's reply: its ok flag and the name to remember (keys lost, as above).
    public static QueryStatus parseStatus(JsonObject reply) {
        return new QueryStatus(reply.optBoolean("", false), reply.optString("", ""));
    }

    // BetSettler's token sets of a region's draw value (a number, a numeric text, or an array of them): the numbers with
    // their tails, heads and digit sums, and the zodiac, colour and wuxing words of Config's tables; another text is
    // kept as an attribute.
    public static void collectInto(java.util.Set zodiacs, java.util.Set categories, java.util.Set colors, java.util.Set wuxing,
            java.util.Set numbers, java.util.Set heSums, java.util.Set attrs, java.util.Set tails, java.util.Set heads, Object value) {
        if (value instanceof JsonArray) {
            for (Object item : ((JsonArray) value).items) {
                collectInto(zodiacs, categories, colors, wuxing, numbers, heSums, attrs, tails, heads, item);
            }
            return;
        }
        if (value == null || value == JsonObject.NULL) {
            return;
        }
        String text = TextUtils2.trim(String.valueOf(value)).toString();
        Integer number = value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : NumberParser.parseIntOrNull(text);
        if (number == null) {
            if (text.length() > 0) {
                attrs.add(text);
            }
            return;
        }
        int n = number.intValue();
        numbers.add(String.valueOf(n));
        tails.add(String.valueOf(n % 10));
        heads.add(String.valueOf(n / 10));
        heSums.add(String.valueOf(n / 10 + n % 10));
        addWord(zodiacs, Config.zodiacMap, n);
        addWord(colors, Config.colorMap, n);
        addWord(wuxing, Config.wuxingMap, n);
        addWord(categories, Config.categoryMap, n);
    }

    private static void addWord(java.util.Set words, Map table, int number) {
        for (Object item : table.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object numbers = entry.getValue();
            if (numbers instanceof java.util.Collection && ((java.util.Collection) numbers).contains(number)) {
                words.add(String.valueOf(entry.getKey()));
            }
        }
    }

    private static String numberText(String target) {
        Integer number = NumberParser.parseIntOrNull(TextUtils2.trim(target).toString());
        return number != null ? String.valueOf(number) : TextUtils2.trim(target).toString();
    }

    // a bet target among the draw's numbers
    public static boolean matchesDefault(String target, java.util.Set numbers) {
        return numbers.contains(numberText(target));
    }

    // a bet target among any of the draw's tokens
    public static boolean matchesAny(String target, TokenSet tokens) {
        String text = numberText(target);
        return tokens.numbers.contains(text) || matchesToken(text, tokens);
    }

    public static boolean matchesTail(String target, java.util.Set tails) {
        return tails.contains(numberText(target));
    }

    public static boolean matchesExtra(String target, java.util.Set extras) {
        return extras.contains(numberText(target));
    }

    // a word among the draw's words
    public static boolean matchesToken(String word, TokenSet tokens) {
        return tokens.zodiacs.contains(word) || tokens.colors.contains(word) || tokens.wuxing.contains(word)
                || tokens.categories.contains(word) || tokens.attrs.contains(word);
    }

    // the assignment play type: each of the line's targets is among the draw's numbers
    public static boolean checkAssignments(Map line, TokenSet tokens, JsonObject record) {
        Object targets = line.get("targets");
        if (!(targets instanceof java.util.Collection) || ((java.util.Collection) targets).isEmpty()) {
            return false;
        }
        for (Object target : (java.util.Collection) targets) {
            if (!matchesDefault(String.valueOf(target), tokens.numbers)) {
                return false;
            }
        }
        return true;
    }

    // the condition a hit must also meet (its rules were lost with the play words): none
    public static boolean checkSecondary(Map line, TokenSet tokens, JsonObject record) {
        return true;
    }
}
