package app.core;

import com.github.megatronking.stringfog.xor.StringFogImpl;

import kotlin.jvm.internal.Intrinsics;

// The parts of ReportFormatter's input_flow envelope: the options a submission carries (input_flow's first
// argument), the confirmation they give for one text of one customer on one date, and the header of a refusal.
// Their JSON keys were hidden strings: they stand as the code hides them.
public final class PayloadFormatter {
    public static final PayloadFormatter INSTANCE = new PayloadFormatter();

    // The options of a submission; a blank or non-JSON text gives none.
    public static JsonObject parseOptions(String raw) {
        if (raw == null || TextUtils2.isBlank(raw)) {
            return new JsonObject();
        }
        try {
            return new JsonObject(raw);
        } catch (IllegalArgumentException notJson) {
            return new JsonObject();
        }
    }

    // Whether the options confirm this text, date and customer (what formatSummary wrote for them).
    public static boolean checkAccess(JsonObject options, String text, String date, String name) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        return Intrinsics.areEqual(options.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), TextUtils2.trim(text).toString())
                && Intrinsics.areEqual(options.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), TextUtils2.trim(date).toString())
                && Intrinsics.areEqual(options.optString(fog.decrypt(new byte[]{}, new byte[]{}), ""), TextUtils2.trim(name).toString());
    }

    // The options that confirm a refused text when it is submitted again.
    public static String formatSummary(String text, String date, String name) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonObject options = new JsonObject();
        options.putBoolean(fog.decrypt(new byte[]{}, new byte[]{}), true);
        options.put(fog.decrypt(new byte[]{}, new byte[]{}), fog.decrypt(new byte[]{}, new byte[]{}));
        options.put(TextUtils2.trim(text).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
        options.put(TextUtils2.trim(date).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
        options.put(TextUtils2.trim(name).toString(), fog.decrypt(new byte[]{}, new byte[]{}));
        return options.toString();
    }

    // The rows object of a refusal: its kind, the detail lines and the text.
    public static JsonObject buildHeader(PayloadFormatter formatter, String detailText, String inputText, String kind) {
        StringFogImpl fog = StringFogDecoder.fogImpl;
        JsonObject rows = new JsonObject();
        rows.put(kind, fog.decrypt(new byte[]{}, new byte[]{}));
        rows.put(detailText, fog.decrypt(new byte[]{}, new byte[]{}));
        rows.put(TextUtils2.truncate(inputText, 2000), fog.decrypt(new byte[]{}, new byte[]{}));
        return rows;
    }
}
