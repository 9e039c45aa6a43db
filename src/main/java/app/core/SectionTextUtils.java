/*
 * Cleans and splits multi-line text into sections separated by numbered separator lines, and
 * writes sections back out with numbered headings. Each line-based method first turns CRLF into
 * LF, splits into lines, filters or groups them, and joins the kept lines with LF. splitSections
 * checks that separator numbers run 2, 3, 4 in order and passes each section through
 * removeBlankLines, and normalizeSectionText builds on splitSections.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SectionTextUtils {

    /**
     * Compared with each trimmed line in removeMarkerLines; a line equal to it is dropped.
     */
    public static final String marker = StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{});

    public static final SectionTextUtils INSTANCE = new SectionTextUtils();

    /**
     * Group 1 of a match holds a separator's number, and only lines it matches in full count as
     * separators.
     */
    public static final PatternMatcher sectionParser = new PatternMatcher(StringFogDecoder.fogImpl.decrypt(new byte[]{}, new byte[]{}));

    public static String formatNumber(int num) {
        return CommonUtils.concatWithInt(num, "", "");
    }

    public static String formatHeading(int num) {
        String countText = EntryCounter.countText(num);
        return "====" + countText + "====";
    }

    public static String removeMarkerLines(String text) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        text.getClass();

        // 统一换行后按行分割，过滤掉标记行。
        List lines = TextUtils2.split(TextUtils2.replace(text, "\r\n", "\n"), new String[]{"\n"});
        ArrayList kept = new ArrayList();

        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {

            Object element = iterator.next();

            String line = (String) element;

            // Whitespace is trimmed only for the comparison; kept lines are joined unchanged.
            if (!Intrinsics.areEqual(TextUtils2.trim(line).toString(), marker)) {
                kept.add(element);
            }
        }

        String joined = ListOps.join(kept, "\n", null, 62);

        return joined;
    }

    public static String removeBlankLines(String text) {
        StringFogDecoder.decode(new byte[]{}, new byte[]{});
        text.getClass();

        // 先将不同换行符标准化，再按行遍历过滤空白行。
        List lines = TextUtils2.split(TextUtils2.replace(text, "\r\n", "\n"), new String[]{"\n"});
        ArrayList kept = new ArrayList();

        Iterator iterator = lines.iterator();

        while (iterator.hasNext()) {

            Object element = iterator.next();
            String line = (String) element;

            // Lines holding only whitespace are dropped too, while non-blank lines keep their
            // whitespace.
            if (!TextUtils2.isBlank(line)) {
                kept.add(element);
            }
        }

        return ListOps.join(kept, "\n", null, 62);
    }

    public static ArrayList splitSections(String text) {


        StringFogDecoder.decode(new byte[]{}, new byte[]{});

        // 用统一换行替换后再逐行分析。
        List lines = TextUtils2.split(TextUtils2.replace(text, "\r\n", "\n"), new String[]{"\n"});

        ArrayList sections = new ArrayList();
        ArrayList currentLines = new ArrayList();

        // 分隔线从 002 开始连续编号，每遇到一条分隔线即结束上一段。
        Iterator lineIterator = lines.iterator();

        while (lineIterator.hasNext()) {

            Object markerMatch = lineIterator.next();

            String line = (String) markerMatch;

            String oneLine = TextUtils2.trim(line).toString();

            // The trimmed line must match in full, so a separator with other text on the same line
            // stays as content.
            RegexMatch match = sectionParser.matchEntire(oneLine);

            if (match != null) {

                Object groupValue = ((WrappedList) match.groupValues()).get(1);

                Integer parsed = NumberParser.parseIntOrNull((String) groupValue);
                // An unparseable number becomes 0, and numbers below 2 (0 or 1) leave the line in
                // the current section as ordinary text.
                int number = parsed != null ? parsed : 0;

                if (number >= 2) {

                    // 期望的分隔线编号，从 002 开始连续递增。
                    int expected = sections.size() + 2;


                    // A gap or repeat fails the whole split; e.g. after one separator
                    // sections.size() is 1, so the next must be 3, and a 4 throws with both
                    // numbers in the message.
                    if (number != expected) {

                        throw new IllegalArgumentException("\u5206\u9694\u7ebf\u987b\u4f9d\u6b21\u4e3a ====002====\u3001====003====\u2026\uff0c\u5f53\u524d\u671f\u671b "
                                + EntryCounter.countText(expected) + "" + EntryCounter.countText(number) + "");

                    } else {

                        // The separator line itself belongs to no section.
                        sections.add(ListOps.join(currentLines, "\n", null, 62));

                        currentLines.clear();

                    }
                } else {



                    currentLines.add(line);
                }
            } else {

                currentLines.add(line);

            }
        }

        // The lines after the last separator always form the final section, so n valid separators
        // give n + 1 sections, some possibly empty; text without separators yields one.
        sections.add(ListOps.join(currentLines, "\n", null, 62));

        ArrayList result = new ArrayList(CollectionUtils.sizeOrDefault(sections, 10));

        Iterator sectionIterator = sections.iterator();

        while (sectionIterator.hasNext()) {

            Object item = sectionIterator.next();

            String section = (String) item;

            INSTANCE.getClass();
            // Blank lines are removed per section after splitting, so blank lines around a
            // separator do not survive.
            String cleaned = removeBlankLines(section);

            result.add(cleaned);

        }

        return result;
    }

    // a sectioned text written again in the app's own form: its non-blank sections joined by numbered headings,
    // as PromptBuilder.joinEntries joins a customer's entries (Sets.encodeText)
    public static String normalizeSectionText(String text) {
        StringBuilder builder = new StringBuilder();
        int number = 0;
        // Blank sections are skipped and numbering counts only kept ones, so sections A, blank, B
        // come out as A, heading 2, B with no gap; the first section gets no heading, and an
        // out-of-order separator throws from splitSections.
        for (Object section : splitSections(text)) {
            if (TextUtils2.isBlank((String) section)) {
                continue;
            }
            number++;
            if (number > 1) {
                builder.append('\n').append(formatHeading(number)).append('\n');
            }
            builder.append((String) section);
        }
        return builder.toString();
    }
}
