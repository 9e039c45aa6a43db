package app.core;

import java.util.ArrayList;

// The chat-text rules of the input page: which line is a line of bet codes, and the bet message inside a copied
// chat text (PasteAndInsertListener, ClipboardImportClickListener). Their patterns were hidden strings and stand
// as the code hides them.
public final class TextParser2 {
    public static final TextParser2 INSTANCE = new TextParser2();
    public static final PatternMatcher codePattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));
    public static final PatternMatcher headerPattern = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    // A line of bet codes (the code-line test PasteAndInsertListener passes on as a function reference).
    public static boolean matchesAnyPattern(String line) {
        String text = TextUtils2.trim(line).toString();
        return text.length() != 0 && codePattern.matches(text);
    }

    // A text that is itself a code, so no customer name.
    public static boolean isValidCode(String text) {
        return codePattern.matches(TextUtils2.trim(text).toString());
    }

    // The message of a copied chat text: its lines without the chat's header lines; null when none is left.
    public static String extractMessage(String text) {
        ArrayList kept = new ArrayList();
        for (Object item : TextUtils2.lines(TextUtils2.replace(text, "\r\n", "\n"))) {
            String line = TextUtils2.trim((String) item).toString();
            if (line.length() != 0 && !headerPattern.matches(line)) {
                kept.add(line);
            }
        }
        return kept.isEmpty() ? null : ListOps.joinToString(kept, "\n", null, 62);
    }
}
