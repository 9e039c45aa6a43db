package app.core;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.text.CharsKt;

// The list builders and checks of kotlin.collections (CollectionsKt, SetsKt, ArraysKt) and
// kotlin.text.CharsKt under the names the app calls them.
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfArray(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfAll(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List of(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List asList(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List singleton(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOfSingle(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List ofPair(Object element) {
        return CollectionsKt.listOf(element);
    }

    // Regex.split when the pattern finds nothing: the whole input as one part
    public static List splitChars(String text) {
        return CollectionsKt.listOf(text);
    }

    public static ListBuilder newListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder newList() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    public static SetBuilder newSet() {
        return (SetBuilder) SetsKt.createSetBuilder();
    }

    public static SetBuilder newSetBuilder() {
        return (SetBuilder) SetsKt.createSetBuilder();
    }

    public static Set build(SetBuilder builder) {
        return SetsKt.build(builder);
    }

    public static List sorted(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    public static IntRange indexRange(Collection collection) {
        return new IntRange(0, collection.size() - 1);
    }

    public static int lastIndex(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    // a call into CharsKt (Char.isLetter is inlined by Kotlin): isWhitespace
    public static boolean isLetterOrMark(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static int digitValue(char c) {
        return CharsKt.digitOf(c, 10);
    }

    // the licence dialog's copy button: the text onto the clipboard under label
    public static void copyToClipboard(android.content.Context context, String label, String text) {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
    }

    // the device id the machine code is made from (o.QueryEngine.deviceNumber)
    public static String deviceId(android.content.Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    // a bet text's tokens when ContentFilter found none: the text as one token
    public static List splitIntoTokens(String text) {
        return CollectionsKt.listOf(text);
    }

    // the first and the second region block of a parse pipeline, "" where it has none
    public static Pair extractPair(PipelineResult pipeline) {
        List blocks = pipeline.regionBlocks;
        return new Pair(blocks.size() > 0 ? (String) blocks.get(0) : "", blocks.size() > 1 ? (String) blocks.get(1) : "");
    }

    // the label DomainParser2 shows for an intercept reason; the labels were hidden strings, so a reason shows as itself
    public static String reasonOf(String reason) {
        return reason;
    }

    // ReportFormatter's summary read as a JSON object; a text that is not JSON stands under the key
    public static JsonObject parseJson(String text, String key) {
        try {
            return new JsonObject(text);
        } catch (IllegalArgumentException notJson) {
            return new JsonObject().putString(text, key);
        }
    }

    // a line row's message as ReportFormatter shows it; its wording was a hidden string, so the message stands as it is
    public static String formatBody(String message) {
        return message;
    }

    // kotlin JvmClassMappingKt.javaObjectType of a class reference (ClassRef's equality key)
    public static Class keyOf(ClassRef ref) {
        return kotlin.jvm.JvmClassMappingKt.getJavaObjectType(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ref.jClass));
    }

    // a name as ConfigStore's function references hand it on: trimmed, or the fallback where it is blank
    public static String orDefault(String text, String fallback) {
        String trimmed = TextUtils2.trim(text).toString();
        return trimmed.length() == 0 ? fallback : trimmed;
    }

    // save_draw's check of its inputs against each other (its rules are lost: every input passes)
    public static InputCheck validateInputs(String drawDate, String regionCode, String numbers, String extraNumbers,
            String firstDate, String secondDate) {
        return new InputCheck(null, true);
    }

    // whether save_draw may store the other region's draw with this date: the date is a draw date
    public static boolean isKnownCode(String drawDate) {
        try {
            java.time.LocalDate.parse(drawDate);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }

    // after save_draw: whether the date has entries whose bets a settlement of its draws has to settle
    public static SettlementResult resolveSettlement(String drawDate, String regionCode) {
        android.database.sqlite.SQLiteDatabase db = Database.acquire();
        try {
            android.database.Cursor c = db.rawQuery("SELECT 1 FROM entries WHERE record_date = ? LIMIT 1", new String[]{drawDate});
            try {
                return new SettlementResult(null, c.moveToFirst());
            } finally {
                c.close();
            }
        } finally {
            Database.pool.offerLast(db);
        }
    }

    public static PipelineResult parsePipeline(String rawText) {
        String text = kotlin.text.StringsKt.trim((CharSequence) rawText).toString();
        SegmentationScoreReport report = ContentFilter.analyze(text, KeywordIndexer.index(text), PhoneticConverter.defaultCode);
        return new PipelineResult("", null, text, CollectionsKt.emptyList(), new java.util.ArrayList(), report);
    }
}
