/*
 * Removes the common leading whitespace from a multi-line string, drops a blank first and last
 * line, and joins the remaining lines with a newline. The smallest indent is measured over
 * non-blank lines only. Each kept line loses that many characters, or all of them if it is
 * shorter.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextIndentKt {
    /**
     * For example, lines '', '    a', '      b', '' have non-blank indents 4 and 6, so the minimum
     * is 4; the blank ends drop and the result is 'a', newline, '  b'.
     */
    public static final String reindent(String str) {
        List lines = TextUtils2.lines(str);
        ArrayList list = new ArrayList();
        for (Object obj : lines) {
            if (!TextUtils2.isBlank((String) obj)) {
                list.add(obj);
            }
        }
        // Indents are counted only for lines with content, so blank interior lines never lower the
        // minimum.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String str2 = (String) iterator.next();
            // Index of the first non-whitespace character, or -1 when there is none
            int i = 0;
            while (true) {
                if (i >= str2.length()) {
                    i = -1;
                    break;
                }
                if (!Lists.isWhitespace(str2.charAt(i))) {
                    break;
                }
                i++;
            }
            if (i == -1) {
                i = str2.length();
            }
            arrayList.add(Integer.valueOf(i));
        }
        Integer minIndent = (Integer) ListOps.minOrNull(arrayList);
        // If every line is blank there is no minimum, and the indent falls back to 0.
        int indent = minIndent != null ? minIndent.intValue() : 0;
        int length = str.length();
        lines.size();
        int lastIndex = lines.size() - 1;
        ArrayList arrayList2 = new ArrayList();
        int i2 = 0;
        Iterator it2 = lines.iterator();
        while (it2.hasNext()) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String str3 = (String) it2.next();
            // Blank first and last lines are dropped; the others lose the common indent
            if (i2 != 0 && i2 != lastIndex || !TextUtils2.isBlank(str3)) {
                if (indent >= 0) {
                    // Capping at the line length turns a blank interior line that is shorter than
                    // the indent into an empty line instead of throwing.
                    str3 = str3.substring(indent > str3.length() ? str3.length() : indent);
                } else {
                    String message = CommonUtils.concatWithInt(indent, "Requested character count ", " is less than zero.");
                    throw new IllegalArgumentException(message.toString());
                }
            } else {
                str3 = null;
            }
            if (str3 != null) {
                arrayList2.add(str3);
            }
            i2 = i3;
        }
        // The builder is pre-sized to the input length before the kept lines are joined with
        // newline.
        StringBuilder sb = new StringBuilder(length);
        ListOps.joinTo(arrayList2, sb, "\n", "", "", "...", null);
        return sb.toString();
    }
}
